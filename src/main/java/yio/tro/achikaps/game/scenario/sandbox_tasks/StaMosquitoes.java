/*
 * Offers a survive-mosquitoes goal when a friendly planet exists and more than 25 planets are
 * linked.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveMosquitoes;

public class StaMosquitoes extends AbstractStAction {

    public StaMosquitoes(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);
    }


    @Override
    boolean condition() {
        return gameController.friendlyBaseManager.hasAtLeastOneFriendlyPlanet()
                && gameController.planetsManager.numberOfLinkedPlanets() > 25;
    }


    @Override
    AbstractGoal getGoal() {
        // These are slider indices for GoalSurviveMosquitoes, not times: 12 to 15 select map
        // entries 100, 120, 150 and 180, each times 300.
        int time = 12 + getRandom().nextInt(4);
        // The lower bound shrinks as more planets are linked, e.g. 30 linked planets give 15 - 6 =
        // 9.
        time = Math.max(time, 15 - gameController.planetsManager.numberOfLinkedPlanets() / 5);
        return new GoalSurviveMosquitoes(time);
    }

}
