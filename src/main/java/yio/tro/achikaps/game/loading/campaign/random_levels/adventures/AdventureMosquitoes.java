/*
 * With a 60% chance, adds a goal to survive 15 to 18 mosquitoes. Separately, it requests three
 * minerals of type 15 unless the level already has a friendly base. That mineral request does not
 * depend on whether the goal was added.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveMosquitoes;

public class AdventureMosquitoes extends Adventure {

    public AdventureMosquitoes(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {

    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        // Returns when the draw is above 0.60, so about 40% of levels get no mosquito goal.
        if (random.nextDouble() > 0.60) return;

        int n = 15 + random.nextInt(4);
        goals.add(new GoalSurviveMosquitoes(n));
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


    boolean areThereAnyFriendlyBasesOnLevel() {
        return advGenController.getGameController().friendlyBaseManager.planets.size() > 0;
    }


    @Override
    public void initNeededMinerals() {
        // The result depends on whether friendly bases are already registered in
        // friendlyBaseManager when this runs.
        if (areThereAnyFriendlyBasesOnLevel()) return;

        for (int i = 0; i < 3; i++) {
            neededMinerals.add(15);
        }
    }
}
