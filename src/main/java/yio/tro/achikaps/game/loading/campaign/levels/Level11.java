/*
 * Campaign level 11 sets an angle of 0.3 for the three starting platforms and places six more
 * planets. Its goals are to build a specific planet, produce minerals and survive two waves. Two
 * messages are shown at once, and a 20-unit award is tied to the mineral goal.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.recipes.RecipeMinePlanet;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level11 extends Level{
    @Override
    public void begin() {
        // angle is the inherited field that addPlanets passes to spawnThreePlatforms, so changing
        // it changes how those platforms are placed.
        angle = 0.3;
    }


    @Override
    public void setupGameRules() {
        GameRules.firstWaveNumber = 15;
        // The products here are 16 * 60 * 60 = 57600 for maxWaveDelay, 15 * 60 = 900 for
        // minWaveDelay and 60 * 60 = 3600 for waveDelta.
        GameRules.maxWaveDelay = 16 * 60 * 60;
        GameRules.minWaveDelay = 15 * 60;
        GameRules.waveDelta = 60 * 60;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(3);
        goals[0] = new GoalBuildSpecificPlanet(3);
        goals[1] = new GoalProduceMinerals(1, 5);
        goals[2] = new GoalSurviveWaves(2);
        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_11_hello", immediately());
        addShowMessageScript("lvl_11_more", immediately());
        // appointAwardUnits is given goals[1], the GoalProduceMinerals built in addGoals, so
        // reordering the goals there changes which goal carries the 20-unit award.
        appointAwardUnits(20, goals[1]);
    }


    @Override
    public void addPlanets() {
        spawnThreePlatforms(spawnPoint, angle);
        spawnPlanet(0, 45, 44);
        spawnPlanet(0, 40, 52);
        spawnPlanet(2, 44, 48);
        spawnPlanet(10, 37, 52);
        spawnPlanet(10, 44, 42);
        spawnPlanet(10, 56, 51);
    }


    @Override
    public void addUnits() {
        spawnUnits(4);
    }


    @Override
    public void addMinerals() {
        spawnMinerals(new RecipeMinePlanet());
    }


    @Override
    public int getCampaignIndex() {
        return 11;
    }
}
