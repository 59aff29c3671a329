/*
 * Defines an adventure built around a sacrifice goal. addGoals picks a quantity from the
 * difficulty, and addScripts grants part of that quantity at once through a script.
 * initNeededMinerals expands the lab recipe into components per sacrificed item, and
 * guaranteeCompletion asks the controller for enough units and deposit resource. The quantity
 * field links these steps, so addGoals must run first. applyGameRules separately writes palace
 * timers into static GameRules.
 */
package yio.tro.achikaps_bug.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps_bug.game.production_recipes.ProductionRecipesManager;
import yio.tro.achikaps_bug.game.scenario.Scenario;
import yio.tro.achikaps_bug.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps_bug.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps_bug.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps_bug.game.scenario.scripts.actions.SaGiveMinerals;
import yio.tro.achikaps_bug.game.scenario.scripts.conditions.RcImmediately;

public class AdventurePalace extends Adventure {

    GoalSacrificeMinerals goalSacrificeMinerals;
    /**
     * Set by addGoals and read by addScripts and guaranteeCompletion. It stays 0 until addGoals
     * runs.
     */
    int quantity;

    public AdventurePalace(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void applyGameRules() {
        // Timers count 60 per sec, so min is 3600. Difficulty 0 gives a max delay of 3600, a min
        // delay of 1800, a delta of 300 and a first count of 18000.
        int sec = 60;
        int min = sec * 60;
        switch (difficulty) {
            case 0:
                GameRules.palaceMaxDelay = min;
                GameRules.palaceMinDelay = 30 * sec;
                GameRules.palaceDelta = 5 * sec;
                GameRules.palaceFirstCount = 5 * min;
                break;
            // Difficulty 1 shortens the delays to 2700 and 1200 and the first count to 14400.
            // Difficulty 2 keeps those values and only lowers the delta to 180.
            case 1:
                GameRules.palaceMaxDelay = 45 * sec;
                GameRules.palaceMinDelay = 20 * sec;
                GameRules.palaceDelta = 5 * sec;
                GameRules.palaceFirstCount = 4 * min;
                break;
            case 2:
                GameRules.palaceMaxDelay = 45 * sec;
                GameRules.palaceMinDelay = 20 * sec;
                GameRules.palaceDelta = 3 * sec;
                GameRules.palaceFirstCount = 4 * min;
                break;
        }
    }


    @Override
    public void initNeededPlanets() {
        neededPlanets.add(13);
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        quantity = 0;
        // Quantity ranges from 3 to 5, 8 to 11 and 13 to 16 for difficulties 0, 1 and 2.
        switch (difficulty) {
            case 0:
                quantity = random.nextInt(3) + 3;
                break;
            case 1:
                quantity = random.nextInt(4) + 8;
                break;
            case 2:
                quantity = random.nextInt(4) + 13;
                break;
        }
        // The first argument 5 matches the one SaGiveMinerals receives in addScripts.
        goalSacrificeMinerals = new GoalSacrificeMinerals(5, quantity);
        goals.add(goalSacrificeMinerals);
    }


    @Override
    public void addScripts(Scenario scenario) {
        int give = 0;
        // The free amount depends on difficulty. At 0 it is the quantity less 1 or 2, so 4 gives 2
        // or 3. At 1 it is half rounded down, so 11 gives 5. At 2 it is thirty percent truncated,
        // so 16 gives 4.
        switch (difficulty) {
            case 0:
                give = quantity - (random.nextInt(2) + 1);
                break;
            case 1:
                give = quantity / 2;
                break;
            case 2:
                give = (int) (0.3d * quantity);
                break;
        }
        scenario.addScript(new ScriptYio(new SaGiveMinerals(5, give), new RcImmediately(scenario)));
    }


    @Override
    public void initNeededMinerals() {
        ArrayList<Integer> foodRecipe;
        ArrayList<Integer> chewingGumRecipe;
        ProductionRecipesManager productionRecipesManager = advGenController.getGameController().productionRecipesManager;
        foodRecipe = productionRecipesManager.getComposition(ProductionRecipeType.meatgrinder);
        chewingGumRecipe = productionRecipesManager.getComposition(ProductionRecipeType.lab);

        // Each sacrificed item adds the lab composition with every 4 replaced by the meatgrinder
        // composition. With lab 1, 4, 3 and meatgrinder 0, 1, 3, each item adds five entries, so a
        // target of 8 adds 40.
        for (int i = 0; i < goalSacrificeMinerals.getTargetQuantity(); i++) {
            for (Integer mineralType : chewingGumRecipe) {
                // component 4 is itself produced, so its own recipe is needed instead
                if (mineralType == 4) {
                    neededMinerals.addAll(foodRecipe);
                } else {
                    neededMinerals.add(mineralType);
                }
            }
        }
    }


    @Override
    public void guaranteeCompletion() {

        // Units are raised to at least the quantity and at least 12, 10 or 9 depending on
        // difficulty, so quantity 13 at difficulty 2 asks for 13. Deposits get 250, 500 or 1000.
        // Any other difficulty asks only for the quantity in units and 0 for deposits.
        int minUnits = quantity;
        int minDepositResource = 0;
        switch (difficulty) {
            case 0:
                minUnits = Math.max(quantity, 12);
                minDepositResource = 250;
                break;
            case 1:
                minUnits = Math.max(quantity, 10);
                minDepositResource = 500;
                break;
            case 2:
                minUnits = Math.max(quantity, 9);
                minDepositResource = 1000;
                break;
        }

        advGenController.fillUpUnits(minUnits);
        advGenController.fillUpDeposits(minDepositResource);
    }


    @Override
    public int getPriority() {
        return 5;
    }
}
