/*
 * Sets up campaign level 47 with enemies and ammunition off but electricity on. Before any planets
 * are built, it replaces the input arrays of two production recipes. The two type-2 planets are
 * cast to DepositPlanet so each can be given its own resource amount. Goals are two mineral
 * sacrifices and discovering two monuments, and the level starts with 20 units and minerals.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class Level47 extends Level{


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.electricityEnabled = true;
        GameRules.ammunitionEnabled = false;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceMaxDelay = 3600;
        GameRules.palaceMinDelay = 1440;
        GameRules.palaceDelta = 720;
        GameRules.difficulty = 2;
        // setRecipeWithArray replaces the recipe inputs with the given arrays. Because this
        // happens inside setupGameRules, it precedes every spawn in addPlanets.
        setRecipeWithArray(ProductionRecipeType.meatgrinder, new int[]{1, 1, 3});
        setRecipeWithArray(ProductionRecipeType.lab, new int[]{4, 4});
    }


    @Override
    public void setupMapSize() {
        mapSize = 2;
    }


    @Override
    public void addGoals() {
        beginGoals(3);
        goals[0] = new GoalSacrificeMinerals(5, 10);
        goals[1] = new GoalSacrificeMinerals(4, 15);
        goals[2] = new GoalDiscoverMonuments(2);
        endGoals();
    }


    /**
     * The two casts below throw ClassCastException if spawnPlanet(2, ...) ever returns something
     * other than a DepositPlanet. The resources set there are 70 for (20,34) and 50 for (13,37).
     */
    @Override
    public void addPlanets() {
        ((DepositPlanet) spawnPlanet(2, 20, 34)).setResource(70);
        ((DepositPlanet) spawnPlanet(2, 13, 37)).setResource(50);

        spawnObstacle(11, 20, 20);
        spawnObstacle(50, 80, 20);

        spawnPlanet(0, 27, 40);
        spawnPlanet(0, 23, 39);
        spawnPlanet(0, 27, 43);
        spawnPlanet(0, 32, 40);
        spawnPlanet(0, 20, 37);
        spawnPlanet(1, 32, 42);
        spawnPlanet(3, 20, 35);
        spawnPlanet(8, 34, 41);
        spawnPlanet(13, 29, 44);
        spawnPlanet(11, 27, 45);
        spawnPlanet(17, 27, 39);
        // The two type-12 planets, at (33,32) and (16,45), sit apart from the cluster around
        // (27,40).
        spawnPlanet(12, 33, 32);
        spawnPlanet(12, 16, 45);
        spawnPlanet(0, 22, 42);
    }


    @Override
    public void addUnits() {
        spawnUnits(20);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
        // Adds spawnMinerals(5, 2) on top of the starting pack.
        spawnMinerals(5, 2);
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 47;
    }
}
