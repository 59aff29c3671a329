/*
 * Offers a destroy-enemy-base goal when enemy bases are enabled, the enemy base manager reports at
 * least one enemy planet, and no goal of that kind is in the scenario.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDestroyEnemyBase;

public class StaEnemyBase extends AbstractStAction {

    public StaEnemyBase(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    boolean condition() {
        if (!GameRules.enemyBaseEnabled) return false;

        // Any existing goal of this kind blocks another, completed or not, because the loop checks
        // only the type.
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (goal instanceof GoalDestroyEnemyBase) return false;
        }

        return gameController.enemiesManager.enemyBaseManager.getNumberOfEnemyPlanets() > 0;
    }


    @Override
    AbstractGoal getGoal() {
        return new GoalDestroyEnemyBase();
    }

}
