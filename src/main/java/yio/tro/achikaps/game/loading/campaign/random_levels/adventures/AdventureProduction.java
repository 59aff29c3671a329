/*
 * Requests planets of types 1, 3, 5, 6 and 8, each drawn independently with a chance that falls as
 * difficulty rises: 0.8 at 0, 0.5 at 1 and 0.2 at 2, which is about 4, 2.5 or 1 planet on average.
 * A difficulty outside 0..2 leaves every chance at 0, so nothing is added. The other hooks do
 * nothing.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public class AdventureProduction extends Adventure {


    public AdventureProduction(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void applyGameRules() {

    }


    @Override
    public void initNeededPlanets() {
        // One chance per candidate type, in the same order as the checks below.
        double[] chances = new double[5];

        switch (difficulty) {
            case 0:
                chances[0] = 0.8;
                chances[1] = 0.8;
                chances[2] = 0.8;
                chances[3] = 0.8;
                chances[4] = 0.8;
                break;
            case 1:
                chances[0] = 0.5;
                chances[1] = 0.5;
                chances[2] = 0.5;
                chances[3] = 0.5;
                chances[4] = 0.5;
                break;
            case 2:
                chances[0] = 0.2;
                chances[1] = 0.2;
                chances[2] = 0.2;
                chances[3] = 0.2;
                chances[4] = 0.2;
                break;
        }

        if (random.nextDouble() < chances[0]) neededPlanets.add(1);
        if (random.nextDouble() < chances[1]) neededPlanets.add(3);
        if (random.nextDouble() < chances[2]) neededPlanets.add(5);
        if (random.nextDouble() < chances[3]) neededPlanets.add(6);
        if (random.nextDouble() < chances[4]) neededPlanets.add(8);
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> list) {

    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void initNeededMinerals() {

    }


    @Override
    public int getPriority() {
        return AdventurePriority.PRODUCTION;
    }
}
