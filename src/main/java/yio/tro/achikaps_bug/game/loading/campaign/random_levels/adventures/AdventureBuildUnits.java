/*
 * Defines an adventure whose goal is to build a random number of units. addGoals picks a target
 * from the difficulty and keeps the goal in lastGoal, and initNeededMinerals then lists minerals
 * per target unit. cutRedundantGoals drops build-units goals that the current unit count already
 * meets. addGoals must run before initNeededMinerals, which reads lastGoal.
 */
package yio.tro.achikaps_bug.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipesManager;
import yio.tro.achikaps_bug.game.scenario.Scenario;
import yio.tro.achikaps_bug.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps_bug.game.scenario.goals.GoalBuildUnits;

public class AdventureBuildUnits extends Adventure {

    GoalBuildUnits lastGoal;


    public AdventureBuildUnits(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void applyGameRules() {

    }


    @Override
    public void initNeededPlanets() {

    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        int targetNumber = 0;
        // Targets range from 15 to 29 at difficulty 0, 20 to 44 at 1 and 30 to 89 at 2. Any other
        // difficulty leaves 0.
        switch (difficulty) {
            case 0:
                targetNumber = random.nextInt(15) + 15;
                break;
            case 1:
                targetNumber = random.nextInt(25) + 20;
                break;
            case 2:
                targetNumber = random.nextInt(60) + 30;
                break;
        }
        // On difficulty above 0, 30% of the time the target is multiplied by a factor in [3, 6).
        // The compound assignment truncates back to int, so 20 times 4.5 gives 90.
        if (difficulty > 0 && random.nextDouble() < 0.3) {
            targetNumber *= random.nextDouble() * 3 + 3;
        }
        lastGoal = new GoalBuildUnits(targetNumber);
        goals.add(lastGoal);
    }


    @Override
    public void cutRedundantGoals() {
        Scenario scenario = advGenController.getGameController().scenario;
        int unitsSize = advGenController.getGameController().unitsManager.units.size();
        AbstractGoal goal;
        GoalBuildUnits goalBuildUnits;
        // Walks backwards so that removing a goal does not shift goals not yet checked. Any
        // GoalBuildUnits in the scenario, not only lastGoal, is removed when its target is at most
        // the current unit count, for example a target of 12 with 12 units.
        for (int i = scenario.getGoals().size() - 1; i >= 0; i--) {
            goal = scenario.getGoals().get(i);
            if (!(goal instanceof GoalBuildUnits)) continue;
            goalBuildUnits = (GoalBuildUnits) goal;
            if (goalBuildUnits.getTargetNumber() > unitsSize) continue;
            scenario.removeGoal(goal);
        }
    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void initNeededMinerals() {
        ArrayList<Integer> foodRecipe;
        // Each target unit adds four 0 entries plus one copy of the current meatgrinder
        // composition. A target of 20 with a three-part recipe yields 140 entries.
        for (int i = 0; i < lastGoal.getTargetNumber(); i++) {
            for (int j = 0; j < 4; j++) {
                neededMinerals.add(0);
            }
            ProductionRecipesManager productionRecipesManager = advGenController.getGameController().productionRecipesManager;
            foodRecipe = productionRecipesManager.getComposition(ProductionRecipeType.meatgrinder);
            neededMinerals.addAll(foodRecipe);
        }
    }


    @Override
    public int getPriority() {
        return 0;
    }
}
