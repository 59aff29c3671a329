/*
 * Configures campaign level 10 with enemies off and map size 1. Before the map is built, it
 * overrides the meatgrinder and lab recipes with fixed arrays. The level has two production goals,
 * two messages shown immediately, twelve planets and eighteen units.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;

public class Level10 extends Level {

    @Override
    public void begin() {

    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;

        setRecipeWithArray(ProductionRecipeType.meatgrinder, new int[]{0, 0, 0});
        setRecipeWithArray(ProductionRecipeType.lab, new int[]{4, 4, 0});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        // Goals are written at indexes 0 and 1, matching the count of 2 given to beginGoals, and
        // endGoals comes only after both are filled.
        beginGoals(2);
        goals[0] = new GoalProduceMinerals(4, 5);
        goals[1] = new GoalProduceMinerals(5, 3);
        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_10_hello", immediately());

        addShowMessageScript("lvl_10_more2", immediately());
    }


    @Override
    public void addPlanets() {
        spawnPlanet(0, 50, 49);
        // Two of the type-0 planets are kept in locals only so they can be linked to each other
        // after spawning. All other spawn results are discarded.
        Planet middleGreenPlanet = spawnPlanet(0, 57, 51);
        spawnPlanet(0, 46, 53);
        Planet lastGreenPlanet = spawnPlanet(0, 52, 54);
        Planet.linkPlanets(middleGreenPlanet, lastGreenPlanet);

        spawnPlanet(1, 55, 55);
        spawnPlanet(1, 52, 56);
        spawnPlanet(1, 44, 51);
        spawnPlanet(1, 43, 53);
        spawnPlanet(1, 45, 55);

        spawnPlanet(6, 58, 49);

        spawnPlanet(9, 52, 47);

        spawnPlanet(8, 47, 48);
    }


    @Override
    public void addUnits() {
        spawnUnits(18);
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public int getCampaignIndex() {
        return 10;
    }

}
