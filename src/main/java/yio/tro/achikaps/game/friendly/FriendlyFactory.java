/*
 * A friendly planet of type 32 that starts at a random angle and turns by 0.005 times the game
 * speed on each particle step, on top of the base AbstractFriendlyPlanet behavior. Its radius and
 * its maximum build distance are both 3% of screen width. It has a name key but returns null as
 * its description key.
 */
package yio.tro.achikaps.game.friendly;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.stuff.GraphicsYio;

public class FriendlyFactory extends AbstractFriendlyPlanet {


    public FriendlyFactory(GameController gameController) {
        super(gameController);

        angle = (float) Yio.getRandomAngle();
    }


    @Override
    protected void initType() {
        type = 32;
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();

        angle += 0.005 * getGameSpeed();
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
        return "friend_factory";
    }
}
