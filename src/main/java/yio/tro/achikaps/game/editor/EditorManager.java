/*
 * Handles level-editor input and upkeep. onClick routes a tap by its touch-mode code to spawning
 * planets, minerals, units or enemies, or to burning a planet's minerals. The mineral, erase and
 * unit branches aim at the nearest player planet within five of its radii. move, called from
 * outside, runs a repeat that forces quests to complete and starts a deferred random-adventure
 * generation once the confirmation scene is hidden. Other entry points reset game rules to editor
 * defaults, match the unit count to a slider, print the planet layout to the console as spawn
 * calls, and reopen the current level in editor mode.
 */
package yio.tro.achikaps.game.editor;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.CameraController;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameListener;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.game.algorithms.FindClosestGameObject;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.UnitsManager;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.ObstaclePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.SampleManager;
import yio.tro.achikaps.game.loading.AdventureGenerationParameters;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.MenuControllerListener;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.slider.SliderListener;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class EditorManager implements SliderListener, MenuControllerListener, GameListener {

    GameController gameController;
    /**
     * Radius given to each newly spawned planet of type 14; it is public and never assigned in
     * this class, so callers must set it before obstacles are placed.
     */
    public float obstacleRadius;
    FindClosestGameObject findClosestGameObject;
    /**
     * When true, resetTouchMode does nothing, so the current tool stays active after each
     * placement, and new player planets near a parent get linked whatever their type.
     */
    boolean multiBuildMode;
    RepeatYio<EditorManager> repeatMarkQuests;
    public static boolean expensiveOptimizationsEnabled = true;
    /**
     * Set when the generate button is pressed and consumed by checkToGenerateRandomAdventure, so
     * generation waits for a later move call instead of running inside the button handler.
     */
    boolean readyToGenerateRandomAdventure;


    public EditorManager(GameController gameController) {
        this.gameController = gameController;
        gameController.addGameListener(this);
        readyToGenerateRandomAdventure = false;
        resetMultiBuildMode();
        initAlgorithms();
        initRepeats();
    }


    private void initRepeats() {
        // The repeat calls markQuests from move, on the period of 15 that RepeatYio counts.
        repeatMarkQuests = new RepeatYio<EditorManager>(this, 15) {
            @Override
            public void performAction() {
                parent.markQuests();
            }
        };
    }


    private void initAlgorithms() {
        // The search covers only player planets and accepts every one, so minerals, units and
        // erasing can only target player planets.
        findClosestGameObject = new FindClosestGameObject(gameController.planetsManager.playerPlanets) {
            @Override
            protected boolean objectSatisfiesConditions(GameObject gameObject) {
                return true;
            }
        };
    }


    public void resetMultiBuildMode() {
        multiBuildMode = false;
    }


    public void enableMultiBuildMode() {
        multiBuildMode = true;
    }


    private void markQuests() {
        gameController.questController.forceQuestsToComplete();
    }


    /**
     * Touch-mode codes: 3 places a planet, 4 a mineral, 5 erases, 6 spawns an enemy, 8 adds a
     * unit. buildType picks the planet or mineral type, but enemies read gameController.buildType
     * instead. Any other code only reaches the tap reset below.
     */
    public void onClick(PointYio touchPoint, int currentTouchModel, int buildType) {
        switch (currentTouchModel) {
            case 3:
                spawnPlanet(touchPoint, buildType);
                break;
            case 4:
                spawnMineral(touchPoint, buildType);
                break;
            case 5:
                erase(touchPoint);
                break;
            case 6:
                spawnEnemy(touchPoint);
                break;
            case 8:
                spawnUnitNearSelectedPosition(touchPoint);
                break;
        }
        // Runs for every code, including unhandled ones, so the camera controller always drops the
        // tap the editor received.
        gameController.cameraController.forgetAboutLastTap();
    }


    private void spawnUnitNearSelectedPosition(PointYio touchPoint) {
        Object o = findClosestGameObject.execute(touchPoint);
        // Null here means there are no player planets to attach a unit to.
        if (o == null) { // failed
            resetTouchMode();
            return;
        }
        Planet planet = (Planet) o;
        // Taps farther than five radii from the nearest planet count as misses; with radius 10, a
        // tap 60 away fails and one 40 away succeeds.
        if (touchPoint.distanceTo(planet.position) > planet.getRadius() * 5) { // failed
            resetTouchMode();
            return;
        }
        Unit unit = UnitFactory.createUnit(gameController, planet);
        gameController.cameraController.forgetAboutLastTap();
        // UnitFactory may return null, and then the tool is left (unless multi-build is on) just
        // as for a missed tap.
        if (unit == null) resetTouchMode();
    }


    private void spawnPlanet(PointYio touchPoint, int planetType) {
        Planet planet = gameController.planetsManager.addPlanetByTouch(touchPoint, planetType);
        // The reset comes before the null check, so a failed placement also leaves the tool
        // outside multi-build mode.
        resetTouchMode();
        if (planet == null) return;
        // The cast relies on type 14 being an ObstaclePlanet; its radius is overwritten before
        // linking, so the distance check below uses the new radius.
        if (planet.getType() == 14) {
            ((ObstaclePlanet) planet).setRadius(obstacleRadius);
        }
        if (linkNewPlanetConditions(planet)) {
            gameController.planetsManager.linkPlanetToClosestParent(planet);
        }
        // onBuilt runs after any link is made, so the planet is already connected when it is
        // notified.
        planet.onBuilt();
        gameController.cameraController.forgetAboutLastTap();
    }


    /**
     * A new planet links only if it is a player planet, has a closest parent, and lies within ten
     * of its own radii of it. Types 13 and 11 then always link, and others only in multi-build
     * mode. With radius 5, a parent 40 away passes the distance check and one 60 away fails.
     */
    private boolean linkNewPlanetConditions(Planet planet) {
        if (!planet.isPlayerPlanet()) return false;

        Planet parentPlanet = gameController.planetsManager.findClosestParentPlanet(planet);
        if (parentPlanet == null) return false;

        boolean withinSafeRadius = planet.distanceTo(parentPlanet) < planet.getRadius() * 10;
        if (!withinSafeRadius) return false;

        if (planet.getType() == 13) return true;

        if (planet.getType() == 11) return true;

        if (multiBuildMode) return true;

        return false;
    }


    private void resetTouchMode() {
        if (multiBuildMode) return;
        gameController.resetTouchMode();
    }


    /**
     * Only the planet's stored minerals are burned; the planet itself stays.
     */
    private void erase(PointYio touchPoint) {
        Object o = findClosestGameObject.execute(touchPoint);
        if (o == null) return;
        Planet planet = (Planet) o;

        if (touchPoint.distanceTo(planet.position) > planet.getRadius() * 5) return;

        // Iterating a copy keeps the loop independent of any change burnMineral makes to the
        // stored list.
        ArrayList<Mineral> tmpList = new ArrayList<>();

        for (Mineral mineral : planet.getStoredMinerals()){
            tmpList.add(mineral);
        }
        for (Mineral mineral : tmpList){
            planet.burnMineral(mineral);
        }

        gameController.cameraController.forgetAboutLastTap();
    }


    private void spawnMineral(PointYio touchPoint, int mineralType) {
        Object o = findClosestGameObject.execute(touchPoint);
        if (o == null) return;
        Planet planet = (Planet) o;
        // A full planet or a distant tap returns without resetting the touch mode, unlike the unit
        // branch.
        if (!planet.canFitMoreMinerals()) return;
        if (touchPoint.distanceTo(planet.position) > planet.getRadius() * 5) return;

        MineralFactory.createMineral(gameController, mineralType, planet);
        gameController.cameraController.forgetAboutLastTap();
        planet.startSlowEffect();
    }


    private void spawnEnemy(PointYio touchPoint) {
        EnemiesManager enemiesManager = gameController.enemiesManager;
        // Codes 0 and 4 both call spawnEnemy and differ only in the boolean flag; any other value
        // spawns nothing.
        switch (gameController.buildType) {
            case 0:
                enemiesManager.spawnEnemy(touchPoint, false);
                break;
            case 1:
                enemiesManager.spawnHelicopter(touchPoint);
                break;
            case 2:
                enemiesManager.spawnDrone(touchPoint);
                break;
            case 3:
                enemiesManager.spawnSadRobot(touchPoint);
                break;
            case 4:
                enemiesManager.spawnEnemy(touchPoint, true);
                break;
        }
    }


    public void defaultValues() {
        defaultGameRules();
    }


    private void defaultGameRules() {
        GameRules.difficulty = 0;
        GameRules.garbageFactoryEnabled = true;
        GameRules.motivatorEnabled = true;
        GameRules.pacifierEnabled = true;
        GameRules.mintingFactoryEnabled = false;

        GameRules.enemiesEnabled = false;

        // The wave and palace delays are multiples of 60: 1440 minimum, 2160 maximum and a delta
        // of 720, in whatever time unit GameRules uses.
        GameRules.minWaveDelay = 24 * 60;
        GameRules.maxWaveDelay = 36 * 60;
        GameRules.waveDelta = 12 * 60;
        GameRules.firstWaveNumber = 0;

        GameRules.palaceMinDelay = 24 * 60;
        GameRules.palaceMaxDelay = 36 * 60;
        GameRules.palaceDelta = 12 * 60;
        GameRules.palaceFirstCount = 0;
    }


    public void move() {
        // Quest marking pauses in the quick platform mode.
        if (gameController.touchMode != TouchMode.QUICK_PLATFORM) {
            repeatMarkQuests.move();
        }

        // This check runs on every move, even in the quick platform mode.
        checkToGenerateRandomAdventure();
    }


    private void checkToGenerateRandomAdventure() {
        if (!readyToGenerateRandomAdventure) return;
        // Generation waits while the confirmation scene is visible. The flag is cleared before
        // generating so the level is generated once.
        if (Scenes.confirmGenerateRandomAdventure.isVisible()) return;

        readyToGenerateRandomAdventure = false;
        generateRandomAdventure();
    }


    public void onGenerateRandomAdventureButtonPressed() {
        clearLevel();
        forceCameraToFullyViewLevel();
        // clearLevel recreates the editor manager, so the flag goes on whatever
        // gameController.editorManager now holds rather than on this instance.
        gameController.editorManager.readyToGenerateRandomAdventure = true;
    }


    public void generateRandomAdventure() {
        AdventureGenerationParameters parameters = new AdventureGenerationParameters();
        Random random = YioGdxGame.random;

        parameters.palaceEnabled = false;
        parameters.randomAdventuresEnabled = true;
        parameters.startingProduction = true;
        // Deposits scale with level size: size 2 needs at least 2*4+1 = 9.
        parameters.minNumberOfDeposits = (gameController.initialLevelSize * 4) + 1;
        parameters.forceBoneDeposit = true;
        // Each optional feature is rolled independently: an enemy base with chance 0.35, monuments
        // with 0.30, a friendly base with 0.25.
        parameters.enemyBaseEnabled = random.nextDouble() < 0.35;
        parameters.forceMonuments = random.nextDouble() < 0.30;
        parameters.friendlyBaseEnabled = random.nextDouble() < 0.25;

        AdvGenController advController = new AdvGenController(gameController, parameters);
        // Difficulty is set before init and applyGameRules, and all three run before any planet is
        // added.
        advController.setDifficulty(GameRules.difficulty);
        advController.init();
        advController.applyGameRules();

        advController.beginAddingPlanets();
        int k = 0;
        // The do-while runs iterate at least once and at most 300 times, stopping early once
        // satisfied; an unsatisfied result after 300 steps is kept as is.
        do {
            k++;
            advController.iterate();
        }
        while (!advController.satisfied() && k < 300);
        advController.endAddingPlanets();

        // Goals go into the scenario before scripts are added. The completability guarantee and
        // the trimming of redundant goals run last, once goals and scripts exist.
        ArrayList<AbstractGoal> goals = new ArrayList<>();
        advController.addGoals(goals);
        for (AbstractGoal goal : goals) gameController.scenario.addGoal(goal);

        advController.addScripts(gameController.scenario);
        advController.guaranteeThatAdventuresCanBeCompleted();
        advController.cutRedundantGoals();
    }


    private void forceCameraToFullyViewLevel() {
        CameraController c = gameController.cameraController;

        // Focusing the bounds' centre at maximum zoom shows the whole level.
        float focusX = gameController.boundWidth / 2;
        float focusY = gameController.boundHeight / 2;

        c.setTargetZoomToMax();
        c.focusOnPoint(focusX, focusY);
    }


    private void clearLevel() {
        gameController.createGameObjects();
        gameController.createEditorManager();
    }


    public void spawnAndKillUnits(int targetCount) {
        UnitsManager unitsManager = gameController.unitsManager;
        ArrayList<Unit> units = unitsManager.units;

        // Each pass kills a random unit, burns the mineral it returns (if any) at that mineral's
        // base, and removes dead units. The removal is what shrinks units.size() so the loop ends;
        // 10 units with target 7 takes three passes.
        while (units.size() > targetCount) {
            Mineral mineral = (Mineral) unitsManager.getRandomUnit().kill();
            if (mineral != null) ((Planet) mineral.getBase()).burnMineral(mineral);
            unitsManager.checkToRemoveDeadUnits();
        }

        while (units.size() < targetCount) {
            // With no links there is no linked planet to spawn from, so the count stays below the
            // target.
            if (gameController.planetsManager.links.size() == 0) return;
            Planet planet = gameController.planetsManager.getRandomLinkedPlanet();
            UnitFactory.createUnit(gameController, planet);
        }
    }


    public void showPlanetsInConsole() {
        System.out.println("");
        System.out.println("mapSize = " + gameController.initialLevelSize + ";");

        System.out.println("        // other planets");
        // Other planets are printed from last to first, and player planets in list order.
        for (int i = gameController.planetsManager.otherPlanets.size() - 1; i >= 0; i--) {
            showPlanetInConsole(gameController.planetsManager.otherPlanets.get(i));
        }

        System.out.println("");
        System.out.println("        // player planets");
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            showPlanetInConsole(planet);
        }
    }


    public void prepareMenu() {
        Scenes.editorAddPanel.create();
        Scenes.editorAddPanel.hide();
    }


    public static void openCurrentLevelInEditor(GameController gameController) {
        // The editor game mode is set before the editor manager is recreated. All units are put
        // into the idle workgroup and speed is set to 1 before the editor is resumed.
        gameController.gameMode = GameMode.EDITOR;
        gameController.createEditorManager();
        gameController.editorManager.defaultValues();

        for (Unit unit : gameController.unitsManager.units) {
            unit.setWorkgroup(Workgroup.workgroupIdle);
        }
        gameController.speedManager.setSpeed(1);
        EditorActions.rbResumeEditor.performWithoutButton(gameController);
    }


    private void showPlanetInConsole(Planet planet) {
        int type = planet.getType();
        // Positions are printed as percentages of the level bounds, passed through Yio.roundUp
        // with 1; a planet at x 250 in a width of 1000 prints 25.0.
        double x = planet.position.x / gameController.boundWidth;
        double y = planet.position.y / gameController.boundHeight;
        x = Yio.roundUp(100 * x, 1);
        y = Yio.roundUp(100 * y, 1);

        if (planet.getType() == 14) {
            // Obstacle size is the radius as a percentage of GraphicsYio.width, truncated by the
            // int cast.
            double size = planet.getRadius() / GraphicsYio.width;
            size *= 100;
            System.out.println("spawnObstacle(" + x + ", " + y + ", " + (int) size + ");");
        } else {
            System.out.println("spawnPlanet(" + SampleManager.getPlanetTypeName(type) + ", " + x + ", " + y + ");");
        }
    }


    @Override
    public void onSliderChange(SliderYio sliderYio) {
        // Only the units slider is handled, and its value index is used directly as the target
        // unit count.
        if (sliderYio == Scenes.editorOptions.sliderUnits) {
            spawnAndKillUnits(sliderYio.getValueIndex());
        }
    }


    public void onDifficultySliderChange(SliderYio sliderYio) {
        GameRules.difficulty = sliderYio.getValueIndex();
        // The enemy base manager is notified after the static difficulty changes, so it sees the
        // new value.
        gameController.enemiesManager.enemyBaseManager.onDifficultyChanged();
    }


    @Override
    public void onPlanetSelect(Planet selectedPlanet) {
        // Selecting a deposit planet opens its resource panel; other planets are ignored.
        if (selectedPlanet instanceof DepositPlanet) {
            Scenes.editorDepositResourcePanel.setDepositPlanet((DepositPlanet) selectedPlanet);
            Scenes.editorDepositResourcePanel.create();
        }
    }


    @Override
    public boolean onButtonPressed(InterfaceElement interfaceElement) {
        // Reports every button press as unhandled.
        return false;
    }
}
