/*
 * Sets up campaign level 19 through the Level hooks. Enemies are off, mapSize is 1, and the two
 * goals ask for three captured deposits and three discovered monuments. addPlanets places
 * obstacles and planets by map coordinates. addUnits starts the player with 12 units and
 * addMinerals uses the starting mineral pack. addScripts and begin do nothing here.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;

public class Level19 extends Level{


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        // beginGoals receives the count 2, which matches the two indexes filled before endGoals is
        // called.
        beginGoals(2);

        goals[0] = new GoalCaptureDeposits(3);
        goals[1] = new GoalDiscoverMonuments(3);

        endGoals();
    }


    @Override
    public void addPlanets() {
        // Each spawnObstacle call takes x, y and a third value in the same order. These six sit
        // near the map edges, with x and y from 7 to 92, while the second group clusters around
        // the centre.
        spawnObstacle(77, 85, 18);
        spawnObstacle(32, 92, 18);
        spawnObstacle(36, 7, 25);
        spawnObstacle(14, 11, 15);
        spawnObstacle(49, 20, 15);
        spawnObstacle(78, 16, 15);

        spawnPlanet(2, 43, 60);
        spawnPlanet(2, 60, 68);
        spawnPlanet(2, 68, 67);

        spawnObstacle(56, 46, 10);
        spawnObstacle(44, 41, 21);
        spawnObstacle(33, 41, 17);
        spawnObstacle(51, 43, 4);
        spawnObstacle(52, 45, 4);
        spawnObstacle(39, 39, 4);
        spawnObstacle(68, 46, 11);
        spawnObstacle(45, 64, 19);
        spawnObstacle(75, 62, 19);
        spawnObstacle(54, 66, 14);
        spawnObstacle(65, 71, 14);
        spawnObstacle(21, 57, 14);
        spawnObstacle(27, 58, 10);
        spawnObstacle(36, 65, 10);

        spawnPlanet(0, 47, 57);
        spawnPlanet(0, 49, 52);
        spawnPlanet(0, 50, 47);
        spawnPlanet(0, 54, 61);
        spawnPlanet(0, 41, 48);
        spawnPlanet(0, 32, 49);
        spawnPlanet(0, 62, 59);

        spawnPlanet(8, 46, 51);
        spawnPlanet(1, 53, 48);
        spawnPlanet(5, 54, 58);
        spawnPlanet(6, 41, 50);

        // Three type-12 planets are placed well away from the central cluster, at (26,35), (24,67)
        // and (86,51).
        spawnPlanet(12, 26, 35);
        spawnPlanet(12, 24, 67);
        spawnPlanet(12, 86, 51);
    }


    @Override
    public void addUnits() {
        spawnUnits(12);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 19;
    }
}
