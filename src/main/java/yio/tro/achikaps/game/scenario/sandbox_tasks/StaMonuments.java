/*
 * Offers a discover-monuments goal when at least one player planet that fails the isNot(12) test
 * is an undiscovered MonumentPlanet, and draws the target from the number of such planets.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.game_objects.planets.MonumentPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;

public class StaMonuments extends AbstractStAction {

    public StaMonuments(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    boolean condition() {
        for (Planet playerPlanet : gameController.planetsManager.playerPlanets) {
            if (!playerPlanet.isNot(12)) {
                if (!((MonumentPlanet)playerPlanet).isDiscovered()) return true;
            }
        }
        return false;
    }


    @Override
    AbstractGoal getGoal() {
        int upperBound = getNumberOfFreeMonuments();
        // n undiscovered monuments give max(1, 0..n-1), e.g. 3 give 1 or 2; condition must hold
        // first so that n is at least 1 and nextInt does not throw.
        int target = Math.max(1, getRandom().nextInt(upperBound));
        return new GoalDiscoverMonuments(target);
    }


    private int getNumberOfFreeMonuments() {
        int count = 0;
        for (Planet playerPlanet : gameController.planetsManager.playerPlanets) {
            if (!playerPlanet.isNot(12)) {
                if (!((MonumentPlanet)playerPlanet).isDiscovered()) count++;
            }
        }
        return count;
    }

}
