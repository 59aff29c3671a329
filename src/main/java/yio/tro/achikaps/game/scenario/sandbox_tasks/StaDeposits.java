/*
 * Offers a capture-deposits goal when at least one non-player planet that fails the isNot(2) test
 * is an unlinked DepositPlanet, and sizes the target from how many such planets exist.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;

public class StaDeposits extends AbstractStAction {

    public StaDeposits(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    boolean condition() {
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (!planet.isNot(2)) {
                if (!((DepositPlanet)planet).isLinked()) return true;
            }
        }
        return false;
    }


    @Override
    AbstractGoal getGoal() {
        int upperBound = getNumberOfFreeDeposits();
        // nextInt(n) gives 0 to n-1 and the floor lifts 0 to 1, e.g. 4 free deposits give a target
        // of 1 to 3 and a single one gives 1. condition must hold first, since nextInt(0) throws.
        int target = Math.max(1, getRandom().nextInt(upperBound));
        return new GoalCaptureDeposits(target);
    }


    private int getNumberOfFreeDeposits() {
        int c = 0;

        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (!planet.isNot(2)) {
                if (!((DepositPlanet)planet).isLinked()) c++;
            }
        }

        return c;
    }

}
