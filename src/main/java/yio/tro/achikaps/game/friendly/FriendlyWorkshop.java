package yio.tro.achikaps.game.friendly;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * A friendly planet of type 33, the workshop where the friendly base makes its pills. It turns the
 * other way round than the factory and the turret, and more slowly.
 */
public class FriendlyWorkshop extends AbstractFriendlyPlanet {


    public FriendlyWorkshop(GameController gameController) {
        super(gameController);

        // A random start angle keeps several workshops from turning in step.
        angle = (float) Yio.getRandomAngle();
    }


    @Override
    protected void initType() {
        type = 33;
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        // The angle falls, so the workshop turns against the factory and the turret. It moves
        // 0.003 per step, scaled by game speed, so at double speed it turns twice as fast.
        angle -= 0.003 * getGameSpeed();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }


    @Override
    public String getNameKey() {
        return "friend_workshop";
    }
}
