/*
 * Offers a make-friends goal when a friendly planet exists and the scenario holds neither a
 * make-friends goal nor a quarrel goal.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalMakeFriends;
import yio.tro.achikaps.game.scenario.goals.GoalQuarrel;

public class StaMakeFriends extends AbstractStAction {

    public StaMakeFriends(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }

    @Override
    boolean condition() {
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            // A quarrel goal blocks this one as well, and either kind counts even after
            // completion, since only the type is checked.
            if (goal instanceof GoalMakeFriends || goal instanceof GoalQuarrel) return false;
        }
        return gameController.friendlyBaseManager.hasAtLeastOneFriendlyPlanet();
    }


    @Override
    AbstractGoal getGoal() {
        return new GoalMakeFriends();
    }

}
