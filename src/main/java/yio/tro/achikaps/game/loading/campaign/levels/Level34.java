/*
 * Sets up level 34 with electricity off and four goals: discover 4 monuments, kill 50 enemies,
 * build 50 units and survive 15 waves. addPlanets builds one long encoded text and hands it to
 * restoreBase, and addUnits spawns 18 units. end first runs the base class's end work, then calls
 * limitEnemies with half the screen width. Rules set firstWaveNumber to 10 and a far wider
 * wave-delay range than the palace one. Scripts, minerals and begin are left empty.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;
import yio.tro.achikaps.stuff.GraphicsYio;

public class Level34 extends Level {


    @Override
    public void addGoals() {
        // Four slots are reserved, one for each goal assigned below.
        beginGoals(4);

        goals[0] = new GoalDiscoverMonuments(4);
        goals[1] = new GoalKillEnemies(50);
        goals[2] = new GoalBuildUnits(50);
        goals[3] = new GoalSurviveWaves(15);

        endGoals();
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void setupGameRules() {
        // Only electricity is switched off here; enemiesEnabled is not assigned, so this method
        // leaves it at whatever value GameRules already holds.
        GameRules.electricityEnabled = false;
        GameRules.firstWaveNumber = 10;
        GameRules.waveDelta = 900;
        // maxWaveDelay is twelve times minWaveDelay (21600 / 1800). The palace pair below differs
        // only by a factor of 1.5 (2160 / 1440).
        GameRules.minWaveDelay = 1800;
        GameRules.maxWaveDelay = 21600;
        GameRules.palaceFirstCount = 0;
        GameRules.palaceDelta = 720;
        GameRules.palaceMinDelay = 1440;
        GameRules.palaceMaxDelay = 2160;
    }


    @Override
    public void addPlanets() {
        // The text has four parts split by '#': comma-separated entries ending in ',#', a list of
        // three-number entries, a single '>' entry, and a long list ending in a trailing ',#'.
        // restoreBase receives it as one string.
        String s = "";
        s += "14 30 37.7 44.0 20";
        s += ",14 31 76.0 82.4 28";
        s += ",14 32 83.9 79.4 28";
        s += ",14 33 85.7 70.5 41";
        s += ",14 34 70.2 90.0 41";
        s += ",14 35 43.5 39.7 28";
        s += ",14 36 54.1 44.8 28";
        s += ",14 37 44.0 48.1 28";
        s += ",14 38 53.0 38.5 19";
        s += ",14 39 58.2 20.7 19";
        s += ",14 40 79.8 27.0 8";
        s += ",14 41 21.0 72.7 34";
        s += ",14 42 36.9 72.4 20";
        s += ",14 43 29.8 71.2 14";
        s += ",2 44 9.4 3.9 50000 0";
        s += ",2 45 8.6 28.4 50 1";
        s += ",12 0 60.7 64.4 ";
        s += ",12 1 66.8 62.0 ";
        s += ",12 2 55.9 59.8 ";
        s += ",12 3 62.4 58.7 ";
        s += ",0 4 17.4 16.6 ";
        s += ",0 5 22.8 19.8 ";
        s += ",0 6 13.7 12.3 ";
        s += ",0 7 10.8 7.8 ";
        s += ",0 8 15.7 23.7 ";
        s += ",0 9 31.4 17.7 ";
        s += ",0 10 17.8 29.7 ";
        s += ",0 11 37.6 20.0 ";
        s += ",0 12 33.6 25.7 ";
        s += ",0 13 25.4 29.4 ";
        s += ",0 14 32.4 30.3 ";
        s += ",5 15 14.3 8.1 ";
        s += ",6 16 7.1 6.8 ";
        s += ",1 17 7.6 9.1 ";
        s += ",0 18 9.9 19.6 ";
        s += ",0 19 23.3 11.7 ";
        s += ",16 20 9.9 12.8 ";
        s += ",19 21 14.2 16.1 ";
        s += ",16 22 16.2 10.4 ";
        s += ",16 23 5.1 4.8 ";
        s += ",16 24 32.9 15.9 ";
        s += ",16 25 12.6 25.1 ";
        s += ",16 26 25.9 21.5 ";
        s += ",10 27 26.2 31.9 ";
        s += ",10 28 17.8 32.3 ";
        s += ",3 29 10.7 5.6 ";
        s += ",#";
        s += "4 5 1,";
        s += "4 6 1,";
        s += "6 7 1,";
        s += "5 8 1,";
        s += "5 9 1,";
        s += "8 10 0,";
        s += "9 11 0,";
        s += "11 12 0,";
        s += "10 13 0,";
        s += "12 14 0,";
        s += "14 13 0,";
        s += "7 15 1,";
        s += "7 16 1,";
        s += "7 17 1,";
        s += "4 18 0,";
        s += "4 19 0,";
        s += "6 20 0,";
        s += "4 21 0,";
        s += "6 22 0,";
        s += "16 23 0,";
        s += "9 24 0,";
        s += "8 25 0,";
        s += "5 26 0,";
        s += "13 27 0,";
        s += "10 28 0,";
        s += "7 29 0,";
        s += "29 44 0,";
        s += "#";
        s += "21";
        s += ">7 ";
        s += ",";
        s += "#1";
        // This piece continues the '#1' above, so the first entry of the last part reads "1 60.7
        // 59.0", the same shape as every entry after it.
        s += " 60.7 59.0";
        s += ",1 64.6 53.0";
        s += ",1 64.1 56.0";
        s += ",1 67.1 59.7";
        s += ",1 66.5 57.1";
        s += ",1 60.2 62.1";
        s += ",1 63.5 59.7";
        s += ",1 50.0 55.0";
        s += ",1 51.1 60.5";
        s += ",1 54.2 60.4";
        s += ",1 60.5 61.4";
        s += ",1 57.9 63.2";
        s += ",1 54.1 64.3";
        s += ",1 53.6 62.7";
        s += ",1 60.3 68.4";
        s += ",1 66.6 66.6";
        s += ",1 64.8 61.4";
        s += ",1 65.7 64.3";
        s += ",1 70.1 63.0";
        s += ",1 72.2 63.4";
        s += ",1 69.0 65.0";
        s += ",1 66.8 68.5";
        s += ",1 65.4 68.4";
        s += ",1 31.7 54.5";
        s += ",1 29.1 52.3";
        s += ",1 26.8 55.9";
        s += ",1 28.5 62.3";
        s += ",1 34.4 61.0";
        s += ",1 36.0 54.7";
        s += ",1 25.3 57.8";
        s += ",1 21.6 54.8";
        s += ",1 26.2 60.3";
        s += ",1 23.5 63.3";
        s += ",1 13.6 60.1";
        s += ",1 17.1 54.9";
        s += ",1 29.3 65.4";
        s += ",1 35.9 66.2";
        s += ",1 37.1 63.3";
        s += ",1 43.1 60.9";
        s += ",1 34.7 54.5";
        s += ",1 73.9 43.3";
        s += ",1 73.5 40.8";
        s += ",1 81.8 38.5";
        s += ",1 82.1 38.1";
        s += ",1 81.2 35.8";
        s += ",1 73.4 33.1";
        s += ",1 70.1 35.5";
        s += ",1 64.9 41.7";
        s += ",1 66.7 45.5";
        s += ",1 68.2 39.9";
        s += ",1 72.5 36.5";
        s += ",1 60.2 34.9";
        s += ",1 64.6 34.9";
        s += ",1 74.3 32.9";
        s += ",1 75.0 36.5";
        s += ",1 84.5 29.8";
        s += ",4 47.4 77.8";
        s += ",#";
        restoreBase(s);
    }


    @Override
    public void addUnits() {
        // The 18 passed here is more than the 11 or 16 given to spawnUnits by the other levels.
        spawnUnits(18);
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {
        
    }


    @Override
    public void end() {
        // The base class's end work runs before the enemy limit is applied.
        super.end();

        // The argument scales with GraphicsYio.width. For example, a width of 1080 gives 540f, so
        // the value passed differs between screen sizes.
        limitEnemies(GraphicsYio.width * 0.5f);
    }


    @Override
    public int getCampaignIndex() {
        return 34;
    }
}
