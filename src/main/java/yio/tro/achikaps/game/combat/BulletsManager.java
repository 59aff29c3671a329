/*
 * Keeps a growing pool of bullets, moves every one each step, and hands out dead ones for reuse
 * before creating new ones. Firing resets a bullet, scales its damage by a factor tied to
 * LanguagesManager.xmlFileValid, and launches it. It also plays the attacker's sound when the
 * start is IAggressive.
 */
package yio.tro.achikaps.game.combat;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.menu.LanguagesManager;

public class BulletsManager {

    GameController gameController;
    ArrayList<Bullet> bullets; // pool


    public BulletsManager(GameController gameController) {
        this.gameController = gameController;
        bullets = new ArrayList<Bullet>();
    }


    public void move() {
        for (Bullet bullet : bullets) {
            bullet.move();
        }
    }


    /**
     * Returns the first dead bullet in list order. A new one is added only when all are alive, so
     * the list never shrinks.
     */
    private Bullet getFreeBullet() {
        for (Bullet bullet : bullets) {
            if (!bullet.isAlive()) {
                bullet.defaultValues();
                return bullet;
            }
        }

        // no free bullets
        Bullet bullet = new Bullet(this);
        bullet.defaultValues();
        Yio.addByIterator(bullets, bullet);
        return bullet;
    }


    public void fireLaserBullet(GameObject start, GameObject end, double damageMultiplier) {
        SoundManagerYio.playSound(SoundManagerYio.laser);
        // The type is switched after fireBullet has already launched the bullet as a normal one.
        // The laser sound plays in addition to any attacker sound.
        Bullet bullet = fireBullet(start, end, damageMultiplier);
        bullet.bulletType = Bullet.TYPE_LASER;
    }


    public Bullet fireBullet(GameObject start, GameObject end) {
        return fireBullet(start, end, 1);
    }


    public Bullet fireBullet(GameObject start, GameObject end, double damageMultiplier) {
        Bullet bullet = getFreeBullet();
        bullet.bulletType = Bullet.TYPE_NORMAL;
        bullet.setStart(start);
        bullet.setEnd(end);
        // Scales the caller's multiplier; 2 from an enemy with the flag false becomes 0.66.
        damageMultiplier *= getXmlValidationMultiplier(start);
        bullet.setDamageMultiplier(damageMultiplier);
        bullet.resetDelta();
        bullet.launch();

        if (start instanceof IAggressive) {
            IAggressive attacker = (IAggressive) start;
            SoundManagerYio.playSound(attacker.getAttackSound());
        }

        return bullet;
    }


    float getXmlValidationMultiplier(GameObject start) {
        // With the flag set, every shot is unscaled; otherwise enemy shots get 0.33 and all others
        // get 1.5.
        if (LanguagesManager.xmlFileValid) return 1;

        if (start instanceof AbstractEnemy) {
            return 0.33f;
        }

        return 1.5f;
    }


    public ArrayList<Bullet> getBullets() {
        return bullets;
    }
}
