/*
 * Sets up campaign level 21 without enemies. The meatgrinder recipe is replaced with {1, 1, 1},
 * five type-12 planets ring a central base, and the goals are five discovered monuments and 25
 * units. A single script, built directly rather than as a message, gives minerals through
 * SaGiveMinerals(4, 15) once the monument goal completes. The first planet spawned is kept in a
 * local, and after all the others exist its resource is set to 80.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaGiveMinerals;

public class Level21 extends Level{
    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;

        setRecipeWithArray(ProductionRecipeType.meatgrinder, new int[]{1, 1, 1});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(2);

        goals[0] = new GoalDiscoverMonuments(5);
        goals[1] = new GoalBuildUnits(25);

        endGoals();
    }


    @Override
    public void addScripts() {
        ScriptYio script;

        // onGoalCompleted reads goals[0], so addGoals must have run before addScripts.
        script = new ScriptYio(
                new SaGiveMinerals(4, 15),
                onGoalCompleted(goals[0])
        );
        scenario.addScript(script);
    }


    @Override
    public void addPlanets() {
        // The cast at the end of this method assumes that type 2 yields a DepositPlanet.
        Planet planet = spawnPlanet(2, 42, 54);

        spawnPlanet(0, 48, 50);
        spawnPlanet(0, 48, 47);
        // Java evaluates arguments left to right, so the planet at (53,47) is spawned before the
        // one at (53,51), and then the two are linked.
        Planet.linkPlanets(spawnPlanet(0, 53, 47), spawnPlanet(0, 53, 51));
        spawnPlanet(0, 47, 54);
        spawnPlanet(0, 53, 54);
        spawnPlanet(0, 53, 44);
        spawnPlanet(0, 47, 43);

        spawnPlanet(3, 44, 54);
        spawnPlanet(1, 56, 54);
        spawnPlanet(6, 56, 47);
        spawnPlanet(5, 45, 50);

        spawnPlanet(8, 56, 51);

        spawnPlanet(12, 43, 63);

        spawnPlanet(12, 67, 34);

        spawnPlanet(12, 34, 30);

        spawnPlanet(12, 27, 47);

        spawnPlanet(12, 72, 55);

        ((DepositPlanet) planet).setResource(80);
    }


    @Override
    public void addUnits() {
        spawnUnits(15);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 21;
    }
}
