/*
 * Hand-placed user map of size 1 with waves on from number 0. Twelve type-2 planets are scattered
 * among obstacles, and a linked type-0 starting group sits near other planet types. The level
 * spawns 8 units and a fixed mineral stock and sets four goals.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelByBartWisialowskiThree extends AbstractUserLevel {

    @Override
    public String getMapName() {
        return getAuthorName() + " 3";
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = true;
        GameRules.enemiesEnabled = true;
        GameRules.firstWaveNumber = 0;
        // A wave delta of 120 is far below the 1800 used in the first map, and the wave delay
        // stays between 7200 and 10800.
        GameRules.waveDelta = 120;
        GameRules.maxWaveDelay = 10800;
        GameRules.minWaveDelay = 7200;
        GameRules.palaceFirstCount = 1;
        GameRules.palaceDelta = 480;
        GameRules.palaceMaxDelay = 10800;
        GameRules.palaceMinDelay = 1200;
    }


    @Override
    public void addGoals() {
        // Four goals fill slots 0 to 3.
        beginGoals(4);
        goals[0] = new GoalBuildUnits(100);
        goals[1] = new GoalDiscoverMonuments(4);
        goals[2] = new GoalSurviveWaves(10);
        goals[3] = new GoalSacrificeMinerals(5, 30);
        endGoals();
    }


    @Override
    public void addPlanets() {
        // Unlike the other maps, these type-2 planets are neither cast nor given setResource, so
        // each keeps whatever resource spawnPlanet gives it.
        spawnPlanet(2, 33.8, 29.4);
        spawnPlanet(2, 89.6, 24.6);

        spawnObstacle(67.0, 75.9, 10);
        spawnPlanet(2, 53.5, 42.2);
        spawnPlanet(2, 95.4, 60.9);
        spawnPlanet(2, 44.0, 15.2);
        spawnPlanet(2, 56.5, 31.0);
        spawnPlanet(2, 16.9, 70.1);
        spawnObstacle(39.1, 9.8, 20);
        spawnObstacle(83.0, 91.1, 20);
        spawnObstacle(25.5, 78.7, 20);

        spawnObstacle(65.2, 23.7, 10);
        spawnObstacle(60.2, 58.3, 10);
        spawnObstacle(79.3, 36.9, 10);
        spawnObstacle(34.3, 32.8, 10);

        spawnPlanet(2, 20.5, 48.7);
        spawnPlanet(2, 71.9, 53.3);
        spawnPlanet(2, 40.5, 46.1);
        spawnPlanet(2, 76.7, 44.1);
        spawnPlanet(2, 69.4, 32.1);

        // Only primePlanet is kept, to link it to the planet spawned below with the extra false
        // argument. The other type-0 planets here get no explicit link.
        Planet primePlanet = spawnPlanet(0, 59.4, 40.2);
        spawnPlanet(0, 64.5, 41.9);
        spawnPlanet(0, 54.6, 40.2);
        spawnPlanet(0, 48.6, 41.1);
        spawnPlanet(0, 50.6, 36.8);
        Planet.linkPlanets(primePlanet, spawnPlanet(0, 56.9, 44.6, false));

        spawnPlanet(12, 16.7, 7.3);
        spawnPlanet(12, 96.0, 81.6);
        spawnPlanet(12, 94.7, 14.0);
        spawnPlanet(12, 5.9, 71.8);

        spawnPlanet(3, 54.9, 41.6);

        spawnPlanet(10, 53.1, 36.0);

        spawnPlanet(13, 46.3, 36.7);

        // A second type-10 planet, after the first at 53.1, 36.0.
        spawnPlanet(10, 60.4, 44.4);

        spawnPlanet(17, 55.4, 40.7);
    }


    @Override
    public void addUnits() {
        // Only 8 units here, against 20 and 40 in the other two maps.
        spawnUnits(8);
    }


    @Override
    public void addMinerals() {
        // The second arguments of these calls add up to 20.
        spawnMinerals(1, 9);
        spawnMinerals(5, 3);
        spawnMinerals(4, 2);
        spawnMinerals(7, 2);
        spawnMinerals(3, 1);
        spawnMinerals(0, 3);
    }


    @Override
    public String getAuthorName() {
        return "Tom Ferrow";
    }

    @Override
    public String getMapKey() {
        // Returns a fixed key instead of one derived from getMapName, so renaming the map keeps
        // the same key.
        return "tom_ferrow3";
    }
}
