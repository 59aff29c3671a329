/*
 * Sets up campaign level 27: no enemies, four goals, three messages plus a unit award, a deposit
 * and several storage planets, fourteen units and minerals. addPlanets keeps the deposit and one
 * storage in fields. addMinerals then adds minerals to that storage on top of the starting pack.
 * Goal 1 owns goals 2 and 3 as children, and the scripts key off goal slots, so addGoals must run
 * before addScripts.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeUnits;

public class Level27 extends Level{

    private Planet storage1;
    private DepositPlanet deposit;


    public Level27() {
        super();
    }


    @Override
    public void begin() {

    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.bonesDisabled = false;
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(4);
        goals[0] = new GoalBuildSpecificPlanet(3);
        goals[1] = new GoalProduceMinerals(9, 5);
        goals[2] = new GoalBuildSpecificPlanet(21);
        goals[3] = new GoalSacrificeUnits(3);
        // Both children are attached to the same parent before endGoals, so goal 1 has two
        // children rather than forming a chain.
        goals[1].addChild(goals[2]);
        goals[1].addChild(goals[3]);
        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_27_deposit", immediately());
        addShowMessageScript("lvl_27_bioreactor", onGoalCompleted(goals[1]));
        addShowMessageScript("lvl_27_altar", onGoalCompleted(goals[3]));

        // Ties an award of 5 units to goal 2, the same goal that has no message of its own.
        appointAwardUnits(5, goals[2]);
    }


    @Override
    public void addPlanets() {
        deposit = (DepositPlanet) spawnPlanet(2, 38, 52);
        // The cast needs type 2 to produce a DepositPlanet; setResType(1) is then applied to that
        // one planet only.
        deposit.setResType(1);

        spawnPlanet(0, 49, 50);
        spawnPlanet(0, 40, 48);
        spawnPlanet(0, 56, 48);

        spawnPlanet(1, 37, 47);

        // Only this storage is kept; the three type-8 planets spawned below are never referenced
        // again.
        storage1 = spawnPlanet(8, 47, 47);

        spawnPlanet(0, 47, 54);

        spawnPlanet(8, 60, 49);
        spawnPlanet(8, 59, 47);
        spawnPlanet(8, 54, 51);
    }


    @Override
    public void addUnits() {
        spawnUnits(14);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
        spawnMinerals(storage1, 5, 9);
    }


    @Override
    public int getCampaignIndex() {
        return 27;
    }
}
