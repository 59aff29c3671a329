/*
 * Level6 sets up a small campaign map with no enemies. The framework calls its overrides to set
 * the global rules, map size, goals, scripts, planets, units and minerals. addScripts reads
 * goals[3], so it needs addGoals to have filled the array first.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class Level6 extends Level{

    @Override
    public void begin() {
        angle = 0.6;
    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        // Palace timing lives in static GameRules fields, so these values are shared with every
        // reader of GameRules. The delay range here runs from 900 to 1800.
        GameRules.palaceMaxDelay = 1800;
        GameRules.palaceMinDelay = 900;
        GameRules.palaceDelta = 180;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        // The array is sized by hand for exactly the four goals assigned below, so a fifth
        // assignment would be out of range.
        goals = new AbstractGoal[4];
        goals[0] = new GoalBuildSpecificPlanet(5);
        goals[1] = new GoalBuildSpecificPlanet(6);
        goals[2] = new GoalBuildSpecificPlanet(9);
        goals[3] = new GoalSacrificeMinerals(5, 10);
        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_6_hello", immediately());
        addShowMessageScript("lvl_6_palace", immediately());
        addShowMessageScript("lvl_6_bye", onGoalCompleted(goals[3]));
    }


    @Override
    public void addPlanets() {
        spawnPlanet(13, 55, 50);

        spawnPlanet(0, 44, 43);
        // Only these two planets are kept in variables, so that Planet.linkPlanets can join them.
        Planet planet = spawnPlanet(0, 49, 59);
        Planet planet1 = spawnPlanet(0, 38, 52);
        Planet.linkPlanets(planet, planet1);
        spawnPlanet(2, 46, 51);
        spawnPlanet(3, 48, 54);
        spawnPlanet(1, 47, 39);
    }


    @Override
    public void addUnits() {
        spawnUnits(11);
    }


    @Override
    public void addMinerals() {
        // get(0) needs at least one player planet to exist at this point, so planets must be
        // spawned before minerals. An empty list would throw here.
        spawnMinerals(gameController.planetsManager.playerPlanets.get(0), 5, 7);
        spawnStartingMineralPack();
    }


    @Override
    public int getCampaignIndex() {
        return 6;
    }
}
