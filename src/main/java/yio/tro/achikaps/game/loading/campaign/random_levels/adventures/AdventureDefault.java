/*
 * Requests only planets of type 0 and has the highest priority, 10. It adds no goals, rules or
 * minerals. Easy asks for 4 or 5 planets; medium and hard ask for 3 to 5.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public class AdventureDefault extends Adventure {

    public AdventureDefault(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {
        // If difficulty is outside 0 to 2, n stays 0 and no planets are requested.
        int n = 0;

        switch (difficulty) {
            case 0:
                n = 4 + random.nextInt(2);
                break;
            case 1:
                n = 3 + random.nextInt(3);
                break;
            case 2:
                n = 3 + random.nextInt(3);
                break;
        }

        for (int i = 0; i < n; i++) {
            neededPlanets.add(0);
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
        return 10;
    }


    @Override
    public void initNeededMinerals() {
        // no minerals
    }
}
