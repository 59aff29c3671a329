/*
 * Configures campaign level 48 on a size-1 map with enemies disabled in GameRules. The constant
 * NUMBER_OF_ENEMIES links the kill goal to the enemies spawned in end, so both count the same 30.
 * The base has three type-2, two type-0 and three type-10 planets, and the level starts with 49
 * units and minerals from spawnMinerals(0, 5).
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;

public class Level48 extends Level{

    /**
     * Read both by addGoals and by the loop in end, so changing it keeps the goal equal to the
     * number of enemies spawned.
     */
    public static final int NUMBER_OF_ENEMIES = 30;
    public static final int UNITS_TO_BUILD = 50;


    @Override
    public void setupGameRules() {
        // Only enemiesEnabled is assigned. Every other GameRules field keeps whatever value it
        // held before this level.
        GameRules.enemiesEnabled = false;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(3);
        goals[0] = new GoalKillEnemies(NUMBER_OF_ENEMIES);
        goals[1] = new GoalCaptureDeposits(3);
        goals[2] = new GoalBuildUnits(UNITS_TO_BUILD);
        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 45, 43);
        spawnPlanet(2, 33, 51);
        spawnPlanet(2, 36, 36);

        spawnPlanet(0, 51, 49);
        spawnPlanet(0, 53, 49);

        spawnPlanet(10, 48, 51);
        spawnPlanet(10, 53, 51);
        spawnPlanet(10, 51, 47);
    }


    @Override
    public void addUnits() {
        spawnUnits(49);
    }


    @Override
    public void addMinerals() {
        spawnMinerals(0, 5);
    }


    @Override
    public void end() {
        // Base end handling runs first. The loop then spawns exactly NUMBER_OF_ENEMIES enemies,
        // which is 30.
        super.end();

        for (int i = 0; i < NUMBER_OF_ENEMIES; i++) {
            gameController.enemiesManager.spawnEnemy(false);
        }
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 48;
    }
}
