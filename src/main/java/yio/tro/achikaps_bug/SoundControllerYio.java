/*
 * Loads a fixed set of .ogg effects from the internal "sound" folder into static fields and plays
 * them through one gate. The gate checks the sound option in SettingsController and a single 30 ms
 * throttle shared by all sounds, so any two effects that are requested close together drop the
 * later one. loadSounds must run before playSound is given any of these fields.
 */
package yio.tro.achikaps_bug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundControllerYio {

    /**
     * Minimum gap in milliseconds between any two played sounds, whichever sounds they are.
     */
    public static final long MIN_DELAY = 30;
    public static Sound pressButtonBack;


    public static Sound pressButton;
    public static Sound attackUnit;
    public static Sound attackEnemy;
    public static Sound build;
    public static Sound coin;
    public static Sound spawnWave;
    public static Sound select;
    public static Sound laser;
    public static Sound attackMachineGun;
    /**
     * Time of the last sound actually played; reset to 0 in loadSounds so the first request always
     * passes.
     */
    private static long lastTime;
    public static Sound bigExplosionMain;
    public static Sound bigExplosionSecondary;
    private static long currentTime;


    public static void loadSounds() {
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
    }


    /**
     * Maps a bare name to an internal asset path, e.g. "coin" becomes sound/coin.ogg.
     */
    private static Sound loadSound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sound/" + name + ".ogg"));
    }


    public static void playSound(Sound sound) {
        if (!SettingsController.getInstance().soundEnabled) return;
        currentTime = System.currentTimeMillis();
        // sounds played closer together than MIN_DELAY are skipped
        if (currentTime - lastTime < MIN_DELAY) return;
        // Only played sounds move lastTime: with lastTime 1000, a call at 1020 is dropped, so a
        // call at 1031 still plays.
        lastTime = currentTime;
        sound.play();
    }

}
