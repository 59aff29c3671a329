/*
 * Requests planets of type 14, scaled by levelSize rather than difficulty. It adds no goals, rules
 * or minerals.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public class AdventureObstacles extends Adventure {


    public AdventureObstacles(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {
        int n = 0;

        // Reads levelSize, so setLevelSize must be called first. Any size outside 0 to 2 requests
        // no planets.
        switch (levelSize) {
            case 0:
                // Size 0 asks for 2 or 3 planets.
                n = 2 + random.nextInt(2);
                break;
            case 1:
                // Size 1 asks for 3 to 6 planets.
                n = 3 + random.nextInt(4);
                break;
            case 2:
                // Size 2 asks for 5 to 8 planets.
                n = 5 + random.nextInt(4);
                break;
        }

        for (int i = 0; i < n; i++) {
            neededPlanets.add(14);
        }
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {

    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void applyGameRules() {

    }


    @Override
    public int getPriority() {
        return 0;
    }


    @Override
    public void initNeededMinerals() {
        // no minerals
    }
}
