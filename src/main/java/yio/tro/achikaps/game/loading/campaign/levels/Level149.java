/*
 * Builds an enemy-free campaign stage won by capturing 16 deposits and building 100 units.
 * setupGameRules narrows two production recipes. addPlanets places seventeen type 2 planets,
 * twenty-two obstacles and a four-planet cluster of type 0. end lets the base class finish, then
 * forces every link to type 1.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;

public class Level149 extends Level{
    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;

        // Home and lab recipes are set from integer arrays of lengths two and one; how each value
        // is applied is decided inside setRecipeWithArray.
        setRecipeWithArray(ProductionRecipeType.home, new int[]{1, 0});
        setRecipeWithArray(ProductionRecipeType.lab, new int[]{0});
    }


    @Override
    public void setupMapSize() {
        mapSize = 1;
    }


    @Override
    public void addGoals() {
        // The count given to beginGoals equals the number of goal slots filled below, so adding a
        // goal means raising it as well.
        beginGoals(2);

        goals[0] = new GoalCaptureDeposits(16);
        goals[1] = new GoalBuildUnits(100);

        endGoals();
    }


    @Override
    public void addPlanets() {
        spawnPlanet(2, 50, 53);

        spawnPlanet(2, 35, 49);
        spawnPlanet(2, 45, 35);
        spawnPlanet(2, 70, 56);
        spawnPlanet(2, 68, 36);
        spawnPlanet(2, 26, 39);

        spawnPlanet(2, 58, 27);
        spawnPlanet(2, 31, 27);
        spawnPlanet(2, 34, 62);
        spawnPlanet(2, 56, 67);
        spawnPlanet(2, 17, 54);

        spawnPlanet(2, 77, 67);
        spawnPlanet(2, 82, 46);
        spawnPlanet(2, 82, 28);
        spawnPlanet(2, 24, 73);
        spawnPlanet(2, 45, 75);

        spawnPlanet(2, 10, 31);

        spawnObstacle(77, 13, 25);
        spawnObstacle(54, 9, 25);
        spawnObstacle(16, 16, 25);
        spawnObstacle(11, 86, 25);
        spawnObstacle(18, 85, 25);
        spawnObstacle(18, 92, 25);
        spawnObstacle(42, 89, 25);
        spawnObstacle(84, 84, 25);
        spawnObstacle(28, 10, 12);
        spawnObstacle(51, 14, 12);
        spawnObstacle(87, 9, 12);
        spawnObstacle(29, 17, 12);
        spawnObstacle(32, 10, 12);
        spawnObstacle(55, 85, 12);
        spawnObstacle(74, 89, 12);
        spawnObstacle(64, 91, 12);
        spawnObstacle(92, 79, 12);
        spawnObstacle(15, 7, 22);
        spawnObstacle(61, 87, 22);
        spawnObstacle(6, 90, 22);
        spawnObstacle(23, 7, 22);
        spawnObstacle(73, 9, 22);

        spawnPlanet(0, 50, 50);
        spawnPlanet(0, 45, 47);
        spawnPlanet(0, 53, 47);
        spawnPlanet(0, 49, 44);

        // Kept after every spawn call in this method. Whatever link it makes is later retyped by
        // end along with all the others.
        linkLastTwoPlatforms();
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
    public void end() {
        super.end();

        // Runs after super.end(), so the loop reaches every link the planets manager holds by then
        // and sets each to type 1, whichever step created it.
        for (Link link : gameController.planetsManager.links) {
            link.setType(1);
        }
    }


    @Override
    public void addScripts() {

    }


    @Override
    public void begin() {

    }


    @Override
    public int getCampaignIndex() {
        return 149;
    }
}
