/*
 * Loads a fixed set of sound effects from the internal "sound/" folder into static fields, using
 * mp3 files on iOS and ogg elsewhere. playSound plays one of them only when sound is enabled in
 * SettingsManager and at least MIN_DELAY ms have passed since the last played sound. That gap is
 * shared by all sounds, and loadSounds must run before any of these fields is passed to playSound.
 */
package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundManagerYio {

    /**
     * This is in milliseconds, matching System.currentTimeMillis.
     */
    public static final long MIN_DELAY = 30;
    public static Sound pressButton, pressButtonBack, attackUnit, attackEnemy, build, coin, spawnWave, select, laser,
            attackMachineGun, bigExplosionMain, bigExplosionSecondary, kbPress;
    private static long lastTime, currentTime;


    public static void loadSounds() {
        // Resetting the timer lets the first play after loading pass the delay check.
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
        // For example, "coin" resolves to "sound/coin.ogg" on a non-iOS platform.
        return Gdx.audio.newSound(Gdx.files.internal("sound/" + name + getExtension()));
    }


    private static String getExtension() {
        if (YioGdxGame.platformType == PlatformType.ios) return ".mp3";
        return ".ogg";
    }


    public static void playSound(Sound sound) {
        if (!SettingsManager.getInstance().soundEnabled) return;
        currentTime = System.currentTimeMillis();
        // A dropped call leaves lastTime unchanged: if the last sound played at 1000 and a call
        // comes at 1020, it is skipped, and a call at 1031 then plays.
        if (currentTime - lastTime < MIN_DELAY) return;
        lastTime = currentTime;
        sound.play();
    }
}
