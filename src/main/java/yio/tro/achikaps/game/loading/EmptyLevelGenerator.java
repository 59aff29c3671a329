/*
 * A level generator whose planet, unit and mineral steps do nothing, so generate() runs only the
 * inherited empty begin and end hooks and leaves the level bare.
 */
package yio.tro.achikaps.game.loading;

import yio.tro.achikaps.game.GameController;

public class EmptyLevelGenerator extends LevelGenerator {

    public EmptyLevelGenerator(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void createPlanets() {

    }


    @Override
    protected void createUnits() {

    }


    @Override
    protected void createMinerals() {

    }
}
