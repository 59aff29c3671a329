/*
 * Configures campaign level 0 with GameRules.enemiesEnabled off, map size 0, eight units, two
 * starting platforms plus one planet, and a tree of ten goals. addGoals stores the goals in
 * fields, and addScripts later uses them as message triggers, so goals must exist before scripts
 * are added. Enemies enter only through a spawn script tied to the buildDefense goal.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalBurnMineral;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaSpawnEnemies;
import yio.tro.achikaps.game.scenario.scripts.actions.SaTutorialInvitation;

public class Level0 extends Level {

    /**
     * Filled by addGoals and read by addScripts as triggers; they stay null until addGoals runs.
     */
    AbstractGoal buildFactory;
    AbstractGoal buildMine;
    AbstractGoal produceQuads;
    AbstractGoal buildDefense;
    AbstractGoal buildFarm;
    AbstractGoal buildMeatGrinder;
    AbstractGoal produceFood;
    AbstractGoal buildStorage;
    AbstractGoal burnJunk;
    AbstractGoal destroyEnemies;


    @Override
    public void begin() {
        // addPlanets reads this angle to place the two starting platforms, so it depends on begin
        // running first.
        angle = 0.4;
    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.repeatAutoBalance = true;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        buildFactory = new GoalBuildSpecificPlanet(1);
        buildMine = new GoalBuildSpecificPlanet(3);
        produceQuads = new GoalProduceMinerals(1, 7);
        buildDefense = new GoalBuildSpecificPlanet(10);
        destroyEnemies = new GoalKillEnemies(2);
        buildFarm = new GoalBuildSpecificPlanet(5);
        buildMeatGrinder = new GoalBuildSpecificPlanet(6);
        produceFood = new GoalProduceMinerals(4, 1);
        buildStorage = new GoalBuildSpecificPlanet(8);
        burnJunk = new GoalBurnMineral(1, 2);

        // Chain: buildFactory, then buildMine, then produceQuads. produceQuads branches to
        // buildDefense and destroyEnemies. destroyEnemies branches to farm, meat grinder and food.
        // produceFood branches to storage and burnJunk.
        buildFactory.addChild(buildMine);
        buildMine.addChild(produceQuads);
        produceQuads.addChild(buildDefense);
        produceQuads.addChild(destroyEnemies);
        destroyEnemies.addChild(buildFarm);
        destroyEnemies.addChild(buildMeatGrinder);
        destroyEnemies.addChild(produceFood);
        produceFood.addChild(buildStorage);
        produceFood.addChild(burnJunk);

        // Registers all ten goals with every parent listed before its children.
        scenario
                .addGoal(buildFactory)
                .addGoal(buildMine)
                .addGoal(produceQuads)
                .addGoal(buildDefense);
        scenario
                .addGoal(destroyEnemies)
                .addGoal(buildFarm)
                .addGoal(buildMeatGrinder)
                .addGoal(produceFood);
        scenario
                .addGoal(buildStorage)
                .addGoal(burnJunk);
    }


    @Override
    public void addScripts() {
        // The invitation runs at once. The first hint waits until it has finished, and the build
        // hint waits for the button press handled by onButtonPressed(31).
        addScript(new SaTutorialInvitation(), immediately());

        addShowMessageScript("lvl_0_how_to_build_planets", onPreviousScriptsDone());
        addShowMessageScript("lvl_0_build_factory", onButtonPressed(31));
        addShowMessageScript("lvl_0_about_factory", onGoalCompleted(buildFactory));
        // Fires on the same buildFactory completion as the message added just before it.
        addShowMessageScript("lvl_0_build_mine", onGoalCompleted(buildFactory));
        addShowMessageScript("lvl_0_send_units_cultivate", onGoalCompleted(buildMine));
        addShowMessageScript("lvl_0_build_defense", onGoalCompleted(produceQuads));
        addShowMessageScript("lvl_0_send_units_to_defend", onGoalCompleted(buildDefense));

        // Spawns two enemies when buildDefense completes, matching the two kills destroyEnemies
        // asks for.
        scenario.addScript(new ScriptYio(new SaSpawnEnemies(2, true), onGoalCompleted(buildDefense)));

        addShowMessageScript("lvl_0_build_farm", onGoalCompleted(destroyEnemies));
        addShowMessageScript("lvl_0_build_meatgrinder", onGoalCompleted(buildFarm));
        addShowMessageScript("lvl_0_build_storage", onGoalCompleted(produceFood));
        addShowMessageScript("lvl_0_burn_junk", onGoalCompleted(buildStorage));
        addShowMessageScript("lvl_0_bye", onGoalCompleted(burnJunk));
    }


    @Override
    public void addPlanets() {
        spawnTwoPlatforms(spawnPoint, angle);
        spawnPlanet(2, 58, 57, false);
    }


    @Override
    public void addUnits() {
        spawnUnits(8);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
        spawnMinerals(2, 1);
    }


    @Override
    public int getCampaignIndex() {
        return 0;
    }

}
