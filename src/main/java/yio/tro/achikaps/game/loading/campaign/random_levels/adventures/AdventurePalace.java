/*
 * Builds a random level around a mineral-sacrifice goal created with the value 5. Difficulty sets
 * the palace timing rules, the goal size, how many of those minerals are given out at the start,
 * and how many units and deposits are guaranteed. addGoals must run before addScripts,
 * initNeededMinerals and guaranteeCompletion, because they read the quantity and
 * goalSacrificeMinerals fields that addGoals sets. Planet type 13 is always requested.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.production_recipes.ProductionRecipesManager;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaGiveMinerals;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;

public class AdventurePalace extends Adventure{

    /**
     * Created by addGoals and read by initNeededMinerals for its target count; it is null until
     * addGoals has run.
     */
    GoalSacrificeMinerals goalSacrificeMinerals;
    /**
     * Goal size drawn in addGoals; addScripts and guaranteeCompletion derive their amounts from
     * it, so it is still 0 if they run first.
     */
    int quantity;


    public AdventurePalace(AdvGenController advGenController) {
        super(advGenController);
    }


    /**
     * Writes palace timing values straight into the static GameRules, so they stay in effect for
     * later readers. Each value is a count times 60, and a difficulty outside 0..2 leaves the
     * previous values in place.
     */
    @Override
    public void applyGameRules() {
        switch (difficulty) {
            case 0:
                GameRules.palaceMaxDelay = 60 * 60;
                GameRules.palaceMinDelay = 30 * 60;
                GameRules.palaceDelta = 5 * 60;
                GameRules.palaceFirstCount = 300 * 60;
                break;
            case 1:
                GameRules.palaceMaxDelay = 45 * 60;
                GameRules.palaceMinDelay = 20 * 60;
                GameRules.palaceDelta = 5 * 60;
                GameRules.palaceFirstCount = 240 * 60;
                break;
            case 2:
                GameRules.palaceMaxDelay = 45 * 60;
                GameRules.palaceMinDelay = 20 * 60;
                GameRules.palaceDelta = 3 * 60;
                GameRules.palaceFirstCount = 240 * 60;
                break;
        }
    }


    @Override
    public void initNeededPlanets() {
        neededPlanets.add(13);
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> list) {
        // Reset before the draw so a repeated call does not add onto an earlier quantity;
        // random.nextInt(n) returns 0..n-1, which gives the ranges noted per case.
        quantity = 0;

        switch (difficulty) {
            case 0:
                quantity += 3 + random.nextInt(3); // 3 .. 5
                break;
            case 1:
                quantity += 8 + random.nextInt(4); // 8 .. 11
                break;
            case 2:
                quantity += 13 + random.nextInt(4); // 13 .. 16
                break;
        }

        goalSacrificeMinerals = new GoalSacrificeMinerals(5, quantity);
        list.add(goalSacrificeMinerals);
    }


    @Override
    public void addScripts(Scenario scenario) {
        // Amount handed out at the start: difficulty 0 gives quantity minus 1 or 2 (quantity 4
        // gives 2 or 3), difficulty 1 gives half rounded down (11 gives 5), and difficulty 2 gives
        // 30 percent truncated (13 * 0.3 = 3.9 gives 3).
        int targetAmount = 0;
        switch (difficulty) {
            case 0:
                targetAmount += quantity - (1 + random.nextInt(2)); // 1 .. 2
                break;
            case 1:
                targetAmount += quantity / 2;
                break;
            case 2:
                targetAmount += (int) (quantity * 0.3);
                break;
        }
        scenario.addScript(
                new ScriptYio(
                        new SaGiveMinerals(
                                5,
                                targetAmount
                        ),
                        new RcImmediately(scenario)
                )
        );
    }


    /**
     * Expands each unit of the goal into the lab composition, replacing every 4 in it with the
     * whole meatgrinder composition. For example, lab [1, 4], meatgrinder [2, 3] and target 3 add
     * 1, 2, 3 three times.
     */
    @Override
    public void initNeededMinerals() {
        ProductionRecipesManager productionRecipesManager = advGenController.getGameController().productionRecipesManager;
        ArrayList<Integer> meatgrinderComposition = productionRecipesManager.getComposition(ProductionRecipeType.meatgrinder);
        ArrayList<Integer> labComposition = productionRecipesManager.getComposition(ProductionRecipeType.lab);

        for (int i = 0; i < goalSacrificeMinerals.getTargetQuantity(); i++) {
            for (Integer mineral : labComposition) {
                if (mineral == 4) {
                    neededMinerals.addAll(meatgrinderComposition);
                    continue;
                }
                neededMinerals.add(mineral);
            }
        }
    }


    /**
     * Asks for at least a floor of units (12, 10 or 9 by difficulty, or quantity if larger) plus a
     * deposit amount that grows with difficulty; quantity 11 at difficulty 1 gives 11 units and
     * 500 deposits, while a difficulty outside 0..2 gives quantity units and 0 deposits.
     */
    @Override
    public void guaranteeCompletion() {
        int units = quantity;
        int deposits = 0;

        switch (difficulty) {
            case 0:
                units = Math.max(quantity, 12);
                deposits = 250;
                break;
            case 1:
                units = Math.max(quantity, 10);
                deposits = 500;
                break;
            case 2:
                units = Math.max(quantity, 9);
                deposits = 1000;
                break;
        }

        advGenController.fillUpUnits(units);
        advGenController.fillUpDeposits(deposits);
    }


    @Override
    public int getPriority() {
        return AdventurePriority.PALACE;
    }
}
