/*
 * Sets up level 38 with enemies off and three goals: discover 3 monuments, sacrifice minerals (5
 * and 15) and build 50 units. Unlike the string-based levels, addPlanets places every object with
 * direct spawnPlanet and spawnObstacle calls on integer coordinates. Eleven units and the starting
 * mineral pack are then spawned.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class Level38 extends Level {


    @Override
    public void addGoals() {
        // beginGoals gets 3, one for each slot filled below.
        beginGoals(3);

        goals[0] = new GoalDiscoverMonuments(3);
        goals[1] = new GoalSacrificeMinerals(5, 15);
        goals[2] = new GoalBuildUnits(50);

        endGoals();
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void setupGameRules() {
        // Only enemiesEnabled is assigned, so electricity and wave settings keep whatever values
        // GameRules holds when this runs.
        GameRules.enemiesEnabled = false;
    }


    @Override
    public void addPlanets() {
        // There are 18 spawnPlanet calls and 25 spawnObstacle calls in all. The obstacle calls sit
        // between these first two planet calls and the remaining 16.
        spawnPlanet(2, 51, 57);
        spawnPlanet(2, 50, 54);

        spawnObstacle(22, 23, 31);
        spawnObstacle(59, 28, 25);
        spawnObstacle(82, 14, 20);
        spawnObstacle(37, 19, 14);
        spawnObstacle(70, 26, 14);
        spawnObstacle(72, 16, 10);
        spawnObstacle(90, 6, 10);
        spawnObstacle(47, 30, 10);
        spawnObstacle(52, 7, 10);
        spawnObstacle(23, 7, 25);
        spawnObstacle(13, 12, 8);
        spawnObstacle(51, 24, 8);
        spawnObstacle(78, 20, 8);
        spawnObstacle(59, 14, 8);
        spawnObstacle(13, 30, 5);
        spawnObstacle(92, 12, 5);
        spawnObstacle(66, 6, 5);
        spawnObstacle(33, 5, 5);
        spawnObstacle(7, 20, 5);
        spawnObstacle(21, 38, 5);
        spawnObstacle(10, 45, 5);
        spawnObstacle(67, 36, 5);
        spawnObstacle(78, 39, 5);
        spawnObstacle(80, 48, 5);
        spawnObstacle(91, 42, 5);

        spawnPlanet(0, 43, 49);
        spawnPlanet(0, 48, 51);
        spawnPlanet(0, 55, 51);
        spawnPlanet(0, 59, 47);
        spawnPlanet(0, 46, 56);
        spawnPlanet(0, 58, 55);
        spawnPlanet(0, 47, 59);
        spawnPlanet(0, 43, 61);
        spawnPlanet(0, 62, 57);
        spawnPlanet(0, 67, 57);

        spawnPlanet(1, 49, 49);
        spawnPlanet(5, 58, 51);

        spawnPlanet(12, 66, 21);
        spawnPlanet(12, 32, 13);
        spawnPlanet(12, 53, 70);

        spawnPlanet(11, 61, 59);
    }


    @Override
    public void addUnits() {
        spawnUnits(11);
    }


    @Override
    public void addMinerals() {
        // Minerals come only from the starting pack; no spawnMinerals call follows, unlike in
        // level 4.
        spawnStartingMineralPack();;
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 38;
    }
}
