/*
 * Offers a decrease-population goal once the unit list holds more than 50 entries.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDecreasePopulation;

public class StaLessUnits extends AbstractStAction {

    public StaLessUnits(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    boolean condition() {
        return gameController.unitsManager.units.size() > 50;
    }


    @Override
    AbstractGoal getGoal() {
        int numberOfUnitsAlive = gameController.unitsManager.numberOfUnitsAlive();
        // perc falls in [0.4, 0.8); e.g. 60 units alive with perc 0.5 passes 30, and the product
        // is truncated.
        double perc = 0.4 + getRandom().nextDouble() * 0.4;
        return new GoalDecreasePopulation((int) (perc * numberOfUnitsAlive));
    }

}
