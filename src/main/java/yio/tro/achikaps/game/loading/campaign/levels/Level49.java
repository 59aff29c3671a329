/*
 * Builds campaign level 49 on a size-1 map with one goal: sacrificing minerals, with arguments (5,
 * 25). Obstacles are placed in four size groups around a central base. addPlanets stores two of
 * the spawned planets in fields so that addMinerals can later put the starting minerals on the
 * storage planet. Palace timing is set with a non-zero first count, unlike the other levels here.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class Level49 extends Level{

    Planet palace;
    /**
     * Assigned only in addPlanets and read in addMinerals. It stays null unless addPlanets has run
     * on this instance first.
     */
    private Planet storage;


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        // palaceFirstCount is 7200 here, whereas the other levels use 0. palaceMinDelay (180) is
        // also far below palaceMaxDelay (1800).
        GameRules.palaceFirstCount = 7200;
        GameRules.palaceDelta = 900;
        GameRules.palaceMaxDelay = 1800;
        GameRules.palaceMinDelay = 180;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(1);
        goals[0] = new GoalSacrificeMinerals(5, 25);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 50, 40);
        spawnPlanet(2, 47, 40);

        // Obstacle groups share their last argument and shrink in four steps: two at 32, five at
        // 22, six at 18 and ten at 10.
        spawnObstacle(22, 14, 32);
        spawnObstacle(77, 86, 32);

        spawnObstacle(46, 82, 22);
        spawnObstacle(17, 66, 22);
        spawnObstacle(44, 9, 22);
        spawnObstacle(61, 20, 22);
        spawnObstacle(84, 10, 22);

        spawnObstacle(33, 74, 18);
        spawnObstacle(44, 19, 18);
        spawnObstacle(11, 23, 18);
        spawnObstacle(90, 18, 18);
        spawnObstacle(18, 80, 18);
        spawnObstacle(87, 77, 18);

        spawnObstacle(43, 75, 10);
        spawnObstacle(23, 73, 10);
        spawnObstacle(7, 70, 10);
        spawnObstacle(35, 92, 10);
        spawnObstacle(74, 77, 10);
        spawnObstacle(85, 96, 10);
        spawnObstacle(36, 15, 10);
        spawnObstacle(22, 24, 10);
        spawnObstacle(53, 5, 10);
        spawnObstacle(80, 17, 10);

        spawnPlanet(0, 49, 51);
        palace = spawnPlanet(13, 49, 53);
        spawnPlanet(0, 46, 46);
        spawnPlanet(0, 55, 47);
        spawnPlanet(0, 41, 43);
        spawnPlanet(0, 48, 44);
        spawnPlanet(0, 55, 45);
        spawnPlanet(0, 62, 47);
        spawnPlanet(9, 52, 51);
        // spawnPlanet's return value is kept here so that addMinerals can target this type-8
        // planet directly.
        storage = spawnPlanet(8, 46, 51);
        spawnPlanet(3, 49, 42);
        spawnPlanet(1, 55, 43);
        spawnPlanet(5, 63, 45);
        spawnPlanet(6, 42, 41);
    }


    @Override
    public void addUnits() {
        spawnUnits(30);
    }


    @Override
    public void addMinerals() {
        // This overload takes a target planet, so all minerals go onto storage. A null storage,
        // which happens if addPlanets was skipped, would be passed straight through.
        spawnMinerals(storage, 5, 9);
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 49;
    }
}
