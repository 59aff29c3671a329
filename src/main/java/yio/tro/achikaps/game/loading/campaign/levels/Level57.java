/*
 * Defines campaign level 57, an enemy-free level with goals to discover a monument, sacrifice
 * minerals and capture eight deposits. Obstacles and nine deposits are placed first, then a short
 * chain of type-0 planets. Once base setup ends, every existing link has its type set to 1.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class Level57 extends Level{

    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        setRecipeWithArray(ProductionRecipeType.lab, new int[]{1, 1, 1});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void begin() {

    }


    @Override
    public void addGoals() {
        beginGoals(3);
        goals[0] = new GoalDiscoverMonuments(1);
        goals[1] = new GoalSacrificeMinerals(5, 15);
        // Asks for 8 captures out of the nine planets spawned under the deposits comment in
        // addPlanets.
        goals[2] = new GoalCaptureDeposits(8);

        endGoals();
    }


    @Override
    public void addPlanets() {
        // obstacles
        spawnObstacle(47, 44, 38);
        spawnObstacle(75, 27, 38);
        spawnObstacle(50, 73, 38);

        // The three obstacles above use 38, the largest third argument in this level; the rest use
        // 22, 31 or 16.
        spawnObstacle(32, 41, 22);
        spawnObstacle(19, 45, 22);
        spawnObstacle(8, 37, 22);
        spawnObstacle(81, 36, 22);
        spawnObstacle(29, 56, 22);
        spawnObstacle(31, 67, 22);

        spawnObstacle(21, 52, 31);
        spawnObstacle(19, 85, 31);

        spawnObstacle(77, 66, 16);
        spawnObstacle(88, 50, 16);
        spawnObstacle(12, 63, 16);
        spawnObstacle(71, 9, 16);
        spawnObstacle(86, 7, 16);

        // deposits
        spawnPlanet(2, 14, 12);
        // Together with the line above, the nine deposits all lie in the upper left, x 9 to 45 and
        // y 6 to 37.
        spawnPlanet(2, 9, 21);
        spawnPlanet(2, 38, 6);
        spawnPlanet(2, 16, 28);
        spawnPlanet(2, 30, 30);
        spawnPlanet(2, 21, 37);
        spawnPlanet(2, 45, 34);
        spawnPlanet(2, 26, 36);
        spawnPlanet(2, 40, 36);

        // central chain
        spawnPlanet(0, 20, 12);
        spawnPlanet(0, 26, 10);
        spawnPlanet(0, 21, 17);
        spawnPlanet(0, 30, 15);
        spawnPlanet(0, 27, 20);
        // Placed after the five chain planets, so the pair it acts on comes from this chain.
        linkLastTwoPlatforms();

        spawnPlanet(13, 27, 8);

        spawnPlanet(12, 45, 59);
    }


    @Override
    public void addUnits() {
        spawnUnits(20);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void end() {
        // Runs the base end first, so the loop below sees the links that exist after it.
        super.end();

        // Sets type 1 on every link held by planetsManager at this point, whatever type it had
        // before.
        for (Link link : gameController.planetsManager.links) {
            link.setType(1);
        }
    }


    @Override
    public void addScripts() {

    }


    @Override
    public int getCampaignIndex() {
        return 57;
    }
}
