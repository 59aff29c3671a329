/*
 * Adds a goal to reach a number of units scaled by difficulty, and sometimes multiplies that
 * number. The count is turned into mineral needs. Later, cutRedundantGoals removes any build-units
 * goal in the scenario that the current unit count already meets. initNeededMinerals reads
 * lastGoal, so it needs addGoals to have run.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;

public class AdventureBuildUnits extends Adventure {

    GoalBuildUnits lastGoal;


    public AdventureBuildUnits(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {

    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        int n;
        switch (difficulty) {
            // Any difficulty outside 0 to 2 gives a target of zero.
            default:
                n = 0;
                break;
            case 0:
                // Easy asks for 15 to 29 units.
                n = 15 + random.nextInt(15);
                break;
            case 1:
                // Medium asks for 20 to 44 units.
                n = 20 + random.nextInt(25);
                break;
            case 2:
                // Hard asks for 30 to 89 units.
                n = 30 + random.nextInt(60);
                break;
        }

        if (difficulty > 0 && random.nextDouble() < 0.30) {
            // On medium or hard there is a 30% chance of multiplying by a factor from 3 up to 6.
            // The compound assignment truncates the result back to int, so 20 * 4.5 gives 90.
            n *= 3 + random.nextDouble() * 3;
        }

        lastGoal = new GoalBuildUnits(n);
        goals.add(lastGoal);
    }


    @Override
    public void cutRedundantGoals() {
        Scenario scenario = advGenController.getGameController().scenario;
        int numberOfUnits = advGenController.getGameController().unitsManager.units.size();

        // The loop walks backwards, so if removeGoal shrinks this list, the goals still to be
        // checked keep their indices.
        for (int i = scenario.getGoals().size() - 1; i >= 0; i--) {
            AbstractGoal goal = scenario.getGoals().get(i);
            if (!(goal instanceof GoalBuildUnits)) continue;
            GoalBuildUnits buildUnits = (GoalBuildUnits) goal;
            // A goal whose target is at most the current unit count is already met and is removed.
            // For example, a target of 20 with 25 units goes.
            if (buildUnits.getTargetNumber() <= numberOfUnits) {
                scenario.removeGoal(goal);
            }
        }
    }


    @Override
    public void initNeededMinerals() {
        // Relies on lastGoal, which addGoals sets. For each unit it adds four minerals of
        // type 0 and one meatgrinder composition.
        for (int i = 0; i < lastGoal.getTargetNumber(); i++) {
            for (int j = 0; j < 4; j++) {
                neededMinerals.add(0);
            }
            // Each unit adds 4 + k entries when the composition has k entries, so a target of 15
            // with a three-entry composition adds 105 entries.
            ArrayList<Integer> composition = advGenController.getGameController().productionRecipesManager.getComposition(ProductionRecipeType.meatgrinder);
            neededMinerals.addAll(composition);
        }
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
}
