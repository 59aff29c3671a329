/*
 * Sets up campaign level 147: enemies are on and the first wave number is set to 10, while the
 * other GameRules fields are left unassigned. Seven obstacles are placed before nine planets on a
 * size-1 map. The goals are to survive two waves and GoalProduceMinerals(5, 10), and 25 units are
 * spawned.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level147 extends Level {

    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = true;
        // Only the first wave number is set; every other wave and palace field keeps whatever
        // value GameRules already holds when this level is set up.
        GameRules.firstWaveNumber = 10;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        // Two slots are requested, matching the goals written at indices 0 and 1.
        beginGoals(2);

        goals[0] = new GoalSurviveWaves(2);
        goals[1] = new GoalProduceMinerals(5, 10);

        endGoals();
    }


    @Override
    public void addPlanets() {
        // Obstacles are spawned before any planet and grouped by their last argument, first 25 and
        // then 44.
        spawnObstacle(90, 65, 25);
        spawnObstacle(23, 76, 25);
        spawnObstacle(69, 28, 25);
        spawnObstacle(43, 11, 25);

        spawnObstacle(53, 86, 44);
        spawnObstacle(80, 13, 44);
        spawnObstacle(24, 20, 44);

        spawnPlanet(2, 47, 46);
        spawnPlanet(0, 50, 50);
        spawnPlanet(3, 48, 48);
        spawnPlanet(1, 51, 48);
        spawnPlanet(8, 53, 50);
        spawnPlanet(5, 46, 49);
        spawnPlanet(10, 47, 51);
        spawnPlanet(6, 49, 52);
        spawnPlanet(9, 52, 52);
    }


    @Override
    public void addUnits() {
        spawnUnits(25);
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
    public int getCampaignIndex() {
        return 147;
    }
}
