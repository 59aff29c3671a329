/*
 * Sets up a map of size 2 with electricity on, enemies off and one goal: discovering four
 * monuments. Most planets are type 2, and several are cast to DepositPlanet so their resource type
 * or amount can be changed. One dense cluster sits near x 95 to 100 and y 96 to 100, and a deposit
 * pair sits near 45, 50. The player starts with one unit and three calls to spawnMinerals.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;

public class LevelByDavideMessina extends AbstractUserLevel{
    @Override
    public String getMapName() {
        return getAuthorName();
    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.electricityEnabled = true;
    }


    @Override
    public void setupMapSize() {
        mapSize = 2;
    }


    @Override
    public void addGoals() {
        // The one-slot goals array is allocated directly here instead of through beginGoals, and
        // endGoals is still called after the assignment.
        goals = new AbstractGoal[1];
        goals[0] = new GoalDiscoverMonuments(4);

        endGoals();
    }


    @Override
    public void addPlanets() {
        // This corner cluster has ten type 2 spawns. The four kept in locals get resource type 1,
        // and the rest keep what spawnPlanet gave them.
        spawnPlanet(2, 98.6, 96.9);
        spawnPlanet(2, 99.5, 97.5);

        DepositPlanet depositPlanet1 = (DepositPlanet) spawnPlanet(2, 96.6, 99.7);
        depositPlanet1.setResType(1);
        spawnPlanet(2, 99.6, 98.7);
        spawnPlanet(2, 96.9, 98.0);
        DepositPlanet depositPlanet2 = (DepositPlanet) spawnPlanet(2, 97.2, 96.9);
        depositPlanet2.setResType(1);
        spawnPlanet(2, 97.3, 98.9);
        DepositPlanet depositPlanet3 = (DepositPlanet) spawnPlanet(2, 95.6, 97.9);
        depositPlanet3.setResType(1);
        DepositPlanet depositPlanet4 = (DepositPlanet) spawnPlanet(2, 98.3, 98.0);
        depositPlanet4.setResType(1);
        spawnPlanet(2, 95.6, 99.0);

        // Both central deposits, this one and the one at 44.7, 50.1, get 500 resource, and only
        // this one also gets type 1.
        DepositPlanet depositPlanet6 = (DepositPlanet) spawnPlanet(2, 45.6, 51.5);
        depositPlanet6.setResource(500);
        depositPlanet6.setResType(1);

        spawnPlanet(2, 67.3, 96.2);
        spawnPlanet(2, 87.3, 72.6);
        spawnPlanet(2, 84.9, 53.7);
        spawnPlanet(2, 86.3, 17.1);
        spawnPlanet(2, 7.5, 22.8);
        spawnPlanet(2, 33.5, 25.9);
        spawnPlanet(2, 67.1, 13.5);
        spawnPlanet(2, 40.2, 6.2);
        spawnPlanet(2, 13, 69.8);

        spawnPlanet(2, 34.4, 40.5);
        spawnPlanet(2, 73.8, 34.6);

        DepositPlanet depositPlanet5 = (DepositPlanet) spawnPlanet(2, 44.7, 50.1);
        depositPlanet5.setResource(500);

        spawnPlanet(2, 60.6, 49);
        spawnPlanet(2, 20, 51.7);
        spawnPlanet(2, 57, 26.7);
        spawnPlanet(2, 17.3, 35.0);

        spawnPlanet(2, 90, 44.7);
        spawnPlanet(2, 63.3, 68.1);
        spawnPlanet(2, 42.3, 84.0);
        spawnPlanet(2, 36.6, 69.4);
        spawnPlanet(2, 70.8, 81.1);
        spawnPlanet(2, 15.9, 92.3);

        // Four obstacles with third value 50 are placed near the corner at x 1 to 19 and y 0 to
        // 11.
        spawnObstacle(19.2, 7.0, 50);
        spawnObstacle(1.2, 11.4, 50);
        spawnObstacle(2.2, 3.0, 50);
        spawnObstacle(10.9, 0.7, 50);

        spawnPlanet(18, 0.9, 98.0);
        spawnPlanet(22, 2.9, 98.2);
        spawnPlanet(22, 99, 0.5);

        // Three obstacles with third values 30, 20 and 50 sit near the opposite corner, at x 87 to
        // 97 and y 2 to 22.
        spawnObstacle(96.7, 15.6, 30);
        spawnObstacle(94.3, 21.6, 20);
        spawnObstacle(87.1, 2.6, 50);

        spawnPlanet(12, 97.1, 2.0);
        spawnPlanet(12, 1.4, 99.2);
        spawnPlanet(12, 9.4, 7.6);

        spawnPlanet(0, 47.5, 50.2);
        spawnPlanet(0, 50.1, 50.1);

        spawnPlanet(12, 98.5, 99.4);
    }


    @Override
    public void addUnits() {
        spawnUnits(1);
    }


    @Override
    public void addMinerals() {
        spawnMinerals(0, 4);
        spawnMinerals(1, 8);
        spawnMinerals(7, 5);
    }


    @Override
    public void begin() {

    }


    @Override
    public String getAuthorName() {
        return "Casey Lund";
    }


    @Override
    public String getMapKey() {
        return "casey_lund";
    }
}
