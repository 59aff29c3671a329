/*
 * Base for the sandbox task options: each subclass decides through condition whether its goal fits
 * the current game and builds that goal in getGoal, which the manager calls only after condition
 * returns true. The controller is copied from the manager at construction, and randomness comes
 * from the shared game generator.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import java.util.Random;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public abstract class AbstractStAction {

    SandboxTasksManager sandboxTasksManager;
    GameController gameController;


    public AbstractStAction(SandboxTasksManager sandboxTasksManager) {
        this.sandboxTasksManager = sandboxTasksManager;
        gameController = sandboxTasksManager.gameController;
    }


    abstract boolean condition();


    abstract AbstractGoal getGoal();


    protected Random getRandom() {
        return YioGdxGame.random;
    }

}
