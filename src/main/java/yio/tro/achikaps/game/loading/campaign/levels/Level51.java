/*
 * Defines campaign level 51, a level without enemies in which the player must build units and
 * capture five deposits. Its map is laid out call by call in addPlanets. A trailing comment gives
 * each object's place in one running spawn sequence. Palace timing and a changed home recipe are
 * set in GameRules.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.production_recipes.ProductionRecipeType;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalCaptureDeposits;

public class Level51 extends Level {

    @Override
    public void setupGameRules() {
        GameRules.enemiesEnabled = false;
        // Evaluates to 7200, four times palaceMaxDelay (1800); palaceMinDelay is 900 and
        // palaceDelta is 180.
        GameRules.palaceFirstCount = 60 * 120;
        GameRules.palaceMinDelay = 60 * 15;
        GameRules.palaceMaxDelay = 60 * 30;
        GameRules.palaceDelta = 60 * 3;
        setRecipeWithArray(ProductionRecipeType.home, new int[]{1, 0});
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
        beginGoals(2);

        // Indices 0 and 1 match the count of 2 given to beginGoals, so the two must change
        // together.
        goals[0] = new GoalBuildUnits(50);
        goals[1] = new GoalCaptureDeposits(5);

        endGoals();
    }


    @Override
    public void addPlanets() {
        // The trailing numbers count planets and obstacles in one shared sequence, so inserting or
        // removing a call shifts every later index and the comments must be renumbered with it.
        spawnPlanet(2, 41, 50); // 0
        spawnPlanet(2, 41, 39); // 1
        spawnPlanet(2, 54, 35); // 2
        spawnPlanet(2, 65, 42); // 3
        spawnPlanet(2, 71, 51); // 4

        // Obstacles 5 to 31 all lie in the low-y band of the map, y 3 to 31, and use only the
        // third-argument values 20 and 11.
        spawnObstacle(32, 15, 20); // 5
        spawnObstacle(39, 15, 20); // 6
        spawnObstacle(37, 19, 20); // 7
        spawnObstacle(45, 17, 20); // 8
        spawnObstacle(48, 12, 20); // 9
        spawnObstacle(54, 12, 20); // 10
        spawnObstacle(61, 15, 20); // 11
        spawnObstacle(69, 16, 20); // 12
        spawnObstacle(79, 22, 20); // 13
        spawnObstacle(81, 12, 20); // 14
        spawnObstacle(75, 8, 20); // 15
        spawnObstacle(43, 7, 20); // 16
        spawnObstacle(25, 22, 20); // 17
        spawnObstacle(14, 13, 20); // 18
        spawnObstacle(18, 24, 20); // 19
        spawnObstacle(32, 26, 20); // 20
        spawnObstacle(53, 20, 11); // 21
        spawnObstacle(45, 24, 11); // 22
        spawnObstacle(62, 8, 11); // 23
        spawnObstacle(53, 3, 11); // 24
        spawnObstacle(23, 9, 11); // 25
        spawnObstacle(29, 4, 11); // 26
        spawnObstacle(22, 15, 11); // 27
        spawnObstacle(7, 19, 11); // 28
        spawnObstacle(12, 5, 11); // 29
        spawnObstacle(3, 31, 11); // 30
        spawnObstacle(90, 5, 11); // 31

        // Obstacles 32 to 46 all lie at y 67 or above, and 47 to 51 hug the left and right sides
        // (x at most 23 or at least 88). This leaves the middle near (50, 50) open.
        spawnObstacle(27, 85, 33); // 32
        spawnObstacle(39, 82, 33); // 33
        spawnObstacle(41, 88, 33); // 34
        spawnObstacle(51, 85, 33); // 35
        spawnObstacle(61, 81, 20); // 36
        spawnObstacle(72, 79, 30); // 37
        spawnObstacle(80, 72, 30); // 38
        spawnObstacle(82, 80, 30); // 39
        spawnObstacle(91, 74, 30); // 40
        spawnObstacle(33, 91, 30); // 41
        spawnObstacle(42, 94, 22); // 42
        spawnObstacle(87, 69, 22); // 43
        spawnObstacle(62, 92, 22); // 44
        spawnObstacle(64, 71, 22); // 45
        spawnObstacle(41, 67, 22); // 46
        spawnObstacle(23, 47, 22); // 47
        spawnObstacle(88, 52, 22); // 48
        spawnObstacle(89, 32, 22); // 49
        spawnObstacle(17, 72, 18); // 50
        spawnObstacle(12, 49, 18); // 51

        // Planets 52 to 62 form the starting cluster, within x 43 to 59 and y 45 to 55. Deposits 0
        // to 4 form an arc around them.
        spawnPlanet(0, 50, 53); // 52
        spawnPlanet(0, 46, 49); // 53
        spawnPlanet(0, 53, 50); // 54
        spawnPlanet(13, 50, 55); // 55
        spawnPlanet(3, 43, 50); // 56
        spawnPlanet(0, 59, 51); // 57
        spawnPlanet(0, 48, 45); // 58
        spawnPlanet(1, 51, 49); // 59
        spawnPlanet(8, 44, 48); // 60
        spawnPlanet(0, 53, 45); // 61
        spawnPlanet(0, 56, 47); // 62

        // The six type-7 planets are spread through the same central cluster as 52 to 62.
        spawnPlanet(7, 50, 47); // 63
        spawnPlanet(7, 53, 48); // 64
        spawnPlanet(7, 55, 49); // 65
        spawnPlanet(7, 54, 52); // 66
        spawnPlanet(7, 45, 51); // 67
        spawnPlanet(7, 57, 53); // 68
    }


    @Override
    public void addUnits() {
        spawnUnits(20);
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void addScripts() {
        addShowMessageScript("lvl_51_hello", immediately());
    }


    @Override
    public int getCampaignIndex() {
        return 51;
    }
}
