/*
 * Sets up campaign level 14 with enemies off and palace timing written as multiples of 60. It
 * overrides the lab and meatgrinder recipes and places twelve planets one by one with spawnPlanet.
 * The goal is GoalSacrificeMinerals(5, 7), and three messages are queued to show immediately.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class Level14 extends Level {

    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;

        // Each value is a product of 60: 3600 for the first count and for the maximum delay, 1200
        // for the minimum and 1800 for the delta.
        GameRules.palaceFirstCount = 60 * 60;
        GameRules.palaceMaxDelay = 60 * 60;
        GameRules.palaceMinDelay = 20 * 60;
        GameRules.palaceDelta = 30 * 60;

        // Each recipe is replaced with the given int array through setRecipeWithArray rather than
        // being built entry by entry.
        setRecipeWithArray(ProductionRecipeType.lab, new int[] {0, 1});
        setRecipeWithArray(ProductionRecipeType.meatgrinder, new int[] {0, 0, 1, 1});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(1);

        goals[0] = new GoalSacrificeMinerals(5, 7);

        endGoals();
    }


    @Override
    public void addScripts() {
        // All three messages use immediately(), so their order here is the only thing that sets
        // the order in which they are added.
        addShowMessageScript("lvl_14_hello", immediately());
        addShowMessageScript("lvl_14_more", immediately());
        addShowMessageScript("lvl_14_deactivate", immediately());
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 53, 42);
        spawnPlanet(0, 48, 51);
        spawnPlanet(0, 54, 48);

        spawnPlanet(13, 46, 53);
        spawnPlanet(9, 50, 53);

        spawnPlanet(6, 55, 50);
        spawnPlanet(6, 57, 48);
        spawnPlanet(0, 58, 43);
        spawnPlanet(6, 52, 47);
        spawnPlanet(1, 61, 44);

        spawnPlanet(3, 55, 42);
        spawnPlanet(8, 59, 41);
    }


    @Override
    public void addUnits() {
        spawnUnits(12);
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 14;
    }
}
