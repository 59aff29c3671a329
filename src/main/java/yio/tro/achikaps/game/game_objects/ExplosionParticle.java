package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

/**
 * One pooled spark of an explosion. ExplosionManager reuses the particles in a ring, placing each
 * into a new explosion; a placed particle flies outward, slows down and shrinks until it is gone.
 * Type picks the texture: 1 fire, 2 success, 3 blood.
 */
public class ExplosionParticle extends GameObject {

    /**
     * Share of the speed kept from one step to the next, so the flight slows down smoothly.
     */
    public static final double FRICTION = 0.93;
    GameController gameController;
    int type;
    PointYio speed;
    FactorYio sizeFactor;
    float realRadius;


    public ExplosionParticle(GameController gameController) {
        this.gameController = gameController;
        speed = new PointYio();
        sizeFactor = new FactorYio();
        type = 1;
        realRadius = 0;
        // A pooled particle stays hidden until an explosion places it.
        alive = false;
    }


    /**
     * Puts the particle at a random spot within r of (x, y) and gives it a random outward speed.
     * With the friction above the whole flight is the start speed divided by (1 - FRICTION), so a
     * particle ends up to c * r farther out than where it started.
     */
    public void placeIntoExplosion(float x, float y, float r, float c) {
        double angle = Yio.getRandomAngle();
        // The distance is uniform over [0, r), so particles crowd toward the center rather than
        // filling the disc evenly.
        double distance = YioGdxGame.random.nextDouble() * r;
        position.set(x + distance * Math.cos(angle), y + distance * Math.sin(angle));

        // The random share runs from 0.3 to 1. For example, r = 10 and c = 1 give a start speed
        // between 0.21 and 0.7 and a flight of 3 to 10.
        double speedValue = (0.3 + 0.7 * YioGdxGame.random.nextDouble()) * c * r * (1 - FRICTION);
        speed.set(speedValue * Math.cos(angle), speedValue * Math.sin(angle));

        launch();
    }


    /**
     * A particle that stays where it is placed and only shrinks away, like the bubbles along a
     * laser beam.
     */
    public void placeSingleParticle(float x, float y) {
        position.set(x, y);
        speed.set(0, 0);

        launch();
    }


    private void launch() {
        // The drawn position starts on the real one, so a reused particle does not jump from its
        // last explosion.
        viewPosition.setBy(position);
        alive = true;
        // Shrinks linearly in 30 to 60 steps; the spread keeps a burst from vanishing all at once.
        sizeFactor.setValues(1, 0);
        sizeFactor.destroy(0, 0.33 + 0.33 * YioGdxGame.random.nextDouble());
        updateViewRadius();
    }


    @Override
    public void move() {
        if (!alive) return;

        moveInSpace();
        sizeFactor.move();
        updateViewRadius();
        viewPosition.setBy(position);

        // The particle dies only once the size factor reaches exactly 0.
        if (sizeFactor.get() == 0) {
            alive = false;
        }
    }


    private void moveInSpace() {
        double multiplier = RefreshRateDetector.getInstance().multiplier;
        // Travel is scaled by the refresh rate multiplier, while friction is applied once per
        // step, so the whole flight is the multiplier times the start speed divided by (1 -
        // FRICTION).
        position.x += multiplier * speed.x;
        position.y += multiplier * speed.y;
        speed.x *= FRICTION;
        speed.y *= FRICTION;
    }


    private void updateViewRadius() {
        viewRadius = sizeFactor.get() * realRadius;
    }


    @Override
    public boolean isVisible() {
        // A dead pooled particle is never drawn, wherever it was left.
        if (!alive) return false;
        return gameController.isPosInViewFrame(viewPosition, viewRadius);
    }


    public void setRealRadius(float realRadius) {
        this.realRadius = realRadius;
        // radius keeps the full size, while viewRadius follows the shrinking.
        radius = realRadius;
        updateViewRadius();
    }


    public void setType(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }
}
