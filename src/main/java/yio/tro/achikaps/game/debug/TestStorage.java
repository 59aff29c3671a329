/*
 * Runs a debug scenario that exercises storage planets: two storages set to burn everything,
 * twelve units, fifteen type-2 minerals and three burn goals, with every link switched to type 1.
 * A repeat with period 1200 rewrites the requests of both storages so that at most one slot asks
 * for 15 minerals, chosen from an unfinished burn goal. moveTest drives that repeat, the speed-up
 * helper and the problem check until the 60-period finish check sees the scenario complete.
 */
package yio.tro.achikaps.game.debug;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBurnMineral;
import yio.tro.achikaps.stuff.RepeatYio;

public class TestStorage extends DebugTest {


    RepeatYio<TestStorage> repeatChangeRequests;
    StoragePlanet storage1;
    StoragePlanet storage2;
    SpeedUpHack speedUpHack;


    public TestStorage(GameController gameController) {
        super(gameController);
        speedUpHack = new SpeedUpHack(gameController, 25);

        // parent is this test, so the cast in performAction reaches changeAllRequests on this
        // instance.
        repeatChangeRequests = new RepeatYio<TestStorage>(this, 1200) {
            @Override
            public void performAction() {
                ((TestStorage) parent).changeAllRequests();
            }
        };
    }


    @Override
    protected void begin() {
        spawnPlanets();
        spawnUnits();
        spawnMinerals();
        initScenario();

        GameRules.repeatAutoBalance = true;
        GameRules.enemiesEnabled = false;
    }


    private void spawnMinerals() {
        for (int i = 0; i < 15; i++) {
            Planet randomPlayerPlanet;
            // Redraws random player planets until one returns false for isNot(0) and can still fit
            // minerals; the same planet may receive several of the 15 minerals.
            do {
                randomPlayerPlanet = gameController.planetsManager.getRandomPlayerPlanet();
            } while (
                    randomPlayerPlanet.isNot(0)
                    || !randomPlayerPlanet.canFitMoreMinerals()
            );
            MineralFactory.createMineral(gameController, 2, randomPlayerPlanet);
        }
    }


    private void initScenario() {
        Scenario scenario = gameController.scenario;
        scenario.addGoal(new GoalBurnMineral(20, 2));
        scenario.addGoal(new GoalBurnMineral(30, 4));
        scenario.addGoal(new GoalBurnMineral(30, 0));
    }


    private void spawnUnits() {
        for (int i = 0; i < 12; i++) {
            UnitFactory.createUnit(gameController, gameController.planetsManager.getRandomLinkedPlanet());
        }
    }


    private void spawnPlanets() {
        spawnThreePlatforms();

        spawnPlanet(1, 45, 52, true);
        ((DepositPlanet) spawnPlanet(2, 48, 56, false)).setResource(500);
        spawnPlanet(3, 48, 54, true);
        spawnPlanet(5, 51, 53, true);
        spawnPlanet(6, 45, 48, true);
        spawnPlanet(9, 47, 46, true);
        storage1 = (StoragePlanet) spawnPlanet(8, 54, 48, true);
        storage1.setBurnAll(true);
        storage2 = (StoragePlanet) spawnPlanet(8, 54, 52, true);
        storage2.setBurnAll(true);
        spawnPlanet(7, 50, 47, true);
        spawnPlanet(7, 47, 49, true);

        // Runs after every planet is spawned, so each link present at this point gets type 1.
        for (Link link : gameController.planetsManager.links) {
            link.setType(1);
        }
    }


    @Override
    protected void initRepeatCheckToFinish() {
        repeatCheckToFinish = new RepeatYio<DebugTest>(this, 60) {
            @Override
            public void performAction() {
                if (!gameController.scenario.isComplete()) return;
                finish(0);
            }
        };
    }


    private int getRandomReqIndex() {
        Scenario scenario = gameController.scenario;
        // -1 means no request slot; it is returned when the scenario is complete or when no burn
        // goal was drawn within the limits below.
        if (scenario.isComplete()) return -1;
        int goalsToCheck = 10;
        int safety = 100;
        ArrayList<AbstractGoal> goals = scenario.getGoals();

        // Draws goals at random with replacement: a completed goal costs only one of the 100
        // safety draws, while an unfinished non-burn goal also uses one of the 10 checks. Since
        // initScenario adds only burn goals, the first unfinished draw returns.
        while (goalsToCheck > 0 && safety > 0) {
            safety--;
            AbstractGoal goal = goals.get(YioGdxGame.random.nextInt(goals.size()));
            if (goal.isComplete()) continue;
            if (goal instanceof GoalBurnMineral) {
                int mineralType = ((GoalBurnMineral) goal).getMineralType();
                // The slot is looked up on storage1 even when the result is applied to storage2.
                return storage1.getReqIndexByMineralType(mineralType);
            } else {
                goalsToCheck--;
            }
        }

        return -1;
    }


    private void changeRequests(StoragePlanet planet) {
        // Clears all four request slots first, so after the call at most one slot is non-zero.
        for (int k = 0; k < 4; k++) {
            planet.setRequest(k, 0);
        }
        int randomReqIndex = getRandomReqIndex();
        if (randomReqIndex != -1) {
            planet.setRequest(randomReqIndex, 15);
        }
    }


    private void changeAllRequests() {
        // Each storage calls getRandomReqIndex on its own, so the two can end up requesting
        // different mineral types.
        changeRequests(storage1);
        changeRequests(storage2);
    }


    @Override
    protected void moveTest() {
        if (finished) return;

        repeatChangeRequests.move();
        speedUpHack.move();
        checkForProblems();
    }
}
