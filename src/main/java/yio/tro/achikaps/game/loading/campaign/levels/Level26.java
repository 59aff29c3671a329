/*
 * Sets up campaign level 26 with enemies turned on: two goals, no scripts, a scattering of
 * obstacles, planets grouped by type code, twenty units and the starting mineral pack. No spawned
 * object is kept in a field; every add method only calls base-class helpers.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level26 extends Level{

    public Level26() {
        super();
    }


    @Override
    public void begin() {

    }


    @Override
    public void setupGameRules() {
        // Only enemiesEnabled is written here; every other GameRules field keeps whatever value it
        // already holds.
        GameRules.enemiesEnabled = true;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(2);
        goals[0] = new GoalSacrificeMinerals(4, 25);
        goals[1] = new GoalSurviveWaves(5);
        endGoals();
    }


    /**
     * Left empty, so this level shows no messages and nothing reacts to goal completion.
     */
    @Override
    public void addScripts() {

    }


    @Override
    public void addPlanets() {
        // Eighteen obstacles are placed before any planet. Each takes two coordinates and a third
        // argument that ranges from 5 to 33.
        spawnObstacle(87, 87, 18);
        spawnObstacle(46, 4, 7);
        spawnObstacle(54, 5, 7);
        spawnObstacle(17, 6, 7);
        spawnObstacle(83, 47, 7);
        spawnObstacle(78, 51, 7);
        spawnObstacle(87, 66, 7);
        spawnObstacle(74, 77, 7);
        spawnObstacle(78, 79, 5);
        spawnObstacle(74, 88, 5);
        spawnObstacle(65, 78, 10);
        spawnObstacle(72, 14, 12);
        spawnObstacle(45, 86, 12);
        spawnObstacle(15, 27, 12);
        spawnObstacle(64, 14, 20);
        spawnObstacle(78, 22, 33);
        spawnObstacle(21, 20, 22);
        spawnObstacle(31, 82, 30);

        // Planets are grouped by their first argument, a type code. Most sit between 35 and 60 on
        // both axes, while a few type-2 planets lie farther out.
        spawnPlanet(2, 44, 82);
        spawnPlanet(2, 41, 80);
        spawnPlanet(2, 26, 26);
        spawnPlanet(2, 23, 27);
        spawnPlanet(2, 49, 55);

        spawnPlanet(0, 48, 51);
        spawnPlanet(0, 54, 47);
        spawnPlanet(0, 41, 48);
        spawnPlanet(0, 44, 55);
        spawnPlanet(0, 53, 54);
        spawnPlanet(0, 57, 42);
        spawnPlanet(0, 38, 43);

        spawnPlanet(10, 35, 43);
        spawnPlanet(10, 59, 42);
        spawnPlanet(10, 47, 56);

        spawnPlanet(3, 49, 53);

        spawnPlanet(1, 52, 55);

        spawnPlanet(11, 56, 54);
    }


    @Override
    public void addUnits() {
        spawnUnits(20);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public int getCampaignIndex() {
        return 26;
    }
}
