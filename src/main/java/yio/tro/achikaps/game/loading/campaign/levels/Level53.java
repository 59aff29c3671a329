/*
 * Defines campaign level 53, in which GameRules turns regular enemies off but end() spawns fifteen
 * directly once base setup finishes. Completing the first goal, killing fifteen enemies, triggers
 * two mineral grants. The second goal is tied to the starting unit count through unitsGoal.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalKillEnemies;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaGiveMinerals;

public class Level53 extends Level{

    /**
     * Shared by addGoals and addUnits, so changing it moves the target and the starting count
     * together.
     */
    int unitsGoal = 25;

    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        setRecipeWithArray(ProductionRecipeType.home, new int[]{5, 5, 5, 5, 5, 5});
    }


    @Override
    public void setupMapSize() {
        mapSize = 2;
    }


    @Override
    public void begin() {

    }


    @Override
    public void addGoals() {
        beginGoals(2);
        goals[0] = new GoalKillEnemies(15);
        goals[1] = new GoalBuildUnits(unitsGoal);

        endGoals();
    }


    @Override
    public void addScripts() {
        // Both grants fire on the same event, completion of goals[0], so goals must already be
        // filled by addGoals when this runs.
        scenario.addScript(new ScriptYio(new SaGiveMinerals(5, 5), onGoalCompleted(goals[0])));
        scenario.addScript(new ScriptYio(new SaGiveMinerals(0, 10), onGoalCompleted(goals[0])));
    }


    @Override
    public void addPlanets() {
        // center
        spawnPlanet(2, 43, 47);
        spawnPlanet(2, 42, 48);

        // obstacles
        spawnObstacle(26, 16, 34);
        spawnObstacle(34, 15, 34);
        spawnObstacle(25, 83, 34);
        spawnObstacle(32, 86, 34);
        spawnObstacle(76, 77, 45);
        spawnObstacle(76, 72, 45);
        spawnObstacle(67, 74, 45);

        // planets
        spawnPlanet(0, 50, 50);
        spawnPlanet(0, 51, 49);
        spawnPlanet(0, 46, 48);
        spawnPlanet(0, 48, 52);

        spawnPlanet(0, 47, 47);
        spawnPlanet(0, 44, 50);

        spawnPlanet(10, 47, 46);
        spawnPlanet(10, 48, 53);
    }


    @Override
    public void addUnits() {
        // With the default of 25, this spawns 24 units, one below the target.
        spawnUnits(unitsGoal - 1);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void end() {
        // Called first so the base setup finishes before the extra enemies are added.
        super.end();
        // Runs 15 times, the same number GoalKillEnemies asks for, so change both together.
        for (int i = 0; i < 15; i++) {
            gameController.enemiesManager.spawnEnemy(false);
        }
    }


    @Override
    public int getCampaignIndex() {
        return 53;
    }
}
