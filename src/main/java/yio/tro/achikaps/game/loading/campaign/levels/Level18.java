/*
 * Builds a stage with no rule changes, won by surviving five waves and discovering one monument.
 * addPlanets places many obstacles, a compact base and a lone type 12 planet far from it. It then
 * sets the resource of every deposit planet. addMinerals adds a second mineral call on top of the
 * starting pack.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level18 extends Level{
    @Override
    public void setupGameRules() {
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(2);

        goals[0] = new GoalSurviveWaves(5);
        goals[1] = new GoalDiscoverMonuments(1);

        endGoals();
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void addPlanets() {
        spawnObstacle(89, 94, 10);

        spawnObstacle(89, 85, 4);
        spawnObstacle(75, 92, 4);
        spawnObstacle(65, 90, 4);
        spawnObstacle(53, 87, 9);
        spawnObstacle(38, 88, 9);
        spawnObstacle(15, 70, 9);
        spawnObstacle(27, 50, 9);

        spawnObstacle(87, 6, 15);
        spawnObstacle(34, 68, 15);

        spawnObstacle(14, 60, 19);

        spawnObstacle(20, 83, 24);

        spawnObstacle(83, 78, 13);
        spawnObstacle(87, 67, 13);

        spawnObstacle(62, 57, 5);
        spawnObstacle(51, 71, 6);
        spawnObstacle(66, 79, 6);
        spawnObstacle(78, 70, 6);
        spawnObstacle(47, 55, 6);

        spawnObstacle(71, 70, 8);
        spawnObstacle(79, 59, 8);
        spawnObstacle(59, 60, 8);
        spawnObstacle(43, 47, 8);

        // bottom left corner
        spawnObstacle(7, 19, 4);
        spawnObstacle(4, 43, 4);

        spawnObstacle(9, 37, 4);
        spawnObstacle(5, 28, 4);
        spawnObstacle(10, 32, 4);
        spawnObstacle(13, 28, 4);
        spawnObstacle(12, 37, 4);

        spawnObstacle(16, 35, 6);
        spawnObstacle(18, 32, 6);
        spawnObstacle(23, 37, 6);

        spawnObstacle(29, 33, 9);
        spawnObstacle(34, 36, 9);

        spawnObstacle(42, 35, 14);

        spawnObstacle(75, 46, 14);

        spawnObstacle(76, 34, 15);
        spawnObstacle(69, 24, 15);

        spawnObstacle(53, 35, 18);

        spawnPlanet(2, 47, 9);
        spawnPlanet(2, 35, 9);

        spawnPlanet(0, 36, 13);
        spawnPlanet(0, 44, 12);
        spawnPlanet(0, 43, 18);
        spawnPlanet(0, 50, 21);
        spawnPlanet(0, 44, 25);
        spawnPlanet(0, 36, 22);

        spawnPlanet(10, 46, 21);
        spawnPlanet(10, 37, 15);

        // The only type 12 planet sits well apart from the rest. The other planets lie between 35
        // and 50 on the first axis and between 9 and 25 on the second.
        spawnPlanet(12, 75, 82);

        spawnPlanet(3, 35, 11);
        spawnPlanet(3, 46, 11);

        spawnPlanet(1, 47, 13);

        spawnPlanet(5, 41, 20);
        spawnPlanet(6, 39, 18);

        spawnPlanet(8, 46, 17);

        // Runs last in addPlanets so every planet spawned above is already in otherPlanets. Each
        // one that is a DepositPlanet gets 95, and any other kind is left as is.
        for (Planet player : gameController.planetsManager.otherPlanets) {
            if (player instanceof DepositPlanet) {
                ((DepositPlanet) player).setResource(95);
            }
        }
    }


    @Override
    public void addUnits() {
        spawnUnits(25);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
        // Called after the starting pack, so it adds to that pack rather than standing alone.
        spawnMinerals(5, 6);
    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 18;
    }
}
