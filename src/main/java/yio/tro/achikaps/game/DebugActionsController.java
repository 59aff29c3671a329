/*
 * Gathers developer actions that act on a running game through GameController: printing state to
 * the console, spawning enemies, worms, mosquitoes and minerals, opening scenes, and forcing goals
 * or scripts to finish. debugActions is the only public action, and it just opens the steam promo
 * scene. Some actions read managers straight from gameController. Others use the cached fields
 * that updateReferences fills, so those must run after updateReferences. Most actions are one-shot
 * calls, but a few change static values shared beyond this class, such as
 * SpeedManager.FAST_FORWARD_SPEED and GameRules.mosquitoesEnabled.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;
import java.util.Iterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.combat.sad_robot.EnemySadRobot;
import yio.tro.achikaps.game.debug.DebugProblemsDetector;
import yio.tro.achikaps.game.debug.FullLevelLogger;
import yio.tro.achikaps.game.friendly.FriendlyBaseManager;
import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.CoSpinner;
import yio.tro.achikaps.game.game_objects.planets.Cottage;
import yio.tro.achikaps.game.game_objects.planets.HomePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.PowerStation;
import yio.tro.achikaps.game.mosquitoes.MosquitoesManager;
import yio.tro.achikaps.game.quests.QuestController;
import yio.tro.achikaps.game.save.ProgressSyncEncoder;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalBuildUnits;
import yio.tro.achikaps.game.scenario.goals.GoalMakeFriends;
import yio.tro.achikaps.game.scenario.goals.GoalQuarrel;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.tasks.UseTaskManager;
import yio.tro.achikaps.game.workgroups.RequestQueue;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class DebugActionsController {

    GameController gameController;
    /**
     * Copied from gameController by updateReferences and null before that call;
     * doShowGoalsInConsole, doAddGoalBuildUnits, doAddAltarGoal, doForceFinishLevel and
     * doShowQuests read these copies rather than gameController.
     */
    private QuestController questController;
    private Scenario scenario;
    private EnemiesManager enemiesManager;
    private PlanetsManager planetsManager;


    public DebugActionsController(GameController gameController) {
        this.gameController = gameController;
    }


    /**
     * Public entry point; it creates the steamPromo scene and calls none of the private actions in
     * this class.
     */
    public void debugActions() {
        Scenes.steamPromo.create();
    }


    private void doTestCottages() {
        // Writes a static speed value, so every reader of SpeedManager sees the change, not only
        // this debug action.
        SpeedManager.FAST_FORWARD_SPEED = 5000;
        System.out.println();
        System.out.println("DebugActionsController.doTestCottages");

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!(planet instanceof Cottage)) continue;

            Cottage cottage = (Cottage) planet;

            // Angles are rounded to 3 decimal places before printing.
            System.out.println("cottage.getAngle() = " + Yio.roundUp(cottage.getAngle(), 3));
            for (CoSpinner coSpinner : cottage.spinners) {
                System.out.println("spinner.getDeltaAngle() = " + Yio.roundUp(coSpinner.getDeltaAngle(), 3));
            }
        }
    }


    private void doTestProgressSyncElement() {
        Scenes.progressSync.create();
        System.out.println();
        System.out.println("DebugActionsController.doTestProgressSyncElement");

        ProgressSyncEncoder encoder = ProgressSyncEncoder.getInstance();

        // The bound is inclusive, so 201 values from 0 to 200 are encoded and printed.
        for (int k = 0; k <= 200; k++) {
            System.out.println(k + " -> " + encoder.encode(k));
        }
    }


    private void doShowCarryPrioritiesInConsole() {
        CarryPriority.getInstance().showInConsole();
    }


    private void doSpawnSadRobot() {
        gameController.enemiesManager.spawnSadRobot();
    }


    private void doSpawnSomeMinerals(int mineralType, int n) {
        // Each iteration asks for a walkable planet anew, so the n minerals of the given type are
        // not tied to one planet.
        for (int i = 0; i < n; i++) {
            Planet planet = gameController.planetsManager.getRandomWalkablePlanet();
            MineralFactory.createMineral(gameController, mineralType, planet);
        }
    }


    @SuppressWarnings("unused")
    void doKillAllUnits() {
        ArrayList<Unit> units = gameController.unitsManager.units;
        // Walks from the end so that, if kill takes a unit out of this list, the units not yet
        // visited keep their indices.
        for (int i = units.size() - 1; i >= 0; i--) {
            units.get(i).kill();
        }
    }


    private void doActivateAllBlessings() {
        gameController.blessingsManager.activateAllBlessings();
        Scenes.notification.show("Blessings activated");
    }


    private void doShowDebugPanel() {
        Scenes.debugPanel.create();
    }


    private void doShowCameraInConsole() {
        System.out.println("gameController.cameraController.viewZoomLevel = " + gameController.cameraController.viewZoomLevel);
    }


    private void doOpenExtraScene() {
        Scenes.aboutExtra.create();
    }


    private void doShowPlanetsHp() {
        System.out.println();
        System.out.println("DebugActionsController.doShowPlanetsHp");
        for (Planet playerPlanet : gameController.planetsManager.playerPlanets) {
            System.out.println("playerPlanet.hp = " + playerPlanet.hp);
        }
    }


    private void doShowUnitsHp() {
        System.out.println();
        System.out.println("DebugActionsController.doShowUnitsHp");
        for (Unit unit : gameController.unitsManager.units) {
            System.out.println("unit.hp = " + unit.hp);
        }
    }


    private void doOpenUpgradesUI() {
        // Keeps a second upgrades scene from being created while one is already shown.
        if (Scenes.upgradesUI.isCurrentlyVisible()) return;
        Scenes.upgradesUI.create();
    }


    private void doDropSomeMineralsOnBuildingSite() {
        ArrayList<PlanetPlan> planetPlans = gameController.planetsManager.planetPlans;
        // Returns with no plans; otherwise only the first plan's parent planet gets one mineral of
        // type 9.
        if (planetPlans.size() == 0) return;
        PlanetPlan planetPlan = planetPlans.get(0);
        Planet parentPlanet = planetPlan.getParentPlanet();
        MineralFactory.createMineral(gameController, 9, parentPlanet);
    }


    private void doEnableMosquitoes() {
        MosquitoesManager mosquitoesManager = gameController.mosquitoesManager;
        // The global rule flag is set before activate runs.
        GameRules.mosquitoesEnabled = true;
        mosquitoesManager.activate();
    }


    private void doSpawnMosquitoe() {
        MosquitoesManager mosquitoesManager = gameController.mosquitoesManager;
        RectangleYio position = gameController.cameraController.frame;
        // aim the new mosquito at the centre of the camera frame
        mosquitoesManager.addMosquitoe().setTarget(position.x + position.width / 2.0f, position.y + position.height / 2.0f);
    }


    private void doIncreaseFriendlyBaseRelation() {
        FriendlyBaseManager friendlyBaseManager = gameController.friendlyBaseManager;
        // Expects at least one friendly entity; only the first one's relation rises, by 0.1 per
        // call.
        FriendlyEntity friendlyEntity = friendlyBaseManager.entities.get(0);
        friendlyEntity.increaseRelation(0.1);
    }


    private void doAddFriendlyBaseGoals() {
        gameController.scenario.addGoal(new GoalMakeFriends());
        gameController.scenario.addGoal(new GoalQuarrel());
    }


    private void doShowAllFriendlyEntities() {
        FriendlyBaseManager friendlyBaseManager = gameController.friendlyBaseManager;
        if (friendlyBaseManager == null) System.out.println("Problem in DebugActionsController.doShowAllFriendlyEntities()");
        for (FriendlyEntity friendlyEntity : friendlyBaseManager.entities) {
            friendlyEntity.showInConsole();
        }
    }


    private void doGenerateSomeRandomEntityNames() {
        FriendlyBaseManager friendlyBaseManager = gameController.friendlyBaseManager;
        if (friendlyBaseManager == null) System.out.println("Problem in DebugActionsController.doGenerateSomeRandomEntityNames()");
        System.out.println();
        // Builds 10 new FriendlyEntity objects only to print their names.
        for (int i = 0; i < 10; i++) {
            FriendlyEntity friendlyEntity = new FriendlyEntity(friendlyBaseManager);
            System.out.println("- " + friendlyEntity.name);
        }
    }


    private void doDropSomeMeatOnSelectedPlanet() {
        Planet selectedPlanet = gameController.planetsManager.selectedPlanet;
        if (selectedPlanet == null) return;

        MineralFactory.createMineral(gameController, 3, selectedPlanet);
    }


    /**
     * Works on gameController.scenario's goals but prints through doShowGoalsInConsole, which
     * reads the cached scenario field, so updateReferences must have run.
     */
    private void doStuffRelatedToStuckGoals() {
        System.out.println();
        System.out.println("DebugActionsController.doStuffRelatedToStuckGoals");
        ArrayList<AbstractGoal> goals = gameController.scenario.getGoals();

        for (AbstractGoal abstractGoal : goals) {
            // For inactive goals isComplete is called only for its effect; its result is
            // discarded.
            if (abstractGoal.isActive()) continue;
            abstractGoal.isComplete();
        }

        doShowGoalsInConsole();

        for (AbstractGoal abstractGoal : goals) {
            // Every active goal not yet complete is forced to completed; inactive goals are left
            // as they are.
            if (!abstractGoal.isActive()) continue;
            if (!abstractGoal.isComplete()) {
                abstractGoal.markAsCompleted();
            }
        }

        doShowGoalsInConsole();
    }


    private void doSpawnWorm() {
        PointYio point = gameController.convertedTouchPoint;
        gameController.wormsManager.spawnWorm(point);
    }


    private void doCommandSadRobots() {
        ArrayList<AbstractEnemy> enemies = gameController.enemiesManager.getEnemies();
        for (AbstractEnemy enemy : enemies) {
            if (!(enemy instanceof EnemySadRobot)) continue;

            EnemySadRobot robot = (EnemySadRobot) enemy;
            // Each sad robot, and no other enemy, gets convertedTouchPoint as its target.
            robot.setTarget(gameController.convertedTouchPoint);
        }
    }


    private void doShowNotification() {
        Scenes.notification.show("Test notification");
    }


    private void doMakeBigExplosionInLastTouchPoint() {
        gameController.bombingManager.makeBombExplosion(gameController.planetsManager.lastTouch, true);
    }


    private void doShowEnemiesWaveProgression() {
        System.out.println();
        System.out.println("Waves");
        // Prints enemy counts for waves 0 through 99 as "wave: count".
        for (int i = 0; i < 100; i++) {
            int n = gameController.enemiesManager.getEnemiesNumberInWave(i);
            System.out.println(i + ": " + n);
        }
        System.out.println();
    }


    private void doCheckHomeQuantities() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            // The cast below relies on every planet that passes isNot(7) being a HomePlanet; only
            // homes with invalid quantities are printed.
            if (planet.isNot(7)) continue;
            HomePlanet home = (HomePlanet) planet;
            if (!home.areQuantitiesValid()) {
                System.out.println("Detected invalid quantities: " + home);
            }
        }
    }


    private void doShowSelectedPlanetInConsole() {
        Planet selectedPlanet = gameController.planetsManager.selectedPlanet;
        if (selectedPlanet == null) return;
        selectedPlanet.showPlanetInConsole();
    }


    private void doGetDebugInfo() {
        FullLevelLogger.getInstance().perform(gameController);
    }


    private void doResetFuelForPowerStations() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!(planet instanceof PowerStation)) continue;
            PowerStation station = (PowerStation) planet;
            // Each PowerStation among the player planets gets its fuel set to 1, not added to.
            station.setFuel(1);
        }
    }


    private void doShowFullListOfTasks() {
        UseTaskManager taskManager = UseTaskManager.getInstance();
        System.out.println();
        // Only the task count is printed, not the tasks themselves.
        System.out.println("Tasks: " + taskManager.getTasks().size());
    }


    private void doShowMineralsWithApplicantEqualToSelectedPlanet() {
        System.out.println();
        System.out.println("doShowMineralsWithApplicantEqualToSelectedPlanet:");

        Planet selectedPlanet = gameController.planetsManager.selectedPlanet;
        if (selectedPlanet == null) {
            System.out.println("selected planet is null");
            return;
        }

        // First scan: minerals stored on player planets whose applicant is the selected planet,
        // compared by reference.
        Iterator<Planet> iterator = gameController.planetsManager.playerPlanets.iterator();
        while (iterator.hasNext()) {
            for (Mineral mineral : iterator.next().getStoredMinerals()) {
                if (mineral.getApplicant() == selectedPlanet) {
                    System.out.println("mineral = " + mineral);
                }
            }
        }

        // Second scan: minerals carried by units; hasMineral is checked first so getStoredMineral
        // is only read when a mineral is held.
        for (Unit unit : gameController.unitsManager.units) {
            if (unit.hasMineral() && unit.getStoredMineral().getApplicant() == selectedPlanet) {
                System.out.println("unit.getStoredMineral() = " + unit.getStoredMineral());
            }
        }
    }


    private void doSpawnFatEnemy() {
        gameController.enemiesManager.spawnHelicopter();
    }


    private void doSpawnMineralsOnPlatforms(int mineralType, int n) {
        // Returns when no type-0 planet exists, because the loop below keeps drawing walkable
        // planets until one of type 0 turns up; all n minerals then go to that single platform.
        if (!gameController.planetsManager.hasPlanet(0)) return;

        Planet platform;

        do {
            platform = gameController.planetsManager.getRandomWalkablePlanet();
        } while (platform.isNot(0));

        for (int i = 0; i < n; i++) {
            MineralFactory.createMineral(gameController, mineralType, platform);
        }
    }


    private void doSpawnSomeEnemies(int n, boolean hostile) {
        for (int i = 0; i < n; i++) {
            // The flag is inverted on the way in: hostile true passes false to spawnEnemy, so a
            // call with (3, true) makes three spawnEnemy(false) calls.
            gameController.enemiesManager.spawnEnemy(!hostile);
        }
    }


    private void doShowRequestQueue() {
        ArrayList<Mineral> minerals = RequestQueue.getInstance().minerals;
        System.out.println("");
        System.out.println("Request queue:");
        for (Mineral mineral : minerals) {
            // Lines read "priority. mineral" in the queue's own list order.
            System.out.println(mineral.getApplicantPriority() + ". " + mineral);
        }
    }


    private void doCheckDebugProblems() {
        // Does nothing while the game is paused.
        if (gameController.yioGdxGame.gamePaused) return;

        DebugProblemsDetector problemsDetector = DebugProblemsDetector.getInstance();
        problemsDetector.detectAndPrintProblems(gameController);
    }


    private void doShowSelectedPlanet() {
        Planet selectedPlanet = gameController.planetsManager.selectedPlanet;
        System.out.println("selectedPlanet = " + selectedPlanet);
    }


    private void doShowVisibleInterfaceElements() {
        System.out.println();
        System.out.println("doShowVisibleInterfaceElements:");

        ArrayList<InterfaceElement> elements = gameController.yioGdxGame.menuControllerYio.getInterfaceElements();
        for (InterfaceElement element : elements) {
            // Hidden elements are skipped, so only visible ones are listed.
            if (!element.isVisible()) continue;
            System.out.println("- " + element);
        }
    }


    private void doEnableDebugMode() {
        gameController.gameMode = GameMode.DEBUG;
    }


    private void doShowEnemiesWaveNumber() {
        int waveNumber = gameController.enemiesManager.getWaveNumber();
        System.out.println("waveNumber = " + waveNumber);
    }


    private void doSpawnSomeMineralsOnSelectedPlanet() {
        Planet selectedPlanet = gameController.planetsManager.selectedPlanet;
        if (selectedPlanet == null) return;

        // Always two minerals of type 4, on the selected planet only.
        int n = 2;
        for (int i = 0; i < n; i++) {
            MineralFactory.createMineral(gameController, 4, selectedPlanet);
        }
    }


    private void doShowGoalsInConsole() {
        System.out.println();
        System.out.println("Goals:");
        for (AbstractGoal goal : scenario.getGoals()) {
            System.out.println(goal);
        }
    }


    private void doAddGoalBuildUnits() {
        GoalBuildUnits goalBuildUnits = new GoalBuildUnits(80);
        scenario.addGoal(goalBuildUnits);
    }


    private void doForceAutoSave() {
        gameController.autoSaveController.forceSave();
    }


    private void doCreateArtificialIntelligence() {
        // Replaces whatever AI gameController held with a new one built with these arguments.
        gameController.artificialIntelligence = new ArtificialIntelligence(gameController, true, 0);
    }


    private void doShowQuests() {
        questController.showAllQuestsInConsole();
    }


    private void doAddAltarGoal() {
        GoalSacrificeMinerals goalSacrificeMinerals = new GoalSacrificeMinerals(0, 80);
        scenario.addGoal(goalSacrificeMinerals);
    }


    /**
     * Must run before any action that uses the cached fields, and again whenever gameController
     * swaps one of these objects, or the cache keeps pointing at the old one.
     */
    public void updateReferences() {
        questController = gameController.questController;
        scenario = gameController.scenario;
        enemiesManager = gameController.enemiesManager;
        planetsManager = gameController.planetsManager;
    }


    private void doForceFinishLevel() {
        // Marks all goals completed and all scripts done, without checking their state first.
        for (AbstractGoal goal : scenario.getGoals()) {
            goal.markAsCompleted();
        }

        for (ScriptYio script : scenario.getScripts()) {
            script.markAsDone();
        }
    }

}
