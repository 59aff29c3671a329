/*
 * Offers a build-units goal with no precondition, so whenever this action is drawn and the task
 * limit allows, a goal is added.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;

public class StaMoreUnits extends AbstractStAction {

    public StaMoreUnits(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    AbstractGoal getGoal() {
        int target = gameController.unitsManager.units.size();
        // Adds 15 to 49 to the current list size, e.g. 40 units give a target between 55 and 89.
        target += 15 + getRandom().nextInt(35);
        return new GoalBuildUnits(target);
    }


    @Override
    boolean condition() {
        return true;
    }

}
