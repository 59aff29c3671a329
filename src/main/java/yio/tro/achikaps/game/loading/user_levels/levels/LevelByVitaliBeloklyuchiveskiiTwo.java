/*
 * Sets up a small map with wave and palace timings, four goals, six obstacles, two deposits with
 * set resource amounts, a tight base cluster, four type 12 planets away from it, and 15 units.
 * addPlanets stores fourteen base planets in fields so that addMinerals can target each one.
 * addMinerals must therefore run after addPlanets; otherwise each call gets a null planet. The map
 * name is built from getAuthorName.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelByVitaliBeloklyuchiveskiiTwo extends AbstractUserLevel{

    /**
     * Each of these fourteen fields is assigned once in addPlanets and read only in addMinerals.
     */
    private Planet storage, bottomPlatform, topPlatform, meatgrinder;
    private Planet palace, factory1, factory2, topTurret, bottomTurret;
    private Planet topFarm, bottomFarm, mine, lab, altar;


    @Override
    public String getMapName() {
        // Appends " 2" to whatever getAuthorName returns.
        return getAuthorName() + " 2";
    }


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = false;
        GameRules.enemiesEnabled = true;
        GameRules.firstWaveNumber = 5;
        GameRules.waveDelta = 300;
        GameRules.maxWaveDelay = 6120;
        GameRules.minWaveDelay = 4260;
        GameRules.palaceFirstCount = 2;
        GameRules.palaceDelta = 720;
        GameRules.palaceMaxDelay = 2520;
        GameRules.palaceMinDelay = 1800;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(4);
        goals[0] = new GoalSacrificeMinerals(5, 35);
        goals[1] = new GoalSacrificeMinerals(4, 35);
        goals[2] = new GoalDiscoverMonuments(4);
        goals[3] = new GoalSurviveWaves(7);
        endGoals();
    }


    @Override
    public void addPlanets() {
        // All six obstacles share the same third argument, 49, and differ only in position.
        spawnObstacle(35.2, 57.7, 49);

        spawnObstacle(64.5, 56.6, 49);

        spawnObstacle(16.2, 42.0, 49);

        spawnObstacle(84.2, 39.8, 49);

        spawnObstacle(30.2, 22.5, 49);

        spawnObstacle(63.2, 25.1, 49);

        // Each cast assumes that type 2 yields a DepositPlanet; the two deposits are given 50 and
        // 70.
        Planet mineral1 = spawnPlanet(2, 24.7, 32.6);
        ((DepositPlanet) mineral1).setResource(50);

        Planet mineral2 = spawnPlanet(2, 75.6, 48.8);
        ((DepositPlanet) mineral2).setResource(70);

        topPlatform = spawnPlanet(0, 38.2, 38.5);

        bottomPlatform = spawnPlanet(0, 43.5, 33.3);

        storage = spawnPlanet(8, 42.0, 39.2);

        topTurret = spawnPlanet(10, 39.0, 40.9);

        factory1 = spawnPlanet(1, 35.4, 40.0);

        topFarm = spawnPlanet(5, 34.9, 37.3);

        meatgrinder = spawnPlanet(6, 37.5, 36.4);

        lab = spawnPlanet(9, 40.0, 33.1);

        mine = spawnPlanet(3, 45.2, 35.4);

        factory2 = spawnPlanet(1, 47.1, 33.2);

        bottomTurret = spawnPlanet(10, 44.9, 31.3);

        bottomFarm = spawnPlanet(5, 41.7, 31.0);

        palace = spawnPlanet(13, 43.0, 37.1);

        altar = spawnPlanet(11, 43.3, 30.2);

        // These four type 12 planets are not kept in fields, so addMinerals cannot reach them.
        spawnPlanet(12, 47.6, 20.7);

        spawnPlanet(12, 73.1, 33.1);

        spawnPlanet(12, 26.1, 49.7);

        spawnPlanet(12, 49.2, 54.5);

    }


    @Override
    public void addUnits() {
        spawnUnits(15);
    }


    @Override
    public void addMinerals() {
        // Several planets get two calls with different first arguments; for example, storage gets
        // (4, 2) and (1, 12). All 22 calls go to the fourteen stored planets, and each of those
        // planets gets at least one.
        spawnMinerals(topPlatform, 2, 2);
        spawnMinerals(topPlatform, 5, 2);
        spawnMinerals(bottomPlatform, 2, 3);
        spawnMinerals(bottomPlatform, 1, 1);
        spawnMinerals(storage, 4, 2);
        spawnMinerals(storage, 1, 12);
        spawnMinerals(factory1, 2, 5);
        spawnMinerals(factory2, 2, 5);
        spawnMinerals(topFarm, 2, 4);
        spawnMinerals(topFarm, 1, 1);
        spawnMinerals(bottomFarm, 2, 5);
        spawnMinerals(meatgrinder, 2, 4);
        spawnMinerals(topTurret, 2, 6);
        spawnMinerals(bottomTurret, 2, 5);
        spawnMinerals(bottomTurret, 1, 1);
        spawnMinerals(palace, 4, 2);
        spawnMinerals(palace, 2, 7);
        spawnMinerals(mine, 2, 3);
        spawnMinerals(mine, 1, 1);
        spawnMinerals(lab, 2, 3);
        spawnMinerals(lab, 1, 2);
        spawnMinerals(altar, 2, 3);
    }


    @Override
    public String getAuthorName() {
        return "Anton Petrovsky";
    }


    @Override
    public String getMapKey() {
        return "anton_petrovsky2";
    }
}
