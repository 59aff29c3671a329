/*
 * Enemy planet with no behaviour beyond AbstractEnemyPlanet; it only sets its type, name key and
 * sizes, and has no description key.
 */
package yio.tro.achikaps.game.combat.bases;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.stuff.GraphicsYio;

public class EnemyPlatform extends AbstractEnemyPlanet {

    public EnemyPlatform(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void initType() {
        type = 23;
    }


    @Override
    public float getDefaultRadius() {
        // Smaller than the spawner and the machine gun, which use 0.03 of the screen width.
        return 0.02f * GraphicsYio.width;
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    @Override
    public String getNameKey() {
        return "enemy_platform";
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }
}
