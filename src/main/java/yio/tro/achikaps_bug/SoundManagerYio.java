/*
 * Loads the game's sound effects into static fields and plays them through one throttled entry
 * point. playSound drops a sound when sound is off in settings or when under 30 ms have passed
 * since the last played sound, so in a burst of effects only the first plays.
 */
package yio.tro.achikaps_bug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundManagerYio {
    public static final long MIN_DELAY = 30; //millis
    private static long lastTime;
    private static long currentTime;
    public static Sound pressButton;
    public static Sound pressButtonBack;
    public static Sound attackUnit;
    public static Sound attackEnemy;
    public static Sound build;
    public static Sound coin;
    public static Sound spawnWave;
    public static Sound select;
    public static Sound laser;
    public static Sound attackMachineGun;
    public static Sound bigExplosionMain;
    public static Sound bigExplosionSecondary;
    public static Sound kbPress;


    public static void loadSounds() {
        // Reset so the first sound after loading is not throttled by an old timestamp.
        lastTime = 0;

        pressButton = loadSound("button_press");
        pressButtonBack = loadSound("button_press_back");
        attackUnit = loadSound("attack_unit");
        attackEnemy = loadSound("attack_enemy");
        build = loadSound("build");
        coin = loadSound("coin");
        spawnWave = loadSound("spawn_wave");
        select = loadSound("select");
        laser = loadSound("laser");
        attackMachineGun = loadSound("attack_machine_gun");
        bigExplosionMain = loadSound("big_explosion_loud");
        bigExplosionSecondary = loadSound("big_explosion_secondary");
        kbPress = loadSound("kb_press");
    }


    private static Sound loadSound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sound/" + name + getExtension()));
    }


    private static String getExtension() {
        // iOS loads .mp3 files and every other platform loads .ogg, so each platform needs its own
        // file set under sound/.
        if (YioGdxGame.platformType == PlatformType.ios) return ".mp3";
        return ".ogg";
    }


    public static void playSound(Sound sound) {
        if (!SettingsManager.getInstance().soundEnabled) return;
        currentTime = System.currentTimeMillis();
        // For example, last played at 1000 ms and now 1020: 20 < 30 so it is skipped and lastTime
        // stays 1000, so skips do not extend the window.
        if (currentTime - lastTime < MIN_DELAY) return;
        lastTime = currentTime;
        sound.play();
    }

}
