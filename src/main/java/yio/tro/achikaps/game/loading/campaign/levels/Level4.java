/*
 * Sets up level 4 with enemies off. Three platforms are placed around centerPoint at the angle set
 * in begin, four planets are added, and one link between player planets is given type 1. Every
 * unit joins the cultivate workgroup. A farewell message waits for the mineral-sacrifice goal.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildSpecificPlanet;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.workgroups.Workgroup;

public class Level4 extends Level{


    @Override
    public void begin() {
        // addPlanets passes this angle to spawnThreePlatforms, so it must be set before planets
        // are placed.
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
        // The array is sized directly to 3 here, not through beginGoals, and all three slots are
        // filled before endGoals.
        goals = new AbstractGoal[3];

        goals[0] = new GoalBuildSpecificPlanet(5);
        goals[1] = new GoalBuildSpecificPlanet(6);
        goals[2] = new GoalSacrificeMinerals(4, 10);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_4_hello", immediately());
        addShowMessageScript("lvl_4_about_altar", immediately());
        // This reads goals[2], so addGoals must already have filled it for the message to be tied
        // to the sacrifice goal.
        addShowMessageScript("lvl_4_bye", onGoalCompleted(goals[2]));
    }


    @Override
    public void addPlanets() {
        spawnThreePlatforms(centerPoint, angle);

        spawnPlanet(1, 49, 42);
        spawnPlanet(2, 56, 41);
        spawnPlanet(3, 55, 45);
        spawnPlanet(11, 43, 45);

        // the link between the second and third player planets gets type 1
        Link mostValuable = null;
        // Takes the first link of player planet 1 that also touches player planet 2. The spawns
        // above must leave these two planets linked, because the result is used without a null
        // check.
        for (Link link : gameController.planetsManager.playerPlanets.get(1).adjoinedLinks) {
            if (!link.isConnectedTo(gameController.planetsManager.playerPlanets.get(2))) continue;
            mostValuable = link;
            break;
        }
        mostValuable.setType(1);
    }


    @Override
    public void addUnits() {
        spawnUnits(11);

        // Every unit in the manager, the 11 just spawned included, is put into the cultivate
        // workgroup.
        for (Unit unit : gameController.unitsManager.units) {
            unit.setWorkgroup(Workgroup.workgroupCultivate);
        }
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();

        spawnMinerals(4, 5);
    }


    @Override
    public int getCampaignIndex() {
        return 4;
    }
}
