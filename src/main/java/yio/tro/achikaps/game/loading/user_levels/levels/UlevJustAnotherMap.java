/*
 * Builds a user level through the AbstractUserLevel hooks. It overwrites the static GameRules
 * fields with this level's values, sets mapSize to 0, fills five goals, restores planets and links
 * from one encoded string via restoreBase, and spawns units through spawnUnits. Constant author,
 * key and display strings identify the level.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.goals.GoalQuarrel;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveMosquitoes;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class UlevJustAnotherMap extends AbstractUserLevel{

    @Override
    public void setupGameRules() {
        // Electricity is switched off here. The wave and palace settings use the same three
        // figures, 720 (24 * 30), 1440 and 2160, so the two schedules are configured identically.
        // Every field is written, so nothing from an earlier level's setup remains in these static
        // values.
        GameRules.electricityEnabled = false;
        GameRules.firstWaveNumber = 0;
        GameRules.waveDelta = 24 * 30;
        GameRules.minWaveDelay = 1440;
        GameRules.maxWaveDelay = 2160;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceDelta = 24 * 30;
        GameRules.palaceMinDelay = 1440;
        GameRules.palaceMaxDelay = 2160;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        // Five goals fill slots 0 to 4, matching the count passed to beginGoals. endGoals is
        // called only after the last slot is set.
        beginGoals(5);
        goals[0] = new GoalSurviveWaves(15);
        goals[1] = new GoalKillEnemies(20);
        goals[2] = new GoalQuarrel();
        goals[3] = new GoalSurviveMosquitoes(18);
        goals[4] = new GoalBuildUnits(40);
        endGoals();
    }


    /**
     * Planets 0 to 6 have second values between 93.8 and 96.2, with first values rising from 5.4
     * to 93.9, and are linked in a chain 0-1-2-3-4-5-6. Planets 7 to 15 each link to one member of
     * that chain, and 18 and 19 link only to 15. Planets 16, 17 and 20 to 33 appear in no link.
     * Only the four code 2 entries carry extra values, and every link's third value is 0.
     */
    @Override
    public void addPlanets() {
        // planets, then the links after '#'
        restoreBase("" +
                "2 16 64.3 59.1 999999 1," +
                "2 17 55.4 60.5 999999 1," +
                "2 18 67.4 87.0 100 1," +
                "2 19 59.3 88.3 200 0," +

                "33 20 18.6 72.6 ," +
                "32 21 10.2 72.6 ," +
                "34 22 16.3 77.2 ," +
                "31 23 10.6 78.3 ," +
                "31 24 7.5 83.8 ," +

                "23 25 68.8 5.5 ," +                // 25
                "23 26 82.6 3.9 ," +                // 26
                "23 27 76.7 3.9 ," +                // 27
                "23 28 61.2 5.4 ," +                // 28
                "23 29 49.1 6.0 ," +                // 29
                "23 30 37.2 5.8 ," +                // 30
                "23 31 26.8 6.0 ," +                // 31
                "23 32 16.6 6.6 ," +                // 32
                "23 33 7.7 6.4 ," +                 // 33

                "0 0 5.4 96.2 ," +                  // 0
                "0 1 17.2 95.2 ," +                 // 1
                "0 2 33.3 95.5 ," +                 // 2
                "0 3 52.2 95.4 ," +                 // 3
                "0 4 64.0 94.3 ," +                 // 4
                "0 5 78.7 94.0 ," +                 // 5
                "0 6 93.9 93.8 ," +                 // 6
                "19 7 17.1 92.3 ," +                // 7
                "1 8 20.6 98.9 ," +                 // 8
                "5 9 33.3 90.9 ," +                 // 9
                "6 10 36.7 98.4 ," +                // 10
                "8 11 6.8 93.1 ," +                 // 11
                "10 12 51.5 91.5 ," +               // 12
                "10 13 21.8 92.1 ," +               // 13
                "10 14 78.8 90.3 ," +               // 14
                "3 15 64.8 90.4 ," +                // 15
                "#" +
                "4 15 0," +
                "5 14 0," +
                "1 13 0," +
                "3 12 0," +
                "0 11 0," +
                "2 10 0," +
                "2 9 0," +
                "1 8 0," +
                "1 7 0," +
                "5 6 0," +
                "4 5 0," +
                "3 4 0," +
                "2 3 0," +
                "1 2 0," +
                "0 1 0," +
                "15 18 0," +
                "15 19 0," +
                "###");
    }


    @Override
    public void addUnits() {
        spawnUnits(20);
    }


    @Override
    public String getAuthorName() {
        return "Pale Orchard";
    }


    /**
     * The key is lower-case and underscore-joined, separate from the display text returned by
     * getMapName.
     */
    @Override
    public String getMapKey() {
        return "just_another_map";
    }


    @Override
    public String getMapName() {
        return "Just Another Map";
    }
}
