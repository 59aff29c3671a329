/*
 * Enemy planet that slowly rotates and reports its destruction to the scenario; it has 10 hit
 * points and uses the shared enemy build distance.
 */
package yio.tro.achikaps.game.combat.bases;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.stuff.GraphicsYio;

public class EnemySpawner extends AbstractEnemyPlanet {

    public EnemySpawner(GameController gameController) {
        super(gameController);
        // A random starting angle keeps spawners from all facing the same way.
        angle = (float) Yio.getRandomAngle();
    }


    @Override
    protected void initType() {
        type = 18;
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();
        // Turns by 0.005 per particle update, scaled by game speed.
        angle -= 0.005 * getGameSpeed();
    }


    @Override
    public void onDeath() {
        super.onDeath();
        // Runs after the base death handling, which also removes the spawner from the enemies
        // manager.
        gameController.scenario.notifyAboutEvent(10);
    }


    @Override
    protected int getMaxHp() {
        return 10;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_enemy_spawner";
    }


    @Override
    public String getNameKey() {
        return "enemy_spawner";
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }
}
