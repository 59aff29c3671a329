/*
 * A friendly planet of type 31 with a radius of 2% of screen width, smaller than the factory and
 * turret, while its maximum build distance is 3% of width. It returns null as its description key.
 */
package yio.tro.achikaps.game.friendly;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.stuff.GraphicsYio;

public class FriendlyPlatform extends AbstractFriendlyPlanet {


    public FriendlyPlatform(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void initType() {
        type = 31;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.03f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.02f * GraphicsYio.width;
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
        return "friend_platform";
    }
}
