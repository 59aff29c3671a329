/*
 * Pools bullets so dead ones are reused instead of new ones being allocated each shot; nothing
 * here removes a bullet from the list. Firing takes a pooled bullet, resets it, sets its endpoints
 * and damage multiplier and launches it. It then plays the shooter's attack sound when the shooter
 * is IAggressive. The laser variant plays its own sound first and marks the bullet as type 1.
 */
package yio.tro.achikaps_bug.game.combat;

import java.util.ArrayList;
import java.util.Iterator;

import yio.tro.achikaps_bug.SoundControllerYio;
import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.GameObject;

public class BulletsModel {

    GameController gameController;
    ArrayList<Bullet> bullets;


    public BulletsModel(GameController gameController) {
        this.gameController = gameController;
        bullets = new ArrayList<>();
    }


    public void move() {
        for (Bullet bullet : bullets) {
            bullet.move();
        }
    }


    /**
     * Reuses the first dead bullet found; only when all are alive does it create one and append it
     * through Yio.addByIterator.
     */
    private Bullet getFreeBullet() {
        Iterator<Bullet> iterator = bullets.iterator();
        while (iterator.hasNext()) {
            Bullet bullet = iterator.next();
            if (!bullet.isAlive()) {
                bullet.defaultValues();
                return bullet;
            }
        }

        Bullet bullet = new Bullet(this);
        bullet.defaultValues();
        Yio.addByIterator(bullets, bullet);
        return bullet;
    }


    public void fireLaserBullet(GameObject start, GameObject end, double multiplier) {
        SoundControllerYio.playSound(SoundControllerYio.laser);
        Bullet bullet = fireBullet(start, end, multiplier);
        // Set after fireBullet, so it overrides the type 0 that fireBullet assigned before launch.
        // A shooter attack sound requested within MIN_DELAY of the laser sound is dropped by
        // playSound.
        bullet.bulletType = 1;
    }


    public Bullet fireBullet(GameObject start, GameObject end) {
        // Uses a multiplier of 1, meaning unscaled damage.
        return fireBullet(start, end, 1);
    }


    public Bullet fireBullet(GameObject start, GameObject end, double multiplier) {
        Bullet bullet = getFreeBullet();
        bullet.bulletType = 0;
        bullet.setStart(start);
        bullet.setEnd(end);
        bullet.setDamageMultiplier(multiplier);
        // Resetting runs after both endpoints are set and before launch.
        bullet.resetDelta();
        bullet.launch();
        if (start instanceof IAggressive) SoundControllerYio.playSound(((IAggressive)start).getAttackSound());
        return bullet;
    }


    public ArrayList<Bullet> getBullets() {
        return bullets;
    }

}
