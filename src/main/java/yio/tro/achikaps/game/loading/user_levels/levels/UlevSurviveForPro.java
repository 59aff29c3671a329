/*
 * Defines a user level by overriding the setup hooks of AbstractUserLevel. addPlanets builds one
 * long text and hands it to restoreBase. setupGameRules writes static fields of GameRules, and
 * setupMapSize sets the inherited mapSize. addUnits and addGoals call inherited helpers with fixed
 * values. Because the GameRules fields are static, the values set here are seen by any code that
 * reads them after this hook runs.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildPlanets;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalMakeFriends;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeUnits;

/**
 * Declares no fields of its own; all state it touches is inherited or lives in GameRules.
 */
public class UlevSurviveForPro extends AbstractUserLevel{


    @Override
    public void addPlanets() {
        // The text is split by '#' into segments. The first holds comma-terminated entries of four
        // or six space-separated values, and its second values run through 0 to 32, each once. The
        // second holds triples. The third holds index>list entries. An empty segment follows
        // between two adjacent '#'. Then come entries starting with l or p and a dash-terminated
        // list, and finally pairs.
        String baseString = "" +
                "33 23 45.7 77.4 ," +
                "32 24 42.1 76.3 ," +
                "31 25 43.8 79.7 ," +
                "34 26 37.8 79.5 ," +
                "23 27 90.7 1.3 ," +
                "18 28 91.2 4.4 ," +
                "" +
                "2 29 31.0 60.3 999999 1," +
                "2 30 30.8 52.5 999999 1," +
                "2 31 43.4 50.7 999999 0," +
                "2 32 42.1 58.0 999999 0," +
                "" +
                "0 0 51.0 53.8 ," +
                "0 1 37.2 54.5 ," +
                "0 2 62.8 53.7 ," +
                "0 3 74.5 53.8 ," +
                "0 4 84.2 54.9 ," +
                "0 5 25.4 55.8 ," +
                "0 6 14.1 56.5 ," +
                "0 7 5.0 56.0 ," +
                "8 8 24.0 58.2 ," +
                "8 9 51.2 57.8 ," +
                "8 10 63.7 57.2 ," +
                "8 11 74.8 57.5 ," +
                "8 12 83.8 58.5 ," +
                "8 13 85.4 52.0 ," +
                "8 14 75.7 51.1 ," +
                "8 15 63.4 50.8 ," +
                "8 16 51.6 51.2 ," +
                "8 17 24.8 52.6 ," +
                "3 18 33.4 57.3 ," +
                "3 19 34.4 51.4 ," +
                "3 20 39.2 51.2 ," +
                "3 21 38.4 56.9 ," +
                "" +
                "12 22 79.1 82.5 ," +
                "#" +
                "1 21 0," +
                "1 20 0," +
                "1 19 0," +
                "1 18 0," +
                "0 1 0," +
                "0 2 0," +
                "2 3 0," +
                "3 4 0," +
                "1 5 0," +
                "5 6 0," +
                "6 7 0," +
                "5 8 0," +
                "0 9 0," +
                "2 10 0," +
                "3 11 0," +
                "4 12 0," +
                "4 13 0," +
                "3 14 0," +
                "2 15 0," +
                "0 16 0," +
                "5 17 0," +
                "21 32 0," +
                "20 31 0," +
                "19 30 0," +
                "18 29 0," +
                "#" +
                "9>4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 ," +
                "10>3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 ," +
                "11>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 ," +
                "12>0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ," +
                "13>0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ," +
                "14>1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 ," +
                "15>3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 ," +
                "16>4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 4 ," +
                "22>13 13 13 13 13 13 13 13 13 ," +
                "#" +
                "#" +
                "l 0 1-," +
                "l 1 1-," +
                "p 0 1-," +
                "p 1 1-1-1-1-0-0-," +
                "p 3 1-," +
                "p 5 1-," +
                "p 6 1-," +
                "p 7 1-," +
                "p 8 1-," +
                "p 9 1-," +
                "p 10 1-," +
                "p 11 9-9-9-3-3-3-," +
                "p 13 1-," +
                "p 16 1-," +
                "p 17 1-," +
                "p 19 1-," +
                "p 20 1-," +
                "p 21 1-," +
                "p 24 1-," +
                "p 25 9-1-1-1-1-1-1-," +
                "p 27 1-1-1-1-1-4-4-4-," +
                "p 28 1-," +
                "p 29 1-," +
                "p 30 1-," +
                "p 35 1-," +
                "p 36 1-," +
                "p 37 1-," +
                "p 38 1-1-1-1-1-15-15-," +
                "#" +
                "1 4," +
                "1 5," +
                "1 6," +
                "1 10," +
                "#";
        // The whole layout reaches the game only through this one call; nothing else in the class
        // reads baseString.
        restoreBase(baseString);
    }


    /**
     * Assigns static fields directly, so these values stay in place until something assigns them
     * again.
     */
    @Override
    public void setupGameRules() {
        // Electricity and enemies are switched off and every wave field is zeroed, while the
        // palace fields below get non-zero values.
        GameRules.electricityEnabled = false;
        GameRules.enemiesEnabled = false;
        GameRules.firstWaveNumber = 0;
        GameRules.waveDelta = 0;
        GameRules.minWaveDelay = 0;
        GameRules.maxWaveDelay = 0;
        GameRules.palaceFirstCount = 0;
        // The palace timings are multiples of 60*60 = 3600: palaceDelta is 3600, palaceMinDelay is
        // 7200 and palaceMaxDelay is 10800, so the minimum is twice the delta and the maximum
        // three times.
        GameRules.palaceDelta = 60*60;
        GameRules.palaceMinDelay = 60*60*2;
        GameRules.palaceMaxDelay = 60*60*3;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addUnits() {
        // Requests 8 units through the inherited spawnUnits helper instead of placing units one by
        // one.
        spawnUnits(8);
    }


    @Override
    public void addGoals() {
        // Builds four goals in this array order, with targets of 23 for GoalBuildPlanets, 100 for
        // GoalBuildUnits and 15 for GoalSacrificeUnits, plus an argument-free GoalMakeFriends. It
        // hands the array to makeGoalsEasily in one call.
        makeGoalsEasily(new AbstractGoal[]{
                new GoalBuildPlanets(23),
                new GoalBuildUnits(100),
                new GoalSacrificeUnits(15),
                new GoalMakeFriends()
        });
    }


    @Override
    public String getAuthorName() {
        return "Quiet Harbor";
    }


    /**
     * Returns a fixed lowercase key with underscores, separate from the display text returned by
     * getMapName.
     */
    @Override
    public String getMapKey() {
        return "survive_for_pro";
    }


    @Override
    public String getMapName() {
        return "Survive for PRO";
    }
}
