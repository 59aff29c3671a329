/*
 * Keeps a fixed pool of explosion particles and reuses them in ring order, so explosions never
 * allocate new particles during play. The pool size is set once from the graphics quality setting.
 * makeExplosion takes particles one at a time through getCurrentParticle, whose cursor wraps to
 * zero, so new explosions overwrite the oldest particles once the pool is used up. move advances
 * every particle in the pool, whether it is in use or not.
 */
package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.GameController;

public class ExplosionManager {


    public static final int EXPLOSION_TYPE_FIRE = 1;
    public static final int EXPLOSION_TYPE_SUCCESS = 2;
    public static final int EXPLOSION_TYPE_BLOOD = 3;

    public static final int PARTICLES_LOW = 100;
    public static final int PARTICLES_NORMAL = 150;
    public static final int PARTICLES_HIGH = 250;

    int currentIndex;
    ExplosionParticle[] explosionParticles;
    GameController gameController;


    public ExplosionManager(GameController gameController) {
        this.gameController = gameController;

        // The array length is fixed here, so a change to the quality setting takes effect only for
        // a manager built later.
        explosionParticles = new ExplosionParticle[detectHowManyParticles()];
        for (int i = 0; i < explosionParticles.length; i++) {
            explosionParticles[i] = new ExplosionParticle(gameController);
        }

        currentIndex = 0;
    }


    /**
     * Quality 1 gives 150 particles and 2 gives 250; any other value, including 0, keeps the
     * default of 100.
     */
    private int detectHowManyParticles() {
        int result = PARTICLES_LOW;

        switch (SettingsManager.getInstance().graphicsQuality) {
            case 1:
                result = PARTICLES_NORMAL;
                break;
            case 2:
                result = PARTICLES_HIGH;
                break;
        }

        return result;
    }


    /**
     * If number is larger than the pool, the cursor wraps within this call and the same particles
     * get placed again, so a 300-particle request on a 150 pool touches each particle twice. Each
     * particle's real radius is a fifth of r, so r = 10 gives 2.
     */
    public void makeExplosion(float x, float y, float r, float c, int number, int type) {
        for (int i = 0; i < number; i++) {
            ExplosionParticle currentParticle = getCurrentParticle();
            currentParticle.placeIntoExplosion(x, y, r, c);
            currentParticle.setType(type);
            currentParticle.setRealRadius(r * 0.2f);
        }
    }


    public ExplosionParticle getCurrentParticle() {
        ExplosionParticle result = explosionParticles[currentIndex];

        currentIndex++;
        if (currentIndex >= explosionParticles.length) currentIndex = 0;

        return result;
    }


    public void move() {
        for (ExplosionParticle explosionParticle : explosionParticles) {
            explosionParticle.move();
        }
    }


    public ExplosionParticle[] getExplosionParticles() {
        return explosionParticles;
    }
}
