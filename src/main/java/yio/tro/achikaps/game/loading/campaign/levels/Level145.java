/*
 * Builds campaign level 145 with enemies off on a size-1 map. addPlanets places planets with
 * spawnPlanet, scatters many obstacles with spawnObstacle, and calls linkLastTwoPlatforms twice.
 * It then sets the resource of every DepositPlanet in the planets manager's otherPlanets to 500.
 * The goal is GoalSacrificeMinerals(5, 30), and 25 units, a starting mineral pack and
 * spawnMinerals(5, 4) are added.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class Level145 extends Level {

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
        beginGoals(1);

        goals[0] = new GoalSacrificeMinerals(5, 30);

        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 59, 45);

        // The obstacles are grouped by their last argument: 32, then 23, 11 and 5, with each group
        // listed together.
        spawnObstacle(26, 24, 32);
        spawnObstacle(37, 22, 32);
        spawnObstacle(48, 22, 32);
        spawnObstacle(59, 23, 32);

        spawnObstacle(18, 29, 32);
        spawnObstacle(42, 16, 32);
        spawnObstacle(71, 14, 32);
        spawnObstacle(21, 11, 32);
        spawnObstacle(49, 7, 32);

        spawnObstacle(80, 26, 23);
        spawnObstacle(80, 13, 23);
        spawnObstacle(58, 6, 23);
        spawnObstacle(32, 12, 23);
        spawnObstacle(11, 18, 23);
        spawnObstacle(10, 36, 23);
        spawnObstacle(34, 27, 23);
        spawnObstacle(82, 30, 23);

        spawnObstacle(75, 29, 11);
        spawnObstacle(43, 30, 11);
        spawnObstacle(30, 33, 11);
        spawnObstacle(76, 5, 11);
        spawnObstacle(33, 4, 11);
        spawnObstacle(8, 11, 11);
        spawnObstacle(12, 44, 11);
        spawnObstacle(92, 17, 11);

        spawnObstacle(49, 30, 5);
        spawnObstacle(24, 38, 5);
        spawnObstacle(15, 49, 5);
        spawnObstacle(7, 50, 5);
        spawnObstacle(10, 54, 5);
        spawnObstacle(8, 50, 5);

        spawnPlanet(0, 50, 50);
        spawnPlanet(0, 44, 48);
        spawnPlanet(0, 55, 47);
        spawnPlanet(0, 53, 42);
        spawnPlanet(0, 46, 40);
        spawnPlanet(0, 41, 44);
        // This call sits right after the spawns at (46, 40) and (41, 44) and before the one at
        // (41, 49); moving a spawnPlanet across it changes which planets it works on.
        linkLastTwoPlatforms();
        spawnPlanet(1, 41, 49);

        spawnPlanet(0, 57, 53);
        spawnPlanet(0, 60, 49);
        // The second call follows the spawns at (57, 53) and (60, 49), the same pattern as the
        // first.
        linkLastTwoPlatforms();
        spawnPlanet(3, 57, 46);

        spawnPlanet(13, 48, 52);
        // The loop runs after every spawn above, so each DepositPlanet already in otherPlanets at
        // this point gets 500; the instanceof check skips planets of any other class.
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (planet instanceof DepositPlanet) {
                ((DepositPlanet) planet).setResource(500);
            }
        }
    }


    @Override
    public void addUnits() {
        spawnUnits(25);
    }


    @Override
    public void addMinerals() {
        // The starting pack is spawned before spawnMinerals(5, 4), so these two calls create
        // minerals in that order.
        spawnStartingMineralPack();
        spawnMinerals(5, 4);
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 145;
    }
}
