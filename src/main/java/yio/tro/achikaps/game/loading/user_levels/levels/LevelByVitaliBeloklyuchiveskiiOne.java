/*
 * Sets up a map of size 2 with explicit wave and palace timings and five goals that mix monuments,
 * mineral sacrifice, surviving waves and unit building. The start is dense in one corner. Planets
 * are placed one by one at fixed coordinates, and one deposit gets a resource amount through a
 * cast. Then 25 units are spawned, and addMinerals is left empty. The map name is derived from
 * getAuthorName, so changing that string also renames the map.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelByVitaliBeloklyuchiveskiiOne extends AbstractUserLevel{

    @Override
    public String getMapName() {
        // Appends " 1" to whatever getAuthorName returns.
        return getAuthorName() + " 1";
    }


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = false;
        GameRules.enemiesEnabled = true;
        // Both waves and palace get an explicit first value, delta and delay range here, unlike
        // levels that leave some of these as GameRules holds them.
        GameRules.firstWaveNumber = 6;
        GameRules.waveDelta = 600;
        GameRules.maxWaveDelay = 6300;
        GameRules.minWaveDelay = 5100;
        GameRules.palaceFirstCount = 5;
        GameRules.palaceDelta = 600;
        GameRules.palaceMaxDelay = 2100;
        GameRules.palaceMinDelay = 1500;
    }


    @Override
    public void setupMapSize() {
        mapSize = 2;
    }


    @Override
    public void addGoals() {
        beginGoals(5);
        goals[0] = new GoalDiscoverMonuments(4);
        // The two sacrifice goals differ only in their first argument, 5 versus 3.
        goals[1] = new GoalSacrificeMinerals(5, 30);
        goals[2] = new GoalSacrificeMinerals(3, 30);
        goals[3] = new GoalSurviveWaves(10);
        goals[4] = new GoalBuildUnits(40);
        endGoals();
    }


    @Override
    public void addPlanets() {
        ((DepositPlanet) spawnPlanet(2, 28.8, 83.1)).setResource(100);

        spawnPlanet(0, 1.3, 95.0);

        spawnPlanet(0, 7.4, 96.2);

        spawnPlanet(0, 9.5, 99.5);

        spawnPlanet(0, 11.8, 93.4);

        spawnPlanet(0, 16.3, 90.7);

        spawnPlanet(10, 13.6, 94.5);

        spawnPlanet(10, 10.2, 92.3);

        spawnPlanet(10, 1.0, 93.4);

        spawnPlanet(10, 11.9, 99.5);

        spawnPlanet(0, 20.8, 87.8);

        spawnPlanet(0, 25.5, 85.0);

        spawnPlanet(3, 27.2, 84.0);

        spawnPlanet(10, 27.0, 86.2);

        spawnPlanet(10, 24.2, 83.7);

        spawnPlanet(10, 22.4, 89.1);

        spawnPlanet(10, 18.1, 91.9);

        spawnPlanet(10, 19.2, 86.6);

        spawnPlanet(10, 14.3, 89.6);

        spawnPlanet(12, 1.8, 88.4);

        spawnPlanet(12, 20.1, 98.9);

        spawnPlanet(12, 1.4, 81.0);

        spawnPlanet(12, 31.5, 99.0);

        // These four planets use the overload with a false flag, unlike the planets around them.
        spawnPlanet(1, 1.6, 97.0, false);

        spawnPlanet(5, 5.4, 99.4, false);

        spawnPlanet(6, 3.9, 96.7, false);

        spawnPlanet(9, 6.6, 98.3, false);

        spawnPlanet(13, 6.4, 94.4);

        spawnPlanet(11, 7.9, 95.0);

    }


    @Override
    public void addUnits() {
        spawnUnits(25);
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public String getAuthorName() {
        return "Anton Petrovsky";
    }


    @Override
    public String getMapKey() {
        return "anton_petrovsky1";
    }
}
