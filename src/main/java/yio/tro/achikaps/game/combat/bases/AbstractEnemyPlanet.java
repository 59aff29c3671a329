/*
 * Base for enemy-owned planets: it registers itself with the enemies manager when built, and
 * unregisters on death after the base Planet death handling. It also reports that it is not a
 * player planet, cannot be a parent or be deleted, never enters fast deletion and has no recipe.
 */
package yio.tro.achikaps.game.combat.bases;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.recipes.Recipe;

public abstract class AbstractEnemyPlanet extends Planet {

    public AbstractEnemyPlanet(GameController gameController) {
        super(gameController);
    }


    @Override
    public void onBuilt() {
        gameController.enemiesManager.onEnemyPlanetAdded(this);
    }


    @Override
    public void onDeath() {
        super.onDeath();
        gameController.enemiesManager.onEnemyPlanetRemoved(this);
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public Recipe getRecipe() {
        return null;
    }


    @Override
    public boolean canBeDeleted() {
        return false;
    }


    @Override
    public boolean isInFastDeletionPhase() {
        return false;
    }


    @Override
    public boolean isPlayerPlanet() {
        return false;
    }
}
