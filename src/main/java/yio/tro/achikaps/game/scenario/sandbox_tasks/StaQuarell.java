/*
 * Offers a quarrel goal when none is in the scenario yet, the friendly base manager has at least
 * one entity in friend status and at least one friendly planet exists. The checks run in that
 * order and stop at the first that fails.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalQuarrel;

public class StaQuarell extends AbstractStAction {

    public StaQuarell(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    boolean condition() {
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (goal instanceof GoalQuarrel) return false;
        }
        if (!gameController.friendlyBaseManager.isAtLeastOneEntityInFriendStatus()) return false;
        return gameController.friendlyBaseManager.hasAtLeastOneFriendlyPlanet();
    }


    @Override
    AbstractGoal getGoal() {
        return new GoalQuarrel();
    }

}
