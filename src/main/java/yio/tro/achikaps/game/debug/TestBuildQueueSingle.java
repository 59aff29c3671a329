/*
 * Sets up a fixed layout in grid coordinates: three platforms and a storage in one column, eight
 * planet plans around them, a stocked storage and 25 units assigned to the build workgroup. While
 * the game runs, two random quests are reordered every 120 moves for a limited number of swaps,
 * with the speed-up applied. The test finishes as soon as no planet plans remain. debugActions
 * prints the units, the platforms and the quests to the console.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.game.quests.QuestController;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class TestBuildQueueSingle extends DebugTest{

    RepeatYio<TestBuildQueueSingle> repeatSwap;
    /**
     * Counts down from 15; relocateQuests stops only below zero, so 16 swaps happen in total.
     */
    int swapCount;
    SpeedUpHack speedUpHack;


    public TestBuildQueueSingle(GameController gameController) {
        super(gameController);
        speedUpHack = new SpeedUpHack(gameController, 5);
        repeatSwap = new RepeatYio<TestBuildQueueSingle>(this, 2 * 60) {
            @Override
            public void performAction() {
                parent.relocateQuests();
            }
        };
    }


    @Override
    protected void begin() {
        GameRules.enemiesEnabled = false;
        spawnPlanets();
        gameController.cameraController.goToOptimalPosition();
        swapCount = 15;
        for (int i = 0; i < 25; i++) {
            Unit unit = UnitFactory.createUnit(
                    gameController,
                    gameController.planetsManager.getRandomLinkedPlanet()
            );
            unit.setWorkgroup(Workgroup.workgroupBuild);
        }
    }


    private void spawnPlanets() {
        spawnPlanet(0, 49, 50, false);
        // The cast assumes that type 8 yields a StoragePlanet.
        StoragePlanet storagePlanet = (StoragePlanet) spawnPlanet(8, 49, 53, true);
        spawnPlanet(0, 49, 47, true);
        spawnPlanet(0, 49, 44, true);

        spawnPlan(1, 52, 48);
        spawnPlan(5, 52, 46);
        spawnPlan(3, 46, 48);
        spawnPlan(6, 47, 46);
        spawnPlan(9, 52, 44);
        spawnPlan(10, 46, 44);
        spawnPlan(7, 48, 42);
        spawnPlan(7, 51, 42);

        // The minerals spawned below total 50 + 20 + 5 + 5 + 5 = 85, which fits under the limit of
        // 99.
        storagePlanet.setMineralsLimit(99);
        spawnMinerals(storagePlanet, 1, 50);
        spawnMinerals(storagePlanet, 0, 20);
        spawnMinerals(storagePlanet, 4, 5);
        spawnMinerals(storagePlanet, 5, 5);
        spawnMinerals(storagePlanet, 3, 5);
    }


    private void spawnPlan(int planetType, int x, int y) {
        PointYio position = getRealPosition(x, y);
        gameController.planetsManager.buildPlanet(position, planetType, findClosestParentPlanet(null, position));
    }


    @Override
    protected void moveTest() {
        if (finished) return;
        repeatSwap.move();
        speedUpHack.move();
    }


    private void relocateQuests() {
        if (swapCount < 0) return;
        QuestController questController = gameController.questController;
        int size = questController.getQuests().size();
        if (size == 0) return;
        // Source and target are drawn independently, so a swap may move a quest onto its own
        // index.
        questController.relocateQuest(YioGdxGame.random.nextInt(size), YioGdxGame.random.nextInt(size));
        swapCount--;
    }


    @Override
    public void debugActions() {
        super.debugActions();
        System.out.println("");
        System.out.println("units:");
        for (Unit unit : gameController.unitsManager.units) {
            System.out.println("unit = " + unit);
        }
        System.out.println("");
        System.out.println("platforms:");
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(0)) continue;
            planet.showPlanetInConsole();
        }
        System.out.println("");
        gameController.questController.showAllQuestsInConsole();
        speedUpHack.setRate(0);
    }


    @Override
    protected void initRepeatCheckToFinish() {
        repeatCheckToFinish = new RepeatYio<DebugTest>(this, 60) {
            @Override
            public void performAction() {
                // Unlike the countdown-based tests, only an empty plan list is required to finish.
                if (gameController.planetsManager.planetPlans.size() > 0) return;
                finish(0);
            }
        };
    }
}
