/*
 * Level60 sets up a map where the kill goal counts enemies that the level spawns itself.
 * enemiesEnabled is off, and end() adds exactly ENEMIES enemies, the same number GoalKillEnemies
 * waits for. Completing the kill goal fires a script that gives minerals, and completing the
 * sacrifice goal shows the closing message.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaGiveMinerals;

public class Level60 extends Level{

    /**
     * Both the goal and the spawn loop in end() use this constant, so changing it keeps the target
     * count and the spawned count equal.
     */
    public static final int ENEMIES = 25;


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.palaceFirstCount = 3600;
        GameRules.palaceDelta = 900;
        GameRules.palaceMaxDelay = 1800;
        GameRules.palaceMinDelay = 300;
        // The lab and meatgrinder recipes are replaced by fixed three-entry arrays for this level
        // only.
        setRecipeWithArray(ProductionRecipeType.lab, new int[]{1, 1, 1});
        setRecipeWithArray(ProductionRecipeType.meatgrinder, new int[]{4, 4, 4});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(2);
        goals[0] = new GoalKillEnemies(ENEMIES);
        goals[1] = new GoalSacrificeMinerals(5, 8);
        endGoals();
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void addScripts() {
        // This script is built by hand instead of through addShowMessageScript because its action
        // gives minerals rather than showing text. It fires when goals[0] completes, so goals must
        // already be filled.
        ScriptYio script = new ScriptYio(
                new SaGiveMinerals(1, 30), onGoalCompleted(goals[0])
        );
        scenario.addScript(script);

        addShowMessageScript("lvl_50_last_free_level", onGoalCompleted(goals[1]));
    }


    @Override
    public void addPlanets() {
        Planet planet = spawnPlanet(0, 47, 51);
        spawnPlanet(0, 52, 55);
        spawnPlanet(13, 52, 51);
        spawnPlanet(0, 56, 54);
        spawnPlanet(0, 59, 51);
        spawnPlanet(0, 57, 48);
        Planet planet1 = spawnPlanet(0, 54, 46);
        Planet.linkPlanets(planet, planet1);
        spawnPlanet(10, 44, 51);
        spawnPlanet(10, 61, 51);
        spawnPlanet(9, 59, 55);
        spawnPlanet(8, 51, 57);
        spawnPlanet(8, 55, 44);
    }


    @Override
    public void addUnits() {
        spawnUnits(50);
    }


    @Override
    public void begin() {

    }


    @Override
    public void end() {
        // The base ending runs first, and the ENEMIES spawns (25) follow it.
        super.end();
        for (int i = 0; i < ENEMIES; i++) {
            gameController.enemiesManager.spawnEnemy(false);
        }
    }


    @Override
    public int getCampaignIndex() {
        return 60;
    }
}
