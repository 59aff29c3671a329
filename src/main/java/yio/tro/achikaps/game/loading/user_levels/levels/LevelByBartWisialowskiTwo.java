/*
 * Sets up one fixed user map. GameRules switches and timing values come first, then a map size,
 * four goals, planets and obstacles placed by coordinates, a starting unit count and starting
 * minerals. Each override fills in one piece that AbstractUserLevel asks for, and the level keeps
 * no state of its own. The rule values go into static fields of GameRules, so they hold for
 * whatever reads GameRules after this runs.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelByBartWisialowskiTwo extends AbstractUserLevel{
    @Override
    public String getMapName() {
        // The display name is the author name plus a space and 2, so it follows any change to
        // getAuthorName.
        return getAuthorName() + " 2";
    }


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = true;
        GameRules.enemiesEnabled = true;
        GameRules.firstWaveNumber = 1;
        // Timing values are written as multiples of 60: the wave step is 4 * 60 = 240, the upper
        // bound 180 * 60 = 10800 and the lower bound 20 * 60 = 1200.
        GameRules.waveDelta = 4 * 60;
        GameRules.maxWaveDelay = 180 * 60;
        GameRules.minWaveDelay = 20 * 60;
        GameRules.palaceFirstCount = 1;
        // The palace block repeats the wave block value for value, except that its step is 3 * 60
        // = 180 rather than 240.
        GameRules.palaceDelta = 3 * 60;
        GameRules.palaceMaxDelay = 180 * 60;
        GameRules.palaceMinDelay = 20 * 60;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        // Goal indices 0 to 3 are assigned below, so the count passed here and those assignments
        // have to change together.
        beginGoals(4);
        goals[0] = new GoalBuildUnits(100);
        goals[1] = new GoalDiscoverMonuments(10);
        goals[2] = new GoalSurviveWaves(20);
        goals[3] = new GoalSacrificeMinerals(5, 30);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnPlanet(18, 70, 80.2);
        spawnPlanet(18, 74.2, 79.8);
        spawnPlanet(18, 78.1, 78.8);

        spawnPlanet(2, 91.4, 49.1);

        // The cast only works if spawnPlanet returns a DepositPlanet for type 2. Only the four
        // deposits kept in locals get their resource set to 150, and the other type 2 spawns keep
        // whatever spawnPlanet gave them.
        DepositPlanet depositPlanet2 = (DepositPlanet) spawnPlanet(2, 71.4, 45.7);
        depositPlanet2.setResource(150);

        spawnPlanet(2, 18.3, 5.6);
        spawnPlanet(2, 25.7, 9.2);
        spawnPlanet(2, 53.3, 2.7);
        spawnPlanet(2, 61.9, 2.2);

        DepositPlanet depositPlanet1 = (DepositPlanet) spawnPlanet(2, 20.0, 61.6);
        depositPlanet1.setResource(150);
        DepositPlanet depositPlanet3 = (DepositPlanet) spawnPlanet(2, 8.7, 52.9);
        depositPlanet3.setResource(150);
        spawnPlanet(2, 93.0, 22.9);
        DepositPlanet depositPlanet4 = (DepositPlanet) spawnPlanet(2, 37.0, 51.9);
        depositPlanet4.setResource(150);
        spawnPlanet(2, 67.6, 16.3);

        // Obstacles take x, y and a third value, and here they are grouped by that value: 5, 10,
        // 15 and 20.
        spawnObstacle(21.1, 75.5, 5);
        spawnObstacle(75.9, 86.7, 5);
        spawnObstacle(21.4, 23.2, 5);
        spawnObstacle(49.0, 39.1, 5);

        spawnObstacle(40, 36.5, 10);
        spawnObstacle(15.2, 67.5, 10);
        spawnObstacle(61.6, 83.6, 15);
        spawnObstacle(81.0, 25.3, 15);

        spawnObstacle(45.1, 45.0, 20);

        spawnPlanet(2, 84.1, 9.6);
        spawnPlanet(2, 10.6, 13.6);
        spawnObstacle(72.4, 24.4, 5);
        spawnObstacle(90.8, 68.7, 10);

        // Planet types other than 2 are placed from here on, with a tight group between x 50.9 and
        // 66.2 and y 10.2 and 23.7.
        spawnPlanet(12, 35.3, 11.2);

        spawnPlanet(0, 51.8, 21.7);
        spawnPlanet(13, 50.9, 23.7);
        spawnPlanet(0, 56.2, 18.1);
        spawnPlanet(0, 63, 15.8);

        spawnPlanet(10, 53.7, 22.8);
        spawnPlanet(3, 65.5, 15.9);
        spawnPlanet(0, 66.2, 11.8);

        spawnPlanet(12, 17.7, 42.5);
        spawnPlanet(12, 19.8, 83.3);
        spawnPlanet(12, 55.5, 93.2);
        spawnPlanet(10, 63.1, 17.5);
        spawnPlanet(17, 56.4, 17.4);
        spawnPlanet(1, 60.9, 13.9);
        spawnPlanet(12, 84.7, 83.2);
        spawnPlanet(8, 66.2, 10.2);
        spawnPlanet(12, 76.5, 27.3);
        spawnPlanet(12, 92.8, 60.3);

        spawnPlanet(12, 44.4, 52);
        spawnPlanet(12, 41.6, 66.3);
        spawnPlanet(12, 79.4, 47.2);

        spawnPlanet(12, 5.2, 22.6);
        spawnPlanet(12, 11.1, 57.8);
    }


    @Override
    public void addUnits() {
        // The player starts with 20 units, placed by the base class.
        spawnUnits(20);
    }


    @Override
    public void addMinerals() {
        spawnMinerals(1, 9);
        spawnMinerals(5, 3);
        spawnMinerals(4, 2);
        spawnMinerals(7, 2);
        spawnMinerals(3, 1);
        spawnMinerals(0, 3);
    }


    @Override
    public String getAuthorName() {
        return "Alex Fenwick";
    }


    @Override
    public String getMapKey() {
        return "alex_fenwick2";
    }
}
