/*
 * Sets up a fixed user level: it writes wave and palace timing into the static GameRules fields,
 * chooses map size 2, sets one survival goal, rebuilds the map from one serialized string and
 * spawns units. Each override either supplies constant data or makes a single call into inherited
 * helpers. The class declares no fields, so anything it affects lives in GameRules or in state
 * inherited from AbstractUserLevel.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class LevelCalledBombsAndFun extends AbstractUserLevel {


    @Override
    public void setupGameRules() {
        // GameRules fields are static, so these assignments overwrite whatever values were set
        // before. They stay in effect for any code that reads GameRules after this method returns.
        GameRules.electricityEnabled = false;
        GameRules.firstWaveNumber = 50;
        GameRules.waveDelta = 107;
        GameRules.minWaveDelay = 104;
        GameRules.maxWaveDelay = 78;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceDelta = 720;
        GameRules.palaceMinDelay = 1440;
        GameRules.palaceMaxDelay = 2160;
    }


    @Override
    public void setupMapSize() {
        // mapSize is inherited rather than declared here, and this method only stores the value
        // for code outside the class to read.
        mapSize = 2;
    }


    @Override
    public void addGoals() {
        // beginGoals takes the goal count before any slot is filled. Index 0 is the only slot
        // written, so it stays below that count of 1, and endGoals runs only after the slot holds
        // its goal.
        beginGoals(1);
        goals[0] = new GoalSurviveWaves(1);
        endGoals();
    }


    @Override
    public void addPlanets() {
        // The string is split into parts by '#'. The first and third parts hold comma-separated
        // entries, and each entry in the third part has a number before '>' followed by a
        // space-separated list. The second part holds three-number entries that each end in a
        // comma. The last part is a list of comma-ended entries before the closing '#'. Each space
        // and separator is part of the format that restoreBase reads.
        restoreBase("" +
                "0 0 49.9 50.0 " +
                ",24 1 51.9 50.1 " +
                ",24 2 47.7 49.7 " +
                ",0 3 49.3 47.1 " +
                ",0 4 52.0 48.0 " +
                ",0 5 49.4 52.9 " +
                ",0 6 52.2 52.1 " +
                ",0 7 47.4 51.4 " +
                ",8 8 53.2 49.0 " +
                ",8 9 54.5 47.9 " +
                ",8 10 47.7 47.9 " +
                ",8 11 47.6 46.6 " +
                ",8 12 53.2 50.9 " +
                ",8 13 54.5 52.1 " +
                ",8 14 46.4 50.3 " +
                ",8 15 45.7 51.4 " +
                ",0 16 50.8 47.3 " +
                ",8 17 50.3 48.4 " +
                ",#" +
                "16 17 1," +
                "4 16 1," +
                "3 16 1," +
                "6 5 1," +
                "7 15 1," +
                "7 14 1," +
                "6 13 1," +
                "6 12 1," +
                "3 11 1," +
                "3 10 1," +
                "4 9 1," +
                "4 8 1," +
                "0 2 1," +
                "0 1 1," +
                "0 3 1," +
                "0 4 1," +
                "0 5 1," +
                "0 6 1," +
                "0 7 1," +
                "#" +
                "0>10 10 10 10 10 10 10 " +
                ",1>10 10 10 10 10 10 " +
                ",2>10 10 10 10 10 10 " +
                ",3>0 0 0 0 1 1 1 1 1 " +
                ",4>0 0 0 0 1 1 1 1 1 " +
                ",5>0 0 0 0 1 1 1 1 1 " +
                ",6>0 0 0 0 1 1 1 1 1 " +
                ",7>0 0 0 0 1 1 1 1 1 " +
                ",8>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 " +
                ",9>0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 " +
                ",10>0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 " +
                ",11>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 " +
                ",12>0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 " +
                ",13>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 " +
                ",14>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 " +
                ",15>0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 " +
                ",16>5 5 5 5 5 5 5 5 5 " +
                ",17>5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 " +
                ",#" +
                "3 45.9 48.9," +
                "3 50.7 45.7," +
                "3 52.1 52.9," +
                "3 54.0 45.9," +
                "3 47.1 53.1," +
                "3 46.9 45.2," +
                "3 54.5 50.7," +
                "3 45.4 46.9," +
                "3 45.6 51.1," +
                "3 56.3 47.7," +
                "#");
    }


    @Override
    public void addUnits() {
        // Unit creation is left to the inherited spawnUnits with a count of 50, so no planet is
        // picked here, unlike in Crash Landing.
        spawnUnits(50);
    }


    @Override
    public String getAuthorName() {
        return "Tobin Marsh";
    }


    @Override
    public String getMapKey() {
        // Returns a fixed lowercase key with underscores, which is kept apart from the display
        // name returned by getMapName.
        return "bombs_and_fun";
    }


    @Override
    public String getMapName() {
        return "Bombs and Fun";
    }
}
