/*
 * Hand-placed user map of size 2 with enemy waves on. Obstacles surround a central starting group
 * of type-0 planets beside two large deposits, with other planet types around it. The level spawns
 * 40 units and a fixed mineral stock and sets five goals.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelByBartWisialowskiOne extends AbstractUserLevel {

    @Override
    public String getMapName() {
        return getAuthorName() + " 1";
    }


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = true;
        GameRules.enemiesEnabled = true;
        // The first wave number is 50 and the wave delta 1800, with the wave delay between 3600
        // and 7200. The palace fields follow the same pattern: count 1, delta 600, delay 1200 to
        // 7200.
        GameRules.firstWaveNumber = 50;
        GameRules.waveDelta = 1800;
        GameRules.maxWaveDelay = 7200;
        GameRules.minWaveDelay = 3600;
        GameRules.palaceFirstCount = 1;
        GameRules.palaceDelta = 600;
        GameRules.palaceMaxDelay = 7200;
        GameRules.palaceMinDelay = 1200;
    }


    @Override
    public void setupMapSize() {
        mapSize = 2;
    }


    @Override
    public void addGoals() {
        // Five slots, indices 0 to 4, are all filled before endGoals.
        beginGoals(5);
        goals[0] = new GoalSurviveWaves(3);
        goals[1] = new GoalSacrificeMinerals(5, 20);
        goals[2] = new GoalBuildUnits(60);
        goals[3] = new GoalKillEnemies(100);
        goals[4] = new GoalDiscoverMonuments(1);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnObstacle(93.3, 13.5, 12);
        spawnObstacle(78.3, 87.8, 12);
        spawnObstacle(78.1, 58.3, 12);
        spawnObstacle(29.9, 71.8, 25);
        spawnObstacle(13.8, 44.1, 25);
        spawnObstacle(19.3, 88.8, 37);
        spawnObstacle(60.8, 83.2, 37);
        spawnObstacle(85.6, 43.9, 37);

        spawnObstacle(36.1, 46.9, 12);
        spawnObstacle(39.5, 61.1, 12);
        spawnObstacle(61.2, 65.9, 12);

        spawnObstacle(67.7, 20.1, 25);
        spawnObstacle(30.4, 21.1, 25);
        // Both deposits are cast from type-2 spawns and get 250 each, 500 in total, ten times the
        // largest deposit in the fourth map.
        DepositPlanet depositPlanet = (DepositPlanet) spawnPlanet(2, 47.2, 33.2);
        depositPlanet.setResource(250);
        depositPlanet = (DepositPlanet) spawnPlanet(2, 48.2, 33.5);
        depositPlanet.setResource(250);
        Planet primePlanet = spawnPlanet(0, 41.2, 33.2);
        spawnPlanet(0, 44.8, 36.2);
        Planet eastPlanet = spawnPlanet(0, 50.3, 34.7);
        Planet southEastPlanet = spawnPlanet(0, 50.1, 30.7);
        Planet southWestPlanet = spawnPlanet(0, 43.9, 29.7);
        // primePlanet and eastPlanet are each linked to bufferPlanet rather than to each other, so
        // they connect through it.
        Planet bufferPlanet = spawnPlanet(0, 46.1, 33.1);
        Planet.linkPlanets(primePlanet, bufferPlanet);
        Planet.linkPlanets(eastPlanet, bufferPlanet);
        // The two southern planets are linked only to each other, not to the buffer.
        Planet.linkPlanets(southEastPlanet, southWestPlanet);
        spawnPlanet(8, 48.5, 32.6);

        spawnPlanet(3, 46.6, 34.2);
        spawnPlanet(13, 39.1, 33.3);

        spawnPlanet(12, 83.6, 75.4);
        spawnPlanet(12, 18.6, 76.4);

        spawnPlanet(17, 50.6, 30.5);
    }


    @Override
    public void addUnits() {
        spawnUnits(40);
    }


    @Override
    public void addMinerals() {
        // The second arguments of these calls add up to 21.
        spawnMinerals(1, 9);
        spawnMinerals(5, 4);
        spawnMinerals(4, 2);
        spawnMinerals(3, 1);
        spawnMinerals(7, 2);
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
        return "tom_ferrow1";
    }
}
