/*
 * Sets up campaign level 25: game rules with bombing on and enemies off, map size 1, four goals,
 * five message scripts, a cluster of planets, eight units and minerals held in five storage
 * planets. addPlanets keeps the five storages in fields so addMinerals can fill them, so planets
 * must exist before minerals are added. Goals 1, 2 and 3 are chained through addChild. addScripts
 * reads those goal slots, so it relies on addGoals having filled them. When the level ends, the
 * enemy base manager's laserSpawned flag is set.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalDestroyEnemyBase;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;

public class Level25 extends Level{

    /**
     * Assigned in addPlanets and read in addMinerals; each of the five stays null until addPlanets
     * has run.
     */
    private StoragePlanet storage1;
    private StoragePlanet storage2;
    private StoragePlanet storage3;
    private StoragePlanet storage4;
    private StoragePlanet storage5;


    @Override
    public void begin() {

    }


    @Override
    public void end() {
        super.end();

        // Written after super.end(), so the flag is set after whatever the base class does on
        // ending.
        gameController.enemiesManager.enemyBaseManager.laserSpawned = true;
    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.bombingEnabled = true;
        GameRules.difficulty = 2;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(4);
        goals[0] = new GoalBuildSpecificPlanet(25);
        goals[1] = new GoalProduceMinerals(10, 3);
        goals[2] = new GoalBuildSpecificPlanet(24);
        goals[3] = new GoalDestroyEnemyBase();
        endGoals();

        // The children are attached after endGoals, making a chain of three: goal 2 hangs under
        // goal 1, and goal 3 under goal 2.
        goals[1].addChild(goals[2]);
        goals[2].addChild(goals[3]);
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_25_hello", immediately());
        addShowMessageScript("lvl_25_bomb_workshop", immediately());
        // Each of these messages waits on the completion of the goal slot it names, so the goals
        // array must already be filled.
        addShowMessageScript("lvl_25_airport", onGoalCompleted(goals[1]));
        addShowMessageScript("lvl_25_attack", onGoalCompleted(goals[2]));
        addShowMessageScript("lvl_25_be_careful", onGoalCompleted(goals[3]));
    }


    @Override
    public void addPlanets() {
        spawnPlanet(18, 50, 8);

        spawnPlanet(0, 48, 47);
        spawnPlanet(0, 43, 45);
        spawnPlanet(0, 45, 51);
        spawnPlanet(0, 54, 49);
        spawnPlanet(0, 56, 46);
        spawnPlanet(0, 54, 52);

        spawnPlanet(10, 44, 42);
        spawnPlanet(10, 56, 44);

        // The cast requires type 8 to yield a StoragePlanet; any other type code here would throw
        // ClassCastException.
        storage1 = (StoragePlanet) spawnPlanet(8, 47, 52);
        storage2 = (StoragePlanet) spawnPlanet(8, 41, 52);
        storage3 = (StoragePlanet) spawnPlanet(8, 42, 49);
        storage4 = (StoragePlanet) spawnPlanet(8, 51, 54);
        storage5 = (StoragePlanet) spawnPlanet(8, 56, 54);
    }


    @Override
    public void addUnits() {
        spawnUnits(8);
    }


    @Override
    public void addMinerals() {
        // storage2 and storage5 each receive more than one spawnMinerals call, so they end up
        // holding several batches.
        spawnMinerals(storage1, 1, 15);
        spawnMinerals(storage2, 9, 5);
        spawnMinerals(storage2, 8, 9);
        spawnMinerals(storage3, 5, 13);
        spawnMinerals(storage4, 7, 11);
        spawnMinerals(storage5, 8, 5);
        spawnMinerals(storage5, 7, 5);
        spawnMinerals(storage5, 5, 5);
    }


    @Override
    public int getCampaignIndex() {
        return 25;
    }
}
