/*
 * Only sets GameRules.electricityEnabled to true when applyGameRules runs. It requests no planets
 * or minerals, adds no goals or scripts, and has priority 0.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public class AdventureElectricity extends Adventure {

    public AdventureElectricity(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {

    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {

    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void applyGameRules() {
        // This sets a global flag, and nothing in this class sets it back to false.
        GameRules.electricityEnabled = true;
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
