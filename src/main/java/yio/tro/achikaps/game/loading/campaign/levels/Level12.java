/*
 * Campaign level 12 places 24 planets by hand near the middle of the map, spawns 15 units and
 * gives the home recipe a two-zero array. Its goals are to survive one wave and build 45 units.
 * Waves start at number 40 with both delay bounds equal, and scripts, minerals and begin are left
 * empty.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level12 extends Level {


    @Override
    public void setupGameRules() {
        GameRules.firstWaveNumber = 40;
        // 120 * 60 = 7200 is used for both bounds, so the wave delay has no spread.
        GameRules.maxWaveDelay = 120 * 60;
        GameRules.minWaveDelay = 120 * 60;
        // setRecipeWithArray receives the home recipe type and the array {0, 0}; the meaning of
        // the two entries is defined by that method.
        setRecipeWithArray(ProductionRecipeType.home, new int[]{0, 0});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(2);
        goals[0] = new GoalSurviveWaves(1);
        goals[1] = new GoalBuildUnits(45);
        endGoals();
    }


    @Override
    public void addPlanets() {
        // Each of the 24 spawnPlanet calls takes a first argument followed by two numbers, and
        // every one of those numbers lies between 40 and 60. By first argument, there are six
        // calls with 0, four with 10, two each with 1 and 8, and ten with 7.
        spawnPlanet(0, 49, 50);
        spawnPlanet(0, 55, 46);
        spawnPlanet(0, 45, 45);
        spawnPlanet(0, 49, 55);
        spawnPlanet(0, 53, 59);
        spawnPlanet(0, 42, 58);
        spawnPlanet(10, 40, 59);
        spawnPlanet(10, 57, 45);
        spawnPlanet(10, 55, 60);
        spawnPlanet(10, 43, 43);
        spawnPlanet(1, 51, 54);
        spawnPlanet(1, 46, 50);
        spawnPlanet(8, 52, 51);
        spawnPlanet(8, 46, 54);
        spawnPlanet(7, 50, 47);
        spawnPlanet(7, 48, 57);
        spawnPlanet(7, 41, 56);
        spawnPlanet(7, 44, 59);
        spawnPlanet(7, 50, 59);
        spawnPlanet(7, 55, 57);
        spawnPlanet(7, 57, 48);
        spawnPlanet(7, 52, 45);
        spawnPlanet(7, 48, 45);
        spawnPlanet(7, 43, 47);
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void addUnits() {
        // The 15 units come only from this call, since addScripts awards none.
        spawnUnits(15);
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 12;
    }
}
