/*
 * Builds a second hook-based user level on AbstractUserLevel, with map size 1, wave and palace
 * rules written to static GameRules fields, and seven scenario goals registered in order. It also
 * restores a starting layout from a packed string and spawns a count of 5 units. Compared with the
 * pest control level, it starts palaces from a non-zero count and uses a short wave delta. Its
 * goal list mixes building, combat, survival, deposit, monument and mineral targets.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildPlanets;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class UlevPlanetDevelopment extends AbstractUserLevel {
    @Override
    public void setupMapSize() {
        this.mapSize = 1;
    }


    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = false;
        GameRules.firstWaveNumber = 0;
        // waveDelta is a plain 92 here. Both delay pairs reuse 7200 (2 * 60 * 60) and 10800 (3 *
        // 60 * 60), so waves and palaces share the same bounds.
        GameRules.waveDelta = 92;
        GameRules.minWaveDelay = 2 * 60 * 60;
        GameRules.maxWaveDelay = 3 * 60 * 60;
        // Starts from 50 rather than the 0 used by the pest control level, while palaceDelta drops
        // to 75.
        GameRules.palaceFirstCount = 50;
        GameRules.palaceDelta = 75;
        GameRules.palaceMinDelay = 2 * 60 * 60;
        GameRules.palaceMaxDelay = 3 * 60 * 60;
    }


    @Override
    public void addGoals() {
        // Seven slots, indices 0 to 6, are each filled once before endGoals. Adding a goal means
        // raising this count together with the new index.
        beginGoals(7);

        goals[0] = new GoalBuildPlanets(26);

        goals[1] = new GoalBuildUnits(20);

        goals[2] = new GoalSurviveWaves(26);

        goals[3] = new GoalKillEnemies(30);

        goals[4] = new GoalCaptureDeposits(3);

        goals[5] = new GoalDiscoverMonuments(2);

        // The only goal here built with two arguments; the other goals each take one.
        goals[6] = new GoalSacrificeMinerals(9, 19);

        endGoals();
    }


    @Override
    public void addPlanets() {
        // Uses the same packed restoreBase format as the pest control level, with '#' between
        // groups, but ends with a single trailing '#'.
        restoreBase("2 8 59.0 5.2 2000 0,2 9 23.7 52.9 400 1,2 10 29.6 60.0 1000 0,23 11 99.9 7.6 ,23 12 96.8 6.1 ," +
                "23 13 93.1 3.7 ,23 14 96.5 4.5 ,23 15 91.5 0.7 ,14 16 87.2 6.1 5,14 17 86.8 4.8 5,14 18 89.2 6.5 11," +
                "14 19 96.0 9.7 12,14 20 87.1 3.5 8,14 21 86.6 0.4 9,14 22 98.6 11.8 6,14 23 71.4 88.4 21," +
                "14 24 74.2 79.6 25,14 25 86.0 74.9 23,14 26 79.4 96.1 23,14 27 74.4 91.9 7,14 28 67.6 82.7 5," +
                "14 29 67.5 85.1 7,14 30 79.0 74.6 5,14 31 92.2 87.5 14,14 32 95.8 94.7 18,14 33 92.3 97.0 26," +
                "14 34 89.1 81.1 14,14 35 90.7 84.4 5,0 0 32.5 55.9 ,0 1 41.4 57.3 ,10 2 34.4 57.9 ,10 3 43.9 55.9 ," +
                "10 4 43.0 59.2 ,16 5 44.1 57.8 ,12 6 83.1 82.4 ,12 7 95.1 1.9 ," +
                "#1 4 0,1 3 0,0 2 0,0 1 0,1 5 0,#0>0 0 ,5>1 7 7 ," +
                "#3 30.8 52.5,3 44.8 61.1,3 37.0 53.2,3 34.8 60.6,#");
    }


    @Override
    public void addUnits() {
        spawnUnits(5);
    }


    @Override
    public String getAuthorName() {
        return "Ansel Varga";
    }


    @Override
    public String getMapName() {
        return "Planet development";
    }


    @Override
    public String getMapKey() {
        return "planet_development";
    }
}
