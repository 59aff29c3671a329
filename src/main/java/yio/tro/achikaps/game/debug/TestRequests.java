/*
 * Sets up a debug run in which twelve units work a fixed map of planets toward a chain of produce,
 * sacrifice, burn and build goals, with enemies off and auto-balance on. begin builds the planets
 * first, then units on random linked planets, then the scenario, so units and goals find the map
 * already in place. Each moveTest call keeps the unit count at twelve, advances the speed-up
 * helper and checks for problems. A repeat with period 60 finishes the test once the scenario is
 * complete. As a scenario listener it acts only on goal death, switching the palace planet off
 * when the second sacrifice goal ends.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.ScenarioListener;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalBurnMineral;
import yio.tro.achikaps.game.scenario.goals.GoalProduceMinerals;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.stuff.RepeatYio;

public class TestRequests extends DebugTest implements ScenarioListener{


    /**
     * Target unit count, used both for the initial spawn and as the floor that
     * achieveTargetUnitsNumber restores on every step.
     */
    public static final int NUMBER_OF_UNITS = 12;
    SpeedUpHack speedUpHack;
    private Planet meatgrinder;
    private Planet lab;
    private GoalSacrificeMinerals goalSacrificeMinerals;
    private Planet palace;


    public TestRequests(GameController gameController) {
        super(gameController);
        speedUpHack = new SpeedUpHack(gameController, 25);
    }


    @Override
    protected void begin() {
        createPlanets();
        createUnits();
        createScenario();

        GameRules.repeatAutoBalance = true;
        GameRules.enemiesEnabled = false;
    }


    private void createScenario() {
        Scenario scenario = gameController.scenario;
        scenario.addGoal(new GoalProduceMinerals(4, 15));
        scenario.addGoal(new GoalProduceMinerals(5, 9));
        scenario.addGoal(new GoalSacrificeMinerals(1, 15));
        scenario.addGoal(new GoalBurnMineral(15, 2));
        // Kept in a field so onGoalDeath can recognise this exact goal instance by reference.
        goalSacrificeMinerals = new GoalSacrificeMinerals(5, 6);
        scenario.addGoal(goalSacrificeMinerals);
        scenario.addGoal(new GoalBuildUnits(14));
        scenario.addListener(this);
    }


    private void createUnits() {
        for (int i = 0; i < NUMBER_OF_UNITS; i++) {
            UnitFactory.createUnit(gameController, gameController.planetsManager.getRandomLinkedPlanet());
        }
    }


    private void createPlanets() {
        spawnThreePlatforms();

        spawnPlanet(1, 45, 52, true);
        ((DepositPlanet) spawnPlanet(2, 48, 56, false)).setResource(500);
        spawnPlanet(3, 48, 54, true);
        spawnPlanet(5, 51, 53, true);
        meatgrinder = spawnPlanet(6, 45, 48, true);
        lab = spawnPlanet(9, 47, 46, true);
        spawnPlanet(8, 54, 48, true);
        spawnPlanet(11, 56, 50, true);
        palace = spawnPlanet(13, 54, 52, true);
        spawnPlanet(7, 50, 47, true);
        spawnPlanet(7, 47, 49, true);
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


    @Override
    protected void moveTest() {
        if (finished) return;

        repeatKillAndCreateUnits.move();
        // Runs after repeatKillAndCreateUnits, so the count it leaves is brought back up to
        // NUMBER_OF_UNITS within the same call.
        achieveTargetUnitsNumber();
        speedUpHack.move();
        checkForProblems();
    }


    private void achieveTargetUnitsNumber() {
        // Spawns one unit at a time until the list holds NUMBER_OF_UNITS; with 12 or more already
        // present nothing is spawned.
        while (gameController.unitsManager.units.size() < NUMBER_OF_UNITS) {
            spawnRandomUnit();
        }
    }


    @Override
    public void onGoalAdded(AbstractGoal goal) {

    }


    @Override
    public void onGoalActivated(AbstractGoal goal) {

    }


    @Override
    public void onGoalDeath(AbstractGoal goal) {
        // Identity comparison: only the GoalSacrificeMinerals(5, 6) instance stored in
        // createScenario triggers this, not the one built with (1, 15).
        if (goal == goalSacrificeMinerals) {
            palace.setActive(false);
        }
    }
}
