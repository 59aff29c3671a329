/*
 * A pooled explosion particle that flies from a launch point, grows or shrinks, and hands itself
 * back to the bombing manager when it dies. The manager's minimum and quality radii decide its
 * growth direction, its death rule and its render level. launch must run before move, since move
 * does nothing while the particle is not alive. The launch radius fixes rDelta and renderQuality
 * once; neither is recomputed as the radius changes.
 */
package yio.tro.achikaps.game.combat.bombing;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class BombExplosionParticle implements ReusableYio {

    public static final double FACTOR_SPEED = 3;
    public static final int MIN_HP = 2, MAX_HP = 10;
    public static final float DEFAULT_RADIUS_DELTA = Gdx.graphics.getWidth() * 0.0022f;
    public PointYio viewPosition;
    public PointYio launchPosition;
    public PointYio speedDelta;
    public float radius;
    public boolean alive;
    public int healthPoints;
    public int renderQuality; // 0 - low, 1 - medium, 2 - high
    public int potential;
    FactorYio moveFactor;
    public float rDelta;
    BombingManager bombingManager;


    public BombExplosionParticle(BombingManager bombingManager) {
        this.bombingManager = bombingManager;
        speedDelta = new PointYio();
        launchPosition = new PointYio();
        viewPosition = new PointYio();
        moveFactor = new FactorYio();
        rDelta = 0;
    }


    @Override
    public void reset() {
        alive = false;
        radius = 0;
        potential = -1;
        renderQuality = -1;
        healthPoints = 0;
        moveFactor.setValues(0, 0);
        moveFactor.stop();
    }


    /**
     * The view position starts at the launch point, and each later step offsets it from there by
     * moveFactor times speedDelta.
     */
    void launch(PointYio position, PointYio speedDelta, float radius, int potential) {
        launchPosition.setBy(position);
        this.speedDelta.setBy(speedDelta);
        viewPosition.setBy(launchPosition);
        this.radius = radius;
        this.potential = potential;
        alive = true;
        // nextInt excludes its bound, so health is 2 plus 0..7, giving 2 to 9.
        healthPoints = MIN_HP + YioGdxGame.random.nextInt(MAX_HP - MIN_HP);
        moveFactor.setValues(0, 0);
        // The factor speed is spread evenly in [2, 4) around FACTOR_SPEED, so particles from one
        // blast drift apart at different rates.
        moveFactor.appear(3, FACTOR_SPEED + (YioGdxGame.random.nextDouble() * 2 - 1) * 1.0);
        updateRDelta();
        updateRenderQuality();
    }


    public void setHealthPoints(int healthPoints) {
        this.healthPoints = healthPoints;
    }


    /**
     * Example: a base step of 1.0 scaled by 1.1 gives 1.1. At or below twice the minimum radius it
     * becomes -1.1, so the particle shrinks. At or below the minimum radius it is scaled again and
     * cut to a fifth, for example -0.2, so tiny particles fade slowly.
     */
    private void updateRDelta() {
        rDelta = DEFAULT_RADIUS_DELTA;
        rDelta *= (0.8f + YioGdxGame.random.nextFloat() * 0.4f);
        if (radius <= (2 * bombingManager.minParticleRadius)) {
            rDelta *= -1;
        }
        if (radius <= bombingManager.minParticleRadius) {
            rDelta *= (0.8f + YioGdxGame.random.nextFloat() * 0.4f);
            rDelta /= 5;
        }
    }


    /**
     * The factor restarts at speed 1.5, 1.0 or 0.75, and the offset vector doubles, so the
     * particle travels twice as far at a slower rate.
     */
    void enableSlowMode() {
        moveFactor.appear(3, 3.0 / (2 + YioGdxGame.random.nextInt(3)));
        speedDelta.x *= 2;
        speedDelta.y *= 2;
    }


    private void updateRenderQuality() {
        if (radius < bombingManager.qualityRadiusOne) {
            renderQuality = 0;
            return;
        }
        if (radius < bombingManager.qualityRadiusTwo) {
            renderQuality = 1;
            return;
        }
        renderQuality = 2;
    }


    void move() {
        if (!alive) return;

        moveFactor.move();
        updateViewPosition();
        updateRadius();
        healthPoints--;
        updateAlive();
    }


    private void updateAlive() {
        if (deathConditions()) {
            alive = false;
            onDeath();
        }
    }


    /**
     * Any particle at radius 1 or less dies. Running out of health kills only particles larger
     * than the minimum radius, so small shrinking particles live on until they reach radius 1.
     */
    private boolean deathConditions() {
        if (radius <= 1) return true;
        return healthPoints < 0 && radius > bombingManager.minParticleRadius;
    }


    private void onDeath() {
        Yio.addByIterator(bombingManager.bufferParticles, this);
    }


    private void updateRadius() {
        radius += rDelta;
    }


    private void updateViewPosition() {
        viewPosition.x = launchPosition.x + moveFactor.get() * speedDelta.x;
        viewPosition.y = launchPosition.y + moveFactor.get() * speedDelta.y;
    }


    public boolean isVisible() {
        if (!alive) return false;
        return bombingManager.gameController.isPosInViewFrame(viewPosition, radius);
    }
}
