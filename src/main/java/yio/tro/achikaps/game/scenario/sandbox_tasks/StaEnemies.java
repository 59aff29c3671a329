/*
 * Offers a kill-enemies goal whenever enemies are enabled in the game rules.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;

public class StaEnemies extends AbstractStAction {

    public StaEnemies(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    boolean condition() {
        return GameRules.enemiesEnabled;
    }


    @Override
    AbstractGoal getGoal() {
        // The target is 25 plus 0 to 49, so between 25 and 74.
        return new GoalKillEnemies(25 + getRandom().nextInt(50));
    }

}
