/*
 * Sets up campaign level 24 without enemies at difficulty 2, with the meatgrinder recipe set to
 * {0} and one goal, GoalProduceMinerals(0, 70). addPlanets builds a cluster of five type-23
 * planets far below the base, a platform grid, four type-16 and four type-10 planets, and a
 * storage kept in a field. addMinerals seeds every type-16 and type-10 planet by scanning
 * playerPlanets. end reconfigures the storage after super.end(), which requires addPlanets to have
 * set it. Three messages show at once.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;

public class Level24 extends Level{

    private StoragePlanet storage;


    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        GameRules.difficulty = 2;

        setRecipeWithArray(ProductionRecipeType.meatgrinder, new int[]{0});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        beginGoals(1);

        goals[0] = new GoalProduceMinerals(0, 70);

        endGoals();
    }


    @Override
    public void addScripts() {
        addShowMessageScript(
                "lvl_28_hello",
                immediately()
        );

        addShowMessageScript(
                "lvl_28_turrets",
                immediately()
        );

        addShowMessageScript(
                "lvl_28_do_not_build",
                immediately()
        );
    }


    @Override
    public void addPlanets() {
        double cx = 50;
        double cy = 18;
        int catapultsType = 23;
        // The offsets from (cx, cy) = (50, 18) give the positions (50,18), (53,19), (47,20),
        // (50,21) and (50,23).
        spawnPlanet(catapultsType, cx, cy);
        spawnPlanet(catapultsType, cx + 3, cy + 1);
        spawnPlanet(catapultsType, cx - 3, cy + 2);
        spawnPlanet(catapultsType, cx, cy + 3);
        spawnPlanet(catapultsType, cx, cy + 5);

        spawnPlanet(0, 50, 64);
        spawnPlanet(0, 43, 62);
        spawnPlanet(0, 57, 61);
        spawnPlanet(0, 58, 57);
        spawnPlanet(0, 52, 55);
        spawnPlanet(0, 44, 56);
        spawnPlanet(0, 44, 50);
        spawnPlanet(0, 46, 45);
        spawnPlanet(0, 58, 51);
        spawnPlanet(0, 55, 45);
        // linkLastTwoPlatforms is called between spawns, so it acts on what exists at this point,
        // before the planets at (45,41) and (56,42) are added.
        linkLastTwoPlatforms();
        spawnPlanet(0, 45, 41);
        spawnPlanet(0, 56, 42);

        spawnPlanet(16, 42, 40);
        spawnPlanet(16, 48, 40);
        spawnPlanet(16, 53, 40);
        spawnPlanet(16, 59, 40);

        spawnPlanet(19, 53, 43);
        spawnPlanet(10, 49, 54);
        spawnPlanet(10, 52, 53);
        spawnPlanet(10, 61, 55);
        spawnPlanet(10, 41, 55);
        spawnPlanet(20, 52, 58);

        spawnPlanet(1, 48, 66);
        storage = (StoragePlanet) spawnPlanet(8, 52, 66);
        spawnPlanet(6, 61, 57);
    }


    @Override
    public void addUnits() {
        spawnUnits(50);
    }


    @Override
    public void addMinerals() {
        // Type 16 and type 10 are different values, so each planet matches at most one branch.
        // Each of the four type-16 planets gets spawnMinerals(planet, 7, 2), and each of the four
        // type-10 planets gets spawnMinerals(planet, 8, 2).
        for (Planet planet : gameController.planetsManager.playerPlanets){
            if (planet.getType() == 16){
                spawnMinerals(planet, 7, 2);
            }

            if (planet.getType() == 10){
                spawnMinerals(planet, 8, 2);
            }
        }
    }


    @Override
    public void end() {
        super.end();
        storage.setBurnAll(true);
        storage.clearRequests();
        storage.setRequestByType(2, 5);
        storage.setRequestByType(4, 5);
    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 24;
    }
}
