/*
 * Builds a small defence map with enemies on, electricity off and a single goal of surviving five
 * waves. addPlanets lays obstacles roughly between x 27 and 63 and y 32 and 61, places planets
 * among them and keeps two of those planets in fields. addMinerals then puts minerals on exactly
 * those two planets, so it has to run after addPlanets.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelByDanilPakhomov extends AbstractUserLevel{

    /**
     * Both fields are assigned in addPlanets and read in addMinerals, and they stay null until
     * addPlanets has run.
     */
    private Planet storage;
    private Planet ammunition;


    @Override
    public String getMapName() {
        return getAuthorName();
    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = true;
        GameRules.electricityEnabled = false;
        // Waves start at number 5 with a step of 60, bounded by 1200 above and 0 below.
        GameRules.firstWaveNumber = 5;
        GameRules.waveDelta = 60;
        GameRules.maxWaveDelay = 1200;
        GameRules.minWaveDelay = 0;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        beginGoals(1);
        goals[0] = new GoalSurviveWaves(5);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnObstacle(60.2, 45.2, 10);
        spawnObstacle(58.4, 36.2, 10);
        spawnObstacle(46.9, 32.2, 10);
        spawnObstacle(36, 35.3, 10);
        spawnObstacle(30.2, 44.2, 10);
        spawnObstacle(32.2, 39.7, 10);
        spawnObstacle(40.7, 32.6, 10);
        spawnObstacle(52.8, 32.6, 10);
        spawnObstacle(60.7, 40.9, 10);

        // The cast relies on type 2 producing a DepositPlanet, and this one is given 50 resource.
        DepositPlanet depositPlanet4 = (DepositPlanet) spawnPlanet(2, 44.5, 39.7);
        depositPlanet4.setResource(50);

        spawnPlanet(18, 93.6, 96.5);

        spawnObstacle(31, 55.5, 10);
        spawnObstacle(30, 49.1, 10);
        spawnObstacle(37.3, 61, 10);
        spawnObstacle(47.4, 60.8, 10);
        spawnObstacle(57.1, 57.4, 10);
        spawnObstacle(59.8, 51.3, 10);
        spawnObstacle(52.3, 58.9, 10);
        spawnObstacle(42.7, 60.9, 10);
        spawnObstacle(34, 58.2, 10);
        spawnObstacle(27.3, 52.4, 10);
        spawnObstacle(62.1, 54.7, 10);
        spawnObstacle(63.4, 48.1, 10);

        spawnPlanet(0, 47.1, 45.3);
        storage = spawnPlanet(8, 45.3, 50.3);
        spawnPlanet(0, 40.6, 45.5);

        // These five spawns use the four-argument spawnPlanet with false, while every other planet
        // in this method uses the three-argument form.
        spawnPlanet(16, 49.5, 60.3, false);
        spawnPlanet(16, 32.7, 56.8, false);
        spawnPlanet(16, 39.9, 61.4, false);
        spawnPlanet(16, 55, 58.3, false);
        spawnPlanet(16, 60.6, 53.9, false);

        ammunition = spawnPlanet(20, 37.3, 44.4);
    }


    @Override
    public void addUnits() {
        spawnUnits(9);
    }


    @Override
    public void addMinerals() {
        // This form names the target planet first, unlike the two-argument spawnMinerals used in
        // the other levels.
        spawnMinerals(ammunition, 8, 9);

        spawnMinerals(storage, 1, 5);
        spawnMinerals(storage, 0, 2);
    }


    @Override
    public String getAuthorName() {
        return "Robin Hale";
    }


    @Override
    public String getMapKey() {
        return "robin_hale";
    }
}
