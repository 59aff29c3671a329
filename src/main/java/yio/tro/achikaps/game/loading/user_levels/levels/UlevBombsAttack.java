/*
 * Describes a small user level through AbstractUserLevel hooks. It writes wave and palace timing
 * into the static GameRules fields, sets the map size, loads a serialized base with restoreBase,
 * spawns a fixed number of units and registers one goal. Only the GameRules fields assigned here
 * are touched; enemiesEnabled, for example, is not set.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.GoalDestroyEnemyBase;

public class UlevBombsAttack extends AbstractUserLevel {

    @Override
    public void setupGameRules() {
        GameRules.electricityEnabled = false;
        GameRules.firstWaveNumber = 2;
        GameRules.waveDelta = 1206;
        // These delays add fixed offsets to waveDelta instead of multiplying it: 1206 + 1250 =
        // 2456 and 1206 + 2411 = 3617. waveDelta must be assigned before these two lines.
        GameRules.minWaveDelay = GameRules.waveDelta + 1250;
        GameRules.maxWaveDelay = GameRules.waveDelta + 2411;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceDelta = 720;
        // The palace values are 2 × 720 = 1440 and 3 × 720 = 2160.
        GameRules.palaceMinDelay = 2 * GameRules.palaceDelta;
        GameRules.palaceMaxDelay = 3 * GameRules.palaceDelta;
    }

    @Override
    public void setupMapSize() {
        mapSize = 1;
    }

    @Override
    public void addGoals() {
        // A single goal slot is filled between the begin and end calls. Its index 0 matches the
        // count of 1 passed to beginGoals.
        beginGoals(1);
        goals[0] = new GoalDestroyEnemyBase();
        endGoals();
    }

    @Override
    public void addPlanets() {
        // This base string has no 'l' or 'p' entries, and it ends with '##', which leaves the last
        // two sections empty.
        restoreBase(
                "2 11 50.7 51.2 100 0,23 12 90.8 96.1 ,18 13 91.5 93.7 ," +
                  "0 0 47.3 47.6 ,3 1 50.3 48.8 ,1 2 44.1 48.6 ,5 3 44.3 46.5 ," +
                  "0 4 46.5 43.4 ,6 5 43.9 44.9 ,9 6 43.1 43.0 ,0 7 47.6 38.5 ," +
                  "8 8 44.4 38.0 ,10 9 50.4 39.7 ,10 10 51.1 47.2 ," +
                  "#0 1 1,0 2 1,0 3 1,0 4 1," +
                  "4 5 1,4 6 1,4 7 1,7 8 1,7 9 1," +
                  "0 10 1,0 4 0,1 11 0," +
                  "#4>2 2 1 1 1 1 1 1 1 ," +
                  "7>0 0 0 0 0 0 0 0 0 ," +
                  "8>3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 ," +
                  "##");

    }

    @Override
    public void addUnits() {
        spawnUnits(25);
    }

    @Override
    public String getAuthorName() {
        return "Velmira";
    }

    @Override
    public String getMapKey() {
        return "bombs_attack";
    }

    @Override
    public String getMapName() {
        return "Bomb's attack";
    }
}
