/*
 * Builds campaign level 45 on a size-2 map with two goals. The layout is a hand-placed field of
 * obstacles and type-0 planets around a small central cluster, followed by a handful of planets of
 * other types near the centre. It starts with 25 units and the starting mineral pack. When end
 * runs, it first calls the base implementation and then spawns twenty enemies. setupGameRules,
 * addScripts and begin are empty, so this level changes no GameRules field itself.
 */
package yio.tro.achikaps.game.loading.campaign.levels;

import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveWaves;

public class Level45 extends Level{


    /**
     * Left empty, so every GameRules field keeps whatever value was last assigned to it before
     * this level loads.
     */
    @Override
    public void setupGameRules() {

    }


    @Override
    public void setupMapSize() {
        mapSize = 2;
    }


    @Override
    public void addGoals() {
        // Two goals, so beginGoals(2) must match the filled indices 0 and 1.
        beginGoals(2);
        goals[0] = new GoalBuildUnits(60);
        goals[1] = new GoalSurviveWaves(5);
        endGoals();
    }


    @Override
    public void addPlanets() {
        // The two type-2 planets are spawned before any obstacle. Their positions (53,51) and
        // (46,45) sit on either side of the central cluster spawned further down.
        spawnPlanet(2, 53, 51);
        spawnPlanet(2, 46, 45);

        // First obstacle group; all eight share the last argument 25.
        spawnObstacle(42, 34, 25);
        spawnObstacle(26, 59, 25);
        spawnObstacle(83, 34, 25);
        spawnObstacle(68, 19, 25);
        spawnObstacle(17, 24, 25);
        spawnObstacle(57, 65, 25);
        spawnObstacle(73, 68, 25);
        spawnObstacle(24, 81, 25);

        // Second obstacle group; all ten share the smaller last argument 16.
        spawnObstacle(38, 21, 16);
        spawnObstacle(31, 43, 16);
        spawnObstacle(42, 64, 16);
        spawnObstacle(42, 75, 16);
        spawnObstacle(52, 80, 16);
        spawnObstacle(73, 77, 16);
        spawnObstacle(65, 87, 16);
        spawnObstacle(89, 59, 16);
        spawnObstacle(48, 12, 16);
        spawnObstacle(11, 49, 16);

        // The four planets around (49,50) form the central cluster the rest of the map spreads out
        // from.
        spawnPlanet(0, 49, 50); // central
        spawnPlanet(0, 47, 48);
        spawnPlanet(0, 52, 48);
        spawnPlanet(0, 49, 46);
        // linkLastTwoPlatforms takes no arguments, so what it acts on depends only on spawn order.
        // It must stay directly after the (49,46) spawn, because inserting another spawn above it
        // would change its input.
        linkLastTwoPlatforms();

        spawnPlanet(0, 50, 43); // top of entrance
        spawnPlanet(0, 43, 48); // left of lowest platform
        spawnPlanet(0, 49, 53); // bottom

        // This chain of twelve planets runs from x 57 westward down to x 16. The trailing comments
        // label these spawns only by group and have no effect on the code.
        spawnPlanet(0, 57, 48); // river
        spawnPlanet(0, 38, 46); // river
        spawnPlanet(0, 33, 46); // river
        spawnPlanet(0, 38, 43); // river
        spawnPlanet(0, 30, 48); // river
        spawnPlanet(0, 34, 40); // river
        spawnPlanet(0, 26, 50); // river
        spawnPlanet(0, 26, 46); // river
        spawnPlanet(0, 24, 54); // river
        spawnPlanet(0, 21, 47); // river
        spawnPlanet(0, 16, 45); // river
        spawnPlanet(0, 20, 55); // river

        spawnPlanet(0, 36, 37); // second group
        spawnPlanet(0, 29, 40); // second group
        spawnPlanet(0, 25, 38); // second group

        spawnPlanet(0, 22, 35); // third
        spawnPlanet(0, 17, 34); // third
        spawnPlanet(0, 14, 35); // third
        spawnPlanet(0, 19, 32); // third
        spawnPlanet(0, 34, 34); // third
        spawnPlanet(0, 36, 31); // third
        spawnPlanet(0, 39, 28); // third

        // The remaining type-0 groups carry no labels. They fill the north, east and south of the
        // map in clusters of roughly six to twenty-two planets each.
        spawnPlanet(0, 39, 25);
        spawnPlanet(0, 35, 23);
        spawnPlanet(0, 42, 22);
        spawnPlanet(0, 30, 25);
        spawnPlanet(0, 32, 21);
        spawnPlanet(0, 33, 18);

        spawnPlanet(0, 51, 40);
        spawnPlanet(0, 52, 37);
        spawnPlanet(0, 56, 35);
        spawnPlanet(0, 50, 33);
        spawnPlanet(0, 51, 30);
        spawnPlanet(0, 55, 27);
        spawnPlanet(0, 56, 24);
        spawnPlanet(0, 56, 21);

        spawnPlanet(0, 61, 37);
        spawnPlanet(0, 59, 33);
        spawnPlanet(0, 66, 36);
        spawnPlanet(0, 71, 35);
        spawnPlanet(0, 75, 33);
        spawnPlanet(0, 78, 30);
        spawnPlanet(0, 82, 28);
        spawnPlanet(0, 77, 28);
        spawnPlanet(0, 73, 36);
        spawnPlanet(0, 64, 31);
        spawnPlanet(0, 65, 28);
        spawnPlanet(0, 67, 31);

        spawnPlanet(0, 62, 49);
        spawnPlanet(0, 66, 47);
        spawnPlanet(0, 63, 52);
        spawnPlanet(0, 67, 54);
        spawnPlanet(0, 71, 46);
        spawnPlanet(0, 72, 55);
        spawnPlanet(0, 70, 51);
        spawnPlanet(0, 75, 50);
        spawnPlanet(0, 76, 52);
        spawnPlanet(0, 77, 49);
        spawnPlanet(0, 75, 44);
        spawnPlanet(0, 81, 45);
        spawnPlanet(0, 84, 47);
        spawnPlanet(0, 85, 43);
        spawnPlanet(0, 88, 41);
        spawnPlanet(0, 77, 57);
        spawnPlanet(0, 82, 57);
        spawnPlanet(0, 86, 54);
        spawnPlanet(0, 71, 59);
        spawnPlanet(0, 73, 62);
        spawnPlanet(0, 77, 64);
        spawnPlanet(0, 82, 63);

        spawnPlanet(0, 48, 56);
        spawnPlanet(0, 51, 59);
        spawnPlanet(0, 42, 57);
        spawnPlanet(0, 38, 59);
        spawnPlanet(0, 36, 62);
        spawnPlanet(0, 50, 62);
        spawnPlanet(0, 57, 59);
        spawnPlanet(0, 61, 61);
        spawnPlanet(0, 63, 65);
        spawnPlanet(0, 62, 68);
        spawnPlanet(0, 58, 71);
        spawnPlanet(0, 66, 71);
        spawnPlanet(0, 58, 75);
        spawnPlanet(0, 61, 78);
        spawnPlanet(0, 66, 79);
        spawnPlanet(0, 71, 80);
        spawnPlanet(0, 75, 82);
        spawnPlanet(0, 58, 81);
        spawnPlanet(0, 54, 83);

        spawnPlanet(0, 50, 66);
        spawnPlanet(0, 47, 69);
        spawnPlanet(0, 43, 70);
        spawnPlanet(0, 37, 70);
        spawnPlanet(0, 32, 69);
        spawnPlanet(0, 26, 69);
        spawnPlanet(0, 23, 71);
        spawnPlanet(0, 24, 68);

        spawnPlanet(0, 35, 73);
        spawnPlanet(0, 35, 76);
        spawnPlanet(0, 37, 80);
        spawnPlanet(0, 40, 82);

        // Non-zero types are spawned after all type-0 planets, at positions inside the central
        // cluster between x 46 and 56 and y 45 and 51.
        spawnPlanet(3, 51, 51);
        spawnPlanet(3, 48, 45);

        spawnPlanet(1, 49, 49);
        spawnPlanet(5, 49, 47);
        spawnPlanet(6, 53, 47);
        spawnPlanet(8, 53, 49);
        spawnPlanet(1, 46, 49);
        spawnPlanet(7, 52, 45);
        spawnPlanet(7, 47, 51);
        spawnPlanet(10, 46, 47);
        spawnPlanet(10, 56, 47);
    }


    @Override
    public void addUnits() {
        // Each of these creation steps is a single helper call. The unit count of 25 is the same
        // one Level46 uses.
        spawnUnits(25);
    }


    @Override
    public void addMinerals() {
        spawnStartingMineralPack();
    }


    @Override
    public void end() {
        // super.end() runs first, so the base class finishes its own end handling before the extra
        // enemies appear.
        super.end();

        // Twenty iterations, each calling spawnEnemy with false. The count is a literal here,
        // whereas Level48 ties its loop to a named constant.
        for (int i = 0; i < 20; i++) {
            gameController.enemiesManager.spawnEnemy(false);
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
        return 45;
    }
}
