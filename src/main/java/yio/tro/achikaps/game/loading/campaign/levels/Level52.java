/*
 * Defines campaign level 52, an enemy-free level whose goals are to discover three monuments and
 * to build units. One deposit near the top edge is spawned first and given a resource amount.
 * Obstacles follow, then a starting group of planets around that deposit, then three type-12
 * planets near the opposite edge.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;

public class Level52 extends Level{

    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void begin() {

    }


    @Override
    public void addGoals() {
        beginGoals(2);

        goals[0] = new GoalDiscoverMonuments(3);
        goals[1] = new GoalBuildUnits(60);

        endGoals();
    }


    @Override
    public void addPlanets() {
        // The cast assumes type 2 yields a DepositPlanet; if this call returned anything else,
        // loading would throw ClassCastException.
        DepositPlanet depositPlanet = (DepositPlanet) spawnPlanet(2, 40, 4); // 0
        // Set at once on the returned object, since this is the only place the code keeps a typed
        // reference to it.
        depositPlanet.setResource(150);

        // The trailing numbers continue the spawn index after the deposit at 0, so renumber them
        // when inserting calls.
        spawnObstacle(23, 82, 38); // 1
        spawnObstacle(77, 72, 38); // 2
        spawnObstacle(33, 45, 38); // 3

        spawnObstacle(83, 43, 27); // 4
        spawnObstacle(20, 75, 27); // 5
        spawnObstacle(72, 65, 27); // 6
        spawnObstacle(80, 65, 27); // 7
        spawnObstacle(85, 77, 27); // 8
        spawnObstacle(23, 49, 27); // 9
        spawnObstacle(77, 39, 27); // 10
        spawnObstacle(42, 50, 27); // 11
        spawnObstacle(11, 18, 27); // 12

        spawnObstacle(85, 11, 27); // 13
        spawnObstacle(10, 69, 27); // 14
        spawnObstacle(12, 27, 20); // 15
        spawnObstacle(90, 14, 20); // 16
        spawnObstacle(17, 24, 20); // 17
        spawnObstacle(9, 13, 20); // 18
        spawnObstacle(39, 38, 20); // 19
        spawnObstacle(42, 34, 20); // 20
        spawnObstacle(49, 30, 25); // 21
        spawnObstacle(48, 70, 25); // 22
        spawnObstacle(55, 26, 18); // 23

        // These eight planets sit within about seven units of the deposit at (40, 4), so the start
        // is built around it.
        spawnPlanet(0, 41, 9);
        spawnPlanet(0, 35, 7);
        spawnPlanet(0, 46, 8);
        spawnPlanet(0, 35, 4);
        spawnPlanet(0, 46, 4);
        spawnPlanet(3, 43, 4);
        spawnPlanet(3, 38, 4);
        spawnPlanet(8, 41, 7);

        // Placed at the opposite edge, around y 85 to 89, far from the starting group at y 4 to 9.
        spawnPlanet(12, 44, 86);
        spawnPlanet(12, 50, 89);
        spawnPlanet(12, 57, 85);
    }


    @Override
    public void addUnits() {
        spawnUnits(15);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void addScripts() {

    }


    @Override
    public int getCampaignIndex() {
        return 52;
    }
}
