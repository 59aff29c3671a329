/*
 * Supplies a user level with electricity off, waves starting at number 2 and a palace first count
 * of 25. It sets four goals, the last of which takes no count, rebuilds the base from packed text
 * and spawns 30 units.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalDestroyEnemyBase;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelCalledSegadors extends AbstractUserLevel{


    @Override
    public void setupGameRules() {
        // Setting this to false is needed even if it seems a default, because the static field may
        // still hold true from a previous level.
        GameRules.electricityEnabled = false;
        GameRules.firstWaveNumber = 2;
        GameRules.waveDelta = 3267;
        // The wave delay bounds span 6012 (9656 − 3644), much wider than the waveDelta of 3267.
        GameRules.minWaveDelay = 3644;
        GameRules.maxWaveDelay = 9656;
        GameRules.palaceFirstCount = 25;
        GameRules.palaceDelta = 720;
        // The palace delay bounds span 720 (2160 − 1440), equal to palaceDelta.
        GameRules.palaceMinDelay = 1440;
        GameRules.palaceMaxDelay = 2160;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        // The count 4 matches the slots 0 to 3 filled below before endGoals closes the list.
        beginGoals(4);
        goals[0] = new GoalDiscoverMonuments(7);
        goals[1] = new GoalSurviveWaves(12);
        goals[2] = new GoalKillEnemies(14);
        // GoalDestroyEnemyBase takes no argument, unlike the three counted goals before it.
        goals[3] = new GoalDestroyEnemyBase();
        endGoals();
    }


    @Override
    public void addPlanets() {
        String string = "2 10 46.1 44.2 50 1,2 11 52.7 95.8 200 0,2 12 18.5 37.7 1000 0,2 13 92.8 55.6 400 0,2 14 68.9 39.4 200 0,18 15 95.5 97.0 ,2 16 63.4 10.1 500 0," +
                "2 17 84.8 23.4 500 0,14 18 73.1 71.2 43,14 19 77.7 94.1 5,14 20 85.0 99.0 5,14 21 62.1 83.8 39,14 22 9.5 63.7 38,14 23 8.8 47.0 1,14 24 21.3 62.4 21," +
                "14 25 17.7 46.7 1,14 26 42.1 72.0 49,14 27 32.3 56.7 1,18 28 11.3 93.8 ,0 0 73.0 10.0 ,0 1 63.8 12.7 ,0 2 76.9 15.6 ,12 3 4.6 96.0 ,12 4 92.3 98.5 ,12 5 22.7 12.5 ," +
                "12 6 40.7 33.0 ,12 7 24.6 47.6 ,12 8 87.2 12.2 ,12 9 72.1 56.6 ," +
                "" +
                "#0 2 0,0 1 0,#0>1 1 1 1 2 2 1 0 0 ,2>2 ,";
        // Two '#' marks are added after the two inside the literal before restoreBase parses the
        // text.
        string += "##";
        restoreBase(string);
    }


    @Override
    public void addUnits() {
        // Requests 30 units by count only.
        spawnUnits(30);
    }


    @Override
    public String getMapKey() {
        return "segadors";
    }


    @Override
    public String getAuthorName() {
        return "Pell Varrow Quine";
    }


    @Override
    public String getMapName() {
        return "Segadors";
    }
}
