/*
 * Configures campaign level 1 on map size 0 with enemiesEnabled off, seven planets, ten units and
 * no minerals. It sets three production goals with no parent links, each completion triggering the
 * next message or help action. Platforms are centred on centerPoint rather than spawnPoint.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMineralsHelp;

public class Level1 extends Level {

    AbstractGoal produceMeat;
    AbstractGoal produceFood;
    AbstractGoal produceChewingGum;
    AbstractGoal buildFastLink;


    @Override
    public void begin() {
        angle = 0.4;
    }


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
    }


    @Override
    public void setupMapSize() {
        mapSize = 0;
    }


    @Override
    public void addGoals() {
        produceMeat = new GoalProduceMinerals(3, 4);
        produceFood = new GoalProduceMinerals(4, 1);
        produceChewingGum = new GoalProduceMinerals(5, 1);

        // The three goals are registered side by side; none is added as a child of another.
        scenario
                .addGoal(produceMeat)
                .addGoal(produceFood)
                .addGoal(produceChewingGum);
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_1_hello", immediately());
        addShowMessageScript("lvl_1_open_panel", immediately());
        // Built directly as a ScriptYio so that this message's trigger is a press of the button
        // with that id rather than a goal.
        scenario.addScript(new ScriptYio(new SaShowMessage("lvl_1_panel_how_to"), onButtonPressed(3128773)));
        addShowMessageScript("lvl_1_produce", onPreviousScriptsDone());
        addShowMessageScript("lvl_1_carry", onGoalCompleted(produceMeat));
        // After the food goal, the level shows a minerals help action instead of a plain message.
        addScript(new SaShowMineralsHelp(), onGoalCompleted(produceFood));
        addShowMessageScript("lvl_1_bye", onGoalCompleted(produceChewingGum));
    }


    @Override
    public void addPlanets() {
        spawnTwoPlatforms(centerPoint, angle);
        spawnPlanet(2, 58, 57, false);
        spawnPlanet(3, 54, 55);
        spawnPlanet(1, 61, 53);
        spawnPlanet(5, 56, 47);
        spawnPlanet(6, 49, 45);
        spawnPlanet(8, 39, 47);
        spawnPlanet(9, 44, 53);
    }

    @Override
    public void addUnits() {
        spawnUnits(10);
    }


    /**
     * Intentionally empty: the level spawns no minerals.
     */
    @Override
    public void addMinerals() {

    }


    @Override
    public int getCampaignIndex() {
        return 1;
    }

}
