/*
 * Turns editor taps into edits of the level, and also handles the editor's sliders, its default
 * rules and the console printout. Depending on the touch mode, a tap builds a planet, adds a
 * mineral to a nearby player planet, removes every mineral from one, spawns an enemy, or creates a
 * unit. Multi-build mode keeps the touch mode active after each build and lets new planets link to
 * a close parent automatically. While the touch mode is not 7, every `move` call drives a repeat
 * that forces quests to complete. The controller also owns the exporter, can resize the unit
 * population to a slider value, and can print planets as spawn calls.
 */
package yio.tro.achikaps_bug.game.editor;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.GameListener;
import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.algorithms.FindClosestGameObject;
import yio.tro.achikaps_bug.game.combat.EnemiesModel;
import yio.tro.achikaps_bug.game.game_objects.GameObject;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.game_objects.MineralFactory;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.game_objects.UnitFactory;
import yio.tro.achikaps_bug.game.game_objects.UnitsModel;
import yio.tro.achikaps_bug.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps_bug.game.game_objects.planets.ObstaclePlanet;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.workgroups.Workgroup;
import yio.tro.achikaps_bug.menu.MenuControllerListener;
import yio.tro.achikaps_bug.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.slider.SliderListener;
import yio.tro.achikaps_bug.menu.elements.slider.SliderYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;

public class EditorController implements SliderListener, MenuControllerListener, GameListener {

    public static boolean expensiveOptimizationsEnabled = true;
    GameController gameController;
    RepeatYio<EditorController> repeatMarkQuests;
    /**
     * Radius given to every obstacle built through `spawnPlanet`; its value is set outside this
     * class.
     */
    public float obstacleRadius;
    FindClosestGameObject findClosestGameObject;
    public DirtyExportManager dirtyExportManager;
    /**
     * When true, the touch mode stays active after a build or a failed unit spawn, and non-palace
     * planets may be auto-linked to a parent.
     */
    boolean multiBuildMode;


    public EditorController(final GameController gameController) {
        this.gameController = gameController;
        this.gameController.addGameListener(this);
        dirtyExportManager = new DirtyExportManager(gameController);
        resetMultiBuildMode();

        initAlgorithms();
        initRepeats();
    }


    private void initRepeats() {
        // The repeat's parent is this controller, and each time it fires, every quest is forced to
        // complete.
        repeatMarkQuests = new RepeatYio<EditorController>(this, 15) {
            @Override
            public void performAction() {
                parent.markQuests();
            }
        };
    }


    private void initAlgorithms() {
        // Searches only the player planets and accepts every candidate, so mineral placement,
        // erasing and unit spawning all target the nearest player planet.
        findClosestGameObject = new FindClosestGameObject(gameController.planetsModel.playerPlanets) {
            @Override
            protected boolean objectSatisfiesConditions(GameObject planet) {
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
     * Touch modes other than those listed do nothing, but the last camera tap is still forgotten
     * in every case.
     */
    public void onClick(PointYio selectPos, int touchMode, int buildType) {
        switch (touchMode) {
            case 3: // build planet
                spawnPlanet(selectPos, buildType);
                break;
            case 4: // build mineral
                spawnMineral(selectPos, buildType);
                break;
            case 5: // erase
                erase(selectPos);
                break;
            case 6: // build enemy
                spawnEnemy(selectPos);
                break;
            case 8: // spawn unit
                spawnUnitNearSelectedPosition(selectPos);
                break;
        }
        gameController.cameraController.forgetAboutLastTap();
    }


    private void spawnUnitNearSelectedPosition(PointYio selectPos) {
        GameObject gameObject = findClosestGameObject.execute(selectPos);
        Planet planet = (Planet) gameObject;
        // A tap counts as hitting a planet only within five of its radii. For example, with radius
        // 10 a tap 60 away misses, and the touch mode is reset unless multi-build is on.
        if (planet == null || selectPos.distanceTo(planet.position) > 5 * planet.getRadius()) {
            resetTouchMode();
            return;
        }
        Unit unit = UnitFactory.createUnit(gameController, planet);
        gameController.cameraController.forgetAboutLastTap();
        if (unit == null) resetTouchMode();
    }


    private void spawnPlanet(PointYio selectPos, int buildType) {
        // The touch mode is reset before the null check, so a failed build also leaves build mode
        // outside multi-build.
        Planet planet = gameController.planetsModel.addPlanetByTouch(selectPos, buildType);
        resetTouchMode();
        if (planet == null) return;

        if (planet.getType() == 14) { // obstacle
            ObstaclePlanet obstaclePlanet = (ObstaclePlanet) planet;
            obstaclePlanet.setRadius(obstacleRadius);
        }

        // Linking happens before `onBuilt`, so the planet is already connected when it finishes
        // being built.
        if (linkNewPlanetConditions(planet)) {
            gameController.planetsModel.linkPlanetToClosestParent(planet);
        }

        planet.onBuilt();
        gameController.cameraController.forgetAboutLastTap();
    }


    /**
     * Palaces (13) and altars (11) are always linked. Other types are linked only in multi-build
     * mode and only within ten of their radii from the closest parent planet. For example, radius
     * 8 allows a parent up to 80 away.
     */
    private boolean linkNewPlanetConditions(Planet planet) {
        if (planet.getType() == 13) return true; // palace
        if (planet.getType() == 11) return true; // altar

        Planet closestParentPlanet = gameController.planetsModel.findClosestParentPlanet(planet);
        if (!multiBuildMode) return false;
        if (closestParentPlanet == null) return false;
        return (planet.distanceTo(closestParentPlanet) < planet.getRadius() * 10);
    }


    private void resetTouchMode() {
        if (!multiBuildMode) {
            gameController.resetTouchMode();
        }
    }


    /**
     * Removes only the stored minerals of the nearest player planet, not the planet itself. Taps
     * farther than five radii from it are ignored.
     */
    private void erase(PointYio selectPos) {
        GameObject gameObject = findClosestGameObject.execute(selectPos);
        Planet planet = (Planet) gameObject;
        if (planet == null || selectPos.distanceTo(planet.position) > 5 * planet.getRadius()) {
            return;
        }
        // The minerals are copied first so the burning loop does not run over the planet's own
        // mineral list.
        ArrayList<Mineral> removeList = new ArrayList<>();
        for (Mineral mineral : planet.getStoredMinerals()) {
            removeList.add(mineral);
        }
        for (Mineral mineral : removeList) {
            planet.burnMineral(mineral);
        }
        gameController.cameraController.forgetAboutLastTap();
    }


    private void spawnMineral(PointYio selectPos, int buildType) {
        GameObject gameObject = findClosestGameObject.execute(selectPos);
        Planet planet = ((Planet) gameObject);
        if (planet == null) return;
        // Stops early when the nearest planet is full or the tap is farther than five radii from
        // it. Otherwise a mineral is created on the planet and its slow effect starts.
        if (!planet.canFitMoreMinerals()) return;
        if (selectPos.distanceTo(planet.position) > 5 * planet.getRadius()) {
            return;
        }
        MineralFactory.createMineral(gameController, buildType, planet);
        gameController.cameraController.forgetAboutLastTap();
        planet.startSlowEffect();
    }


    private void spawnEnemy(PointYio selectPos) {
        EnemiesModel enemiesModel = gameController.enemiesModel;
        // Picks the enemy kind from the controller's current `buildType`, not from the click's
        // argument. Values other than 0 to 3 spawn nothing.
        switch (gameController.buildType) {
            case 0:
                enemiesModel.spawnEnemy(selectPos, false);
                break;
            case 1:
                enemiesModel.spawnHelicopter(selectPos);
                break;
            case 2:
                enemiesModel.spawnDrone(selectPos);
                break;
            case 3:
                enemiesModel.spawnSadRobot(selectPos);
                break;
        }
    }


    public void defaultValues() {
        defaultGameRules();
    }


    private void defaultGameRules() {
        GameRules.difficulty = 0;
        // All delays are multiples of `sec`. For example, the minimum wave delay is 24 * 60 =
        // 1440, and the wave and palace delta is 12 * 60 = 720. Enemies start disabled, difficulty
        // starts at 0, and the first wave and palace counts are 0.
        int sec = 60;
        int f = sec * 60;
        GameRules.enemiesEnabled = false;
        GameRules.minWaveDelay = 24*sec;
        GameRules.maxWaveDelay = 36*sec;
        GameRules.waveDelta = 12*sec;
        GameRules.firstWaveNumber = 0;
        GameRules.palaceMinDelay = 24*sec;
        GameRules.palaceMaxDelay = 36*sec;
        GameRules.palaceDelta = 12*sec;
        GameRules.palaceFirstCount = 0;
    }


    public void move() {
        // Touch mode 7 is the researches scene, so quest forcing is paused while it is open.
        if (gameController.touchMode != 7) { // researches scene
            repeatMarkQuests.move();
        }
    }


    /**
     * First kills random units until at most `number` remain. For example, 10 units with `number`
     * = 7 gives three kills. When `kill` returns an object, it is treated as a mineral and burned
     * on its base, and dead units are removed on every pass so the size check sees the new count.
     */
    public void spawnAndKillUnits(int number) {
        UnitsModel unitsModel = gameController.unitsModel;
        ArrayList<Unit> units = unitsModel.units;
        while (units.size() > number) {
            GameObject poorGuy = unitsModel.getRandomUnit().kill();
            if (poorGuy != null) {
                Mineral mineral = (Mineral) poorGuy;
                Planet base = (Planet) mineral.getBase();
                base.burnMineral(mineral);
            }
            unitsModel.checkToRemoveDeadUnits();
        }
        // Units are only added while at least one link exists, because new units are created on a
        // random linked planet.
        while (units.size() < number && gameController.planetsModel.links.size() != 0) {
            Planet planet = gameController.planetsModel.getRandomLinkedPlanet();
            UnitFactory.createUnit(gameController, planet);
        }
    }


    public void showPlanetsInConsole() {
        System.out.println("");
        System.out.println("mapSize = " + gameController.initialLevelSize + ";");
        System.out.println("        // other planets");
        // Other planets are printed from last to first, then player planets in list order, each as
        // a spawn call.
        for (int i = gameController.planetsModel.otherPlanets.size() - 1; i >= 0; i--) {
            Planet planet = gameController.planetsModel.otherPlanets.get(i);
            showPlanetInConsole(planet);
        }
        System.out.println("");
        System.out.println("        // player planets");
        for (Planet planet : gameController.planetsModel.playerPlanets) {
            showPlanetInConsole(planet);
        }
    }


    /**
     * Maps a planet type number to the "PlanetType.X" text used in the printed spawn calls.
     * Numbers without a case give "Error".
     */
    public static String getPlanetTypeName(int type) {
        String str;
        switch (type) {
            default:
                str = "Error";
                break;
            case 1:
                str = "PlanetType.FACTORY";
                break;
            case 2:
                str = "PlanetType.DEPOSIT";
                break;
            case 11:
                str = "PlanetType.ALTAR";
                break;
            case 3:
                str = "PlanetType.MINE";
                break;
            case 8:
                str = "PlanetType.STORAGE";
                break;
            case 0:
                str = "PlanetType.PLATFORM";
                break;
            case 5:
                str = "PlanetType.FARM";
                break;
            case 7:
                str = "PlanetType.HOME";
                break;
            case 4:
                str = "PlanetType.INVISIBLE";
                break;
            case 9:
                str = "PlanetType.LAB";
                break;
            case 6:
                str = "PlanetType.MEATGRINDER";
                break;
            case 12:
                str = "PlanetType.MONUMENT";
                break;
            case 10:
                str = "PlanetType.TURRET";
                break;
            case 13:
                str = "PlanetType.PALACE";
                break;

            case 14:
                str = "PlanetType.OBSTACLE";
                break;
            case 15:
                str = "PlanetType.LINK";
                break;
            case 16:
                str = "PlanetType.LASER";
                break;
            case 17:
                str = "PlanetType.POWER_STATION";
                break;
            case 18:
                str = "PlanetType.ENEMY_SPAWNER";
                break;
            case 19:
                str = "PlanetType.WINDMILL";
                break;
            case 20:
                str = "PlanetType.AMMUNITION";
                break;
            case 21:
                str = "PlanetType.BIOREACTOR";
                break;
            case 22:
                str = "PlanetType.ENEMY_MACHINE_GUN";
                break;
            case 23:
                str = "PlanetType.ENEMY_PLATFORM";
                break;
            case 24:
                str = "PlanetType.AIRPORT";
                break;
            case 25:
                str = "PlanetType.BOMB_WORKSHOP";
                break;
            case 26:
                str = "PlanetType.LIMITER";
                break;
            case 27:
                str = "PlanetType.CARGO_STATION";
                break;
            case 28:
                str = "PlanetType.DRONE_ASSEMBLER";
                break;
            case 29:
                str = "PlanetType.SMELTERY";
                break;
        }
        return str;
    }


    public void prepareMenu() {
        // The add panel is created and then hidden at once, so it exists before it is first shown.
        Scenes.editorAddPanel.create();
        Scenes.editorAddPanel.hide();
    }


    /**
     * Switches the game to editor mode 3, creates the editor with default rules, and sets every
     * unit to the idle workgroup. It then sets speed 1 and resumes the editor as if its button had
     * been pressed.
     */
    public static void openCurrentLevelInEditor(GameController gameController) {
        gameController.gameMode = 3; // editor
        gameController.createEditorController();
        gameController.editorController.defaultValues();
        for (Unit unit : gameController.unitsModel.units) {
            unit.setWorkgroup(Workgroup.workgroupIdle);
        }
        gameController.speedManager.setSpeed(1);
        EditorActions.rbResumeEditor.performWithoutButton(gameController);
    }


    private void showPlanetInConsole(Planet planet) {
        int type = planet.getType();
        // Uses the same percent-of-bounds coordinates as the exporter. Obstacles print as
        // `spawnObstacle` with a truncated radius percent of the screen width, and every other
        // type prints as `spawnPlanet`.
        double kx = planet.position.x / gameController.boundWidth;
        double ky = planet.position.y / gameController.boundHeight;
        kx = Yio.roundUp(kx * 100, 1);
        ky = Yio.roundUp(ky * 100, 1);
        if (planet.getType() == 14) { // obstacle
            double kr = planet.getRadius() / GraphicsYio.width;
            int percentage = (int) (kr * 100);
            System.out.println("spawnObstacle(" + kx + ", " + ky + ", " + percentage + ");");
        } else System.out.println("spawnPlanet(" + getPlanetTypeName(type) + ", " + kx + ", " + ky + ");");
    }


    @Override
    public void onSliderChange(SliderYio slider) {
        // Only the units slider is handled, and its runner index is taken as the target unit
        // count.
        if (slider == Scenes.editorOptions.sliderUnits) {
            spawnAndKillUnits(slider.getCurrentRunnerIndex());
        }
    }


    public void onDifficultySliderChange(SliderYio slider) {
        // Stores the slider index as the difficulty, then tells the enemy base manager about the
        // change.
        GameRules.difficulty = slider.getCurrentRunnerIndex();
        gameController.enemiesModel.enemyBaseManager.onDifficultyChanged();
    }


    @Override
    public boolean onButtonPressed(InterfaceElement element) {
        // Returns false for every element, so no button press is ever consumed here.
        return false;
    }


    @Override
    public void onPlanetSelect(Planet planet) {
        // Selecting a deposit opens the resource panel for it. Other planet types are ignored.
        if (planet instanceof DepositPlanet) {
            DepositPlanet depositPlanet = (DepositPlanet) planet;
            Scenes.editorDepositResourcePanel.setDepositPlanet(depositPlanet);
            Scenes.editorDepositResourcePanel.create();
        }
    }
}
