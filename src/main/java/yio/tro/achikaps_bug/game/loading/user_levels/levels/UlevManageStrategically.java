/*
 * Defines one user level by overriding the base level's hooks for goals, map layout, starting
 * units, identifying strings, game rules and map size. Most hooks return nothing: they call
 * inherited helpers or write to the static GameRules fields and the inherited mapSize field.
 */
package yio.tro.achikaps_bug.game.loading.user_levels.levels;

import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps_bug.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps_bug.game.scenario.goals.GoalBuildPlanets;
import yio.tro.achikaps_bug.game.scenario.goals.GoalCaptureDeposits;
import yio.tro.achikaps_bug.game.scenario.goals.GoalSurviveWaves;

public class UlevManageStrategically extends AbstractUserLevel{
    @Override
    public void addGoals() {
        // Builds three goal objects (2 deposits to capture, 5 waves to survive, 10 planets to
        // build) and passes them together as one array to makeGoalsEasily.
        makeGoalsEasily(new AbstractGoal[]{new GoalCaptureDeposits(2), new GoalSurviveWaves(5), new GoalBuildPlanets(10)});
    }

    @Override
    public void addPlanets() {
        // The whole layout comes from this single serialized string passed to restoreBase, so
        // changing the map means replacing the string rather than editing code here.
        restoreBase("14 4 32.1 40.0 11,14 5 49.6 40.5 4,14 6 39.2 43.0 14,14 7 49.6 42.2 0,14 8 45.4 42.9 4,2 9 1.3 1.5 999999 1,2 10 68.6 84.6 200 0,33 11 9.2 15.0 ,32 12 4.1 12.9 ,31 13 4.2 16.9 ,23 14 4.1 23.6 ,23 15 10.5 22.2 ,23 16 10.8 27.4 ,14 17 69.9 30.2 4,14 18 16.7 11.5 4,14 19 41.1 12.6 4,14 20 25.3 32.3 4,14 21 97.2 67.4 4,14 22 74.1 74.2 4,14 23 60.1 97.7 25,14 24 96.3 1.2 7,14 25 85.0 11.8 4,14 26 81.7 47.9 4,14 27 60.1 26.6 4,14 28 91.2 24.1 4,14 29 62.2 15.2 4,14 30 94.9 34.6 4,14 31 71.8 5.9 4,14 32 97.1 15.0 4,14 33 92.6 4.2 4,14 34 13.9 78.3 100,14 35 87.5 94.1 31,0 0 80.1 69.3 ,0 1 84.5 78.4 ,0 2 71.6 80.3 ,17 3 82.7 77.8 ,#1 3 0,1 2 1,0 1 1,#0>7 10 0 7 7 ,1>10 1 1 1 1 1 1 1 1 ,2>7 7 0 ,3>7 ,##l 0 1-,l 1 5-1-,p 0 1-1-1-1-1-15-15-,p 1 1-1-1-1-1-15-15-,p 3 1-1-1-1-1-15-15-,p 5 1-1-1-1-1-15-15-,p 6 1-1-1-1-1-15-15-,p 7 1-1-1-1-1-15-15-,p 8 1-1-1-1-1-15-15-,p 9 1-1-1-1-1-15-15-,p 10 1-1-1-1-1-15-15-,p 11 1-1-1-1-1-15-15-,p 13 1-1-1-1-1-15-15-,p 16 1-1-1-1-1-15-15-,p 17 1-1-1-1-1-15-15-,p 19 1-1-1-1-1-15-15-,p 20 1-1-1-1-1-15-15-,p 21 1-1-1-1-1-15-15-,p 24 1-1-1-1-1-15-15-,p 25 1-1-1-1-1-15-15-,p 27 1-1-1-1-1-15-15-,p 28 1-1-1-1-1-15-15-,p 29 1-1-1-1-1-15-15-,p 30 1-1-1-1-1-15-15-,p 35 1-1-1-1-1-15-15-,p 36 1-1-1-1-1-15-15-,p 37 1-1-1-1-1-15-15-,p 38 1-1-1-1-1-15-15-,#3 3 1 4,0 4 1 5,0 0 0 4 3 6,8 7 5 10,#");
    }

    @Override
    public void addUnits() {
        spawnUnits(3);
    }

    @Override
    public String getAuthorName() {
        return "Level Crafter";
    }

    @Override
    public String getMapKey() {
        // The key is a fixed lower-case identifier, separate from the display name returned below,
        // so renaming the level does not need to change it.
        return "manage_strategically";
    }

    @Override
    public String getMapName() {
        return "Manage strategically";
    }

    @Override
    public void setupGameRules() {
        // These fields are static, so the values written here stay in effect after this level
        // unless other code overwrites them.
        GameRules.electricityEnabled = true;
        GameRules.firstWaveNumber = 0;
        GameRules.waveDelta = 619;
        // The maximum wave delay of 25200 is 3.5 times the minimum of 7200.
        GameRules.minWaveDelay = 7200;
        GameRules.maxWaveDelay = 25200;
        // A first palace count of 50 is set, while the palace delta and both palace delays are set
        // to zero.
        GameRules.palaceFirstCount = 50;
        GameRules.palaceDelta = 0;
        GameRules.palaceMinDelay = 0;
        GameRules.palaceMaxDelay = 0;
    }

    @Override
    public void setupMapSize() {
        mapSize = 0;
    }
}
