/*
 * Defines campaign level 5 through the overrides the Level base class uses to set it up: wave
 * timing in GameRules, the smallest map size, five goals, a starting layout, and two message
 * scripts. Goal indices are shared between addGoals and addScripts, and the angle set in begin is
 * read when the platforms are placed.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level5 extends Level{
    @Override
    public void begin() {
        // Read by spawnThreePlatforms in addPlanets, so it only takes effect if begin runs before
        // that method.
        angle = 0.2d;
    }


    @Override
    public void setupGameRules() {
        GameRules.maxWaveDelay = 5400;
        GameRules.minWaveDelay = 3600;
        GameRules.waveDelta = 300;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        // Built directly here rather than through beginGoals, so its length must cover every index
        // filled below; a sixth assignment would throw ArrayIndexOutOfBoundsException.
        goals = new AbstractGoal[5];
        goals[0] = new GoalBuildSpecificPlanet(1);
        goals[1] = new GoalBuildSpecificPlanet(3);
        goals[2] = new GoalBuildSpecificPlanet(5);
        goals[3] = new GoalBuildSpecificPlanet(6);
        goals[4] = new GoalSurviveWaves(5);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_5_hello", immediately());
        // Refers to goals[4], the survive-waves goal, so reordering the array in addGoals changes
        // which goal triggers this message.
        addShowMessageScript("lvl_5_bye", onGoalCompleted(goals[4]));
    }


    @Override
    public void addPlanets() {
        spawnThreePlatforms(centerPoint, angle);
        spawnPlanet(2, 58, 44);
        spawnPlanet(0, 44, 41);
        spawnPlanet(0, 41, 58);
        spawnPlanet(0, 64, 52);

        spawnPlanet(10, 42, 37);
        spawnPlanet(10, 37, 61);
        spawnPlanet(10, 70, 52);
    }


    @Override
    public void addUnits() {
        spawnUnits(12);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public int getCampaignIndex() {
        return 5;
    }
}
