/*
 * Runs one match: it owns the world's managers, advances them every frame, turns screen touches
 * into world clicks and decides when a match is won or lost. The constructor builds managers that
 * live across matches. createGameObjects then builds the per-match managers and the periodic
 * repeats, defaultValues resets shared and static state, and onEndCreation finishes setup once the
 * level content exists. These must all run before move, which calls the per-match managers without
 * null checks. Each frame, move runs the visual update once and the simulation step once or
 * several times, depending on speed. Touch events update convertedTouchPoint, and a finished click
 * is dispatched by touchMode.
 */
package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.blessings.BlessingsManager;
import yio.tro.achikaps.game.cargo_drones.CargoDronesManager;
import yio.tro.achikaps.game.combat.BulletsManager;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.combat.bombing.BombingManager;
import yio.tro.achikaps.game.combat.worms.WormsManager;
import yio.tro.achikaps.game.debug.DebugController;
import yio.tro.achikaps.game.debug.DebugControllerGenerator;
import yio.tro.achikaps.game.debug.DebugControllerInfo;
import yio.tro.achikaps.game.debug.DebugControllerOptimization;
import yio.tro.achikaps.game.debug.TestBuildAndCancel;
import yio.tro.achikaps.game.debug.TestBuildQueueSingle;
import yio.tro.achikaps.game.debug.TestRequests;
import yio.tro.achikaps.game.debug.TestStorage;
import yio.tro.achikaps.game.editor.DecodeManager;
import yio.tro.achikaps.game.editor.EditorManager;
import yio.tro.achikaps.game.editor.EncodeManager;
import yio.tro.achikaps.game.editor.GreetingsManager;
import yio.tro.achikaps.game.friendly.FriendlyBaseManager;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.ForefingerGame;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.UnitsManager;
import yio.tro.achikaps.game.game_objects.planets.Airport;
import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.SampleManager;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.grid.GridManager;
import yio.tro.achikaps.game.loading.user_levels.EditorLevelCompletionManager;
import yio.tro.achikaps.game.loading.user_levels.UserLevelProgressManager;
import yio.tro.achikaps.game.mosquitoes.MosquitoesManager;
import yio.tro.achikaps.game.problem_notification.ProblemNotificationManager;
import yio.tro.achikaps.game.production_recipes.ProductionRecipesManager;
import yio.tro.achikaps.game.projectiles.ProjectilesManager;
import yio.tro.achikaps.game.quests.QuestController;
import yio.tro.achikaps.game.save.AutoSaveController;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.game.save.SaveSlotInfo;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.sandbox_tasks.SandboxTasksManager;
import yio.tro.achikaps.game.tasks.UseTaskManager;
import yio.tro.achikaps.game.upgrades.UpgradesManager;
import yio.tro.achikaps.game.workgroups.AutoBalanceController;
import yio.tro.achikaps.game.workgroups.RequestQueue;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerListener;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class GameController implements MenuControllerListener {

    public YioGdxGame yioGdxGame;
    /**
     * Screen pixel coordinates of the latest touch event, kept before conversion to world space.
     */
    public CameraController cameraController;
    public int screenX, screenY;
    public boolean backgroundVisible;
    /**
     * Screen size read once in the constructor; updateConvertedTouchPoint uses it to find the
     * screen centre.
     */
    public int w, h;
    public PlanetsManager planetsManager;
    public UnitsManager unitsManager;
    public EnemiesManager enemiesManager;
    public ForefingerGame forefingerGame;
    public SpeedManager speedManager;
    /**
     * One of the TouchMode constants. Change it through setTouchMode so the mode hooks and mode UI
     * stay in step; onClick and defaultValues are the only places that assign it directly.
     */
    public int touchMode;
    /**
     * World size of the level, set by setBounds. Click handling and the bounds checks use it as a
     * rectangle anchored at the origin.
     */
    public float boundWidth, boundHeight;
    /**
     * The size index passed to initSizeValues (0, 1 or 2 select a width); it is stored even when
     * no width matches.
     */
    public int initialLevelSize;
    public int currentLevelIndex;
    public RectangleYio levelBounds;
    public ExplosionManager explosionManager;
    public Scenario scenario;
    public ArtificialIntelligence artificialIntelligence;
    /**
     * Number of pointers currently down. A click fires only when this falls back to zero, so a
     * multi-finger gesture never ends as a click.
     */
    public int currentTouchCount;
    public boolean bugDetected;
    /**
     * Periodic jobs built by createRepeats; moveRepeats advances each one once per simulation
     * step.
     */
    ArrayList<RepeatYio<GameController>> repeats;
    public AutoSaveController autoSaveController;
    public SampleManager sampleManager;
    public QuickPlatformManager quickPlatformManager;
    public BulletsManager bulletsManager;
    public BorderManager borderManager;
    ArrayList<GameListener> gameListeners;
    /**
     * A GameMode value. Update steps, end-of-match checks, autosave and the save-slot name all
     * branch on it.
     */
    public int gameMode;
    public ProblemNotificationManager problemNotificationManager;
    public QuestController questController;
    /**
     * Wall-clock milliseconds stamped at the start of every move call.
     */
    long currentTime;
    public BackgroundParticlesManager particlesModel;
    private DebugActionsController debugActionsController;
    public DebugController debugController;
    /**
     * Planet type used by the BUILD touch mode. setTouchMode shows build areas for it, and onClick
     * forwards it to the editor.
     */
    public int buildType;
    public EditorManager editorManager;
    public QuickLinksManager quickLinksManager;
    public LongTapManager longTapManager;
    ClickDetector clickDetector;
    public QuickObstaclesManager quickObstaclesManager;
    public AutoBalanceController autoBalanceController;
    public BombingManager bombingManager;
    public MosquitoesManager mosquitoesManager;
    public UpgradesManager upgradesManager;
    public SandboxTasksManager sandboxTasksManager;
    public GridManager gridManager;
    public EncodeManager encodeManager;
    public CargoDronesManager cargoDronesManager;
    public WormsManager wormsManager;
    public DecodeManager decodeManager;
    public FriendlyBaseManager friendlyBaseManager;
    public BlessingsManager blessingsManager;
    public GreetingsManager greetingsManager;
    public ProjectilesManager projectilesManager;
    /**
     * Raw screen position of the last touchDown, without camera conversion.
     */
    public PointYio touchDownPos;
    /**
     * World coordinates of the latest touch, recomputed from the camera's zoom and position on
     * every down, drag and up event.
     */
    public PointYio convertedTouchPoint;
    public ProductionRecipesManager productionRecipesManager;


    /**
     * Builds the managers that survive between matches. Per-match managers such as unitsManager,
     * enemiesManager and scenario stay null until createGameObjects. autoBalanceController starts
     * as null, and moveVisually uses it unguarded, so move must not run before createGameObjects.
     */
    public GameController(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
        RandomizeYio.init();
        GameRules.initialize();
        cameraController = new CameraController(this);
        problemNotificationManager = new ProblemNotificationManager(this);
        touchDownPos = new PointYio();
        levelBounds = new RectangleYio();
        convertedTouchPoint = new PointYio();
        planetsManager = new PlanetsManager(this);
        gameListeners = new ArrayList<>();
        debugActionsController = new DebugActionsController(this);
        speedManager = new SpeedManager(this);
        sampleManager = new SampleManager(this);
        quickPlatformManager = new QuickPlatformManager(this);
        borderManager = new BorderManager(this);
        quickLinksManager = new QuickLinksManager(this);
        longTapManager = new LongTapManager(this);
        clickDetector = new ClickDetector();
        quickObstaclesManager = new QuickObstaclesManager(this);
        autoBalanceController = null;
        mosquitoesManager = new MosquitoesManager(this);
        upgradesManager = new UpgradesManager(this);
        gridManager = new GridManager(this);
        encodeManager = new EncodeManager(this);
        decodeManager = new DecodeManager(this);
        blessingsManager = new BlessingsManager(this);
        greetingsManager = new GreetingsManager(this);
        projectilesManager = new ProjectilesManager(this);
        productionRecipesManager = new ProductionRecipesManager(this);
    }


    /**
     * Per-frame entry point. Visual motion runs exactly once per frame, while the simulation may
     * run several times. With a non-normal speed of 3, for example, moveActually runs three times
     * in this frame, so timers and units advance three ticks while the camera and animations
     * advance one. If getSpeed returns 0 in that branch, the loop body never runs and the
     * simulation holds still while visuals keep moving.
     */
    public void move() {
        currentTime = System.currentTimeMillis();

        MatchStatistics.move(speedManager.speed);

        moveVisually();

        if (speedManager.isSpeedNormal()) {
            moveActually();
        } else {
            for (int i = speedManager.getSpeed(); i > 0; i--) {
                moveActually();
            }
        }
    }


    /**
     * Animation and camera work that must stay tied to real frames rather than game speed; the
     * sandbox task manager is updated here once per frame, even at high speed.
     */
    private void moveVisually() {
        cameraController.move();

        moveForefinger();
        moveSandboxTasks();

        planetsManager.moveVisually();
        unitsManager.moveVisually();
        autoBalanceController.moveVisually();
        enemiesManager.moveVisually();
        bombingManager.moveVisually();
        cargoDronesManager.moveVisually();
        longTapManager.move();
        friendlyBaseManager.moveVisually();
        upgradesManager.moveVisually();
        gridManager.moveVisually();
        blessingsManager.moveVisually();
        greetingsManager.move();
        projectilesManager.moveVisually();
    }


    /**
     * One simulation tick. Everything here scales with game speed, including the repeat timers,
     * the scenario and the info panel movement. Optional parts (debug, editor, AI) are
     * null-guarded inside their helpers; the rest must already exist after createGameObjects.
     */
    private void moveActually() {
        moveDebug();
        moveRepeats();
        moveEditor();
        moveArtificialIntelligence();
        problemNotificationManager.move();
        scenario.move();
        particlesModel.move();
        explosionManager.move();
        planetsManager.move();
        enemiesManager.moveActually();
        bulletsManager.move();
        questController.move();
        bombingManager.moveActually();
        wormsManager.move();
        unitsManager.moveActually();
        cargoDronesManager.moveActually();
        friendlyBaseManager.moveActually();
        Scenes.gameInfoPanel.movePanel();
        mosquitoesManager.move();
        upgradesManager.moveActually();
        gridManager.moveActually();
        blessingsManager.moveActually();
        projectilesManager.moveActually();
    }


    private void moveSandboxTasks() {
        // Only exists when onEndCreation saw GameRules.sandboxTasks set.
        if (sandboxTasksManager == null) return;

        sandboxTasksManager.move();
    }


    private void moveArtificialIntelligence() {
        // Stays null unless something outside this class assigns it, because createGameObjects
        // clears it for every new match.
        if (artificialIntelligence == null) return;

        artificialIntelligence.move();
    }


    private void moveEditor() {
        // The editor only updates in the editor and debug controllers only in debug mode, even when
        // their objects exist.
        if (gameMode != GameMode.EDITOR) return;
        if (editorManager == null) return;

        editorManager.move();
    }


    private void moveDebug() {
        if (gameMode != GameMode.DEBUG) return;
        if (debugController == null) return;

        debugController.move();
    }


    private void moveForefinger() {
        // The hint finger is updated only while visible, so a hidden one keeps its last state.
        if (!forefingerGame.isVisible()) return;

        forefingerGame.move();
    }


    private void moveRepeats() {
        // Every repeat advances once per simulation tick, so at higher game speeds their actions
        // also fire more often in real time.
        for (RepeatYio<GameController> repeat : repeats) {
            repeat.move();
        }
    }


    /**
     * Snaps planets and units to their target positions; onEndCreation calls it so a freshly
     * loaded level shows no transition motion.
     */
    public void forcePositions() {
        planetsManager.forcePositions();
        unitsManager.forcePositions();
    }


    /**
     * Resets static rules, statistics, singletons and per-controller input state for a new match.
     * gameListeners is cleared here, so listeners must be added again after each reset. touchMode
     * is assigned directly, which skips the setTouchMode hooks; those hooks would touch
     * bombingManager and the overlay UI, which may not be ready at this point.
     */
    public void defaultValues() {
        GameRules.defaultValues();
        productionRecipesManager.defaultValues();
        MatchStatistics.defaultValues();
        speedManager.defaultValues();
        gameListeners.clear();
        planetsManager.defaultValues();
        cameraController.defaultValues();
        problemNotificationManager.defaultValues();
        UseTaskManager.getInstance().defaultValues();
        RequestQueue.getInstance().defaultValues(this);
        currentTouchCount = 0;
        touchDownPos.set(0, 0);
        convertedTouchPoint.set(0, 0);
        bugDetected = false;
        touchMode = TouchMode.DEFAULT;
        mosquitoesManager.defaultValues();
        sampleManager.defaultValues();
        upgradesManager.defaultValues();
        blessingsManager.defaultValues();
        greetingsManager.defaultValues();
        projectilesManager.defaultValues();
        CarryPriority.getInstance().defaultValues();
    }


    /**
     * Clears the selection, closes every selection panel, turns quick obstacles off and returns to
     * the default touch mode, in that order.
     */
    public void deselect() {
        planetsManager.deselect();
        hideAllSelectionRelatedUI();
        quickObstaclesManager.deactivate();
        resetTouchMode();
    }


    /**
     * Closes every panel tied to a selected object, so that no panel from a previous selection
     * stays open.
     */
    public void hideAllSelectionRelatedUI() {
        Scenes.gameOverlay.hidePlanetButtons();
        Scenes.quickConstruction.hide();
        Scenes.bioreactorPanel.hide();
        Scenes.friendlyEntityDialog.hide();
        Scenes.motivatorPanel.hide();
        Scenes.storageUI.hide();
        Scenes.upgradesUI.hide();
        Scenes.transmitterUI.hide();
        Scenes.blessingsUI.hide();
        Scenes.tradingUI.hide();
    }


    /**
     * Builds the per-match managers. The optional controllers (debug, editor, AI, sandbox tasks)
     * are nulled, so nothing from a previous match carries over; they are recreated only through
     * createEditorManager, createDebugController or onEndCreation. Samples are created after
     * planetsManager.createGameObjects, and repeats are created last because their actions call
     * managers made above.
     */
    public void createGameObjects() {
        autoBalanceController = new AutoBalanceController(this);
        autoSaveController = new AutoSaveController(this);
        forefingerGame = new ForefingerGame();
        scenario = new Scenario(this);
        planetsManager.createGameObjects();
        particlesModel = new BackgroundParticlesManager(this);
        unitsManager = new UnitsManager(this);
        explosionManager = new ExplosionManager(this);
        questController = new QuestController(this);
        enemiesManager = new EnemiesManager(this);
        bulletsManager = new BulletsManager(this);
        bombingManager = new BombingManager(this);
        wormsManager = new WormsManager(this);
        sampleManager.createSamples();
        debugController = null;
        editorManager = null;
        artificialIntelligence = null;
        sandboxTasksManager = null;
        cargoDronesManager = new CargoDronesManager(this);
        friendlyBaseManager = new FriendlyBaseManager(this);

        createRepeats();
    }


    /**
     * Creates the editor and registers it as a menu listener so it receives button presses; then
     * it prepares its menu. Its move runs only in GameMode.EDITOR.
     */
    public void createEditorManager() {
        editorManager = new EditorManager(this);
        yioGdxGame.menuControllerYio.addListener(editorManager);
        editorManager.prepareMenu();
    }


    /**
     * Chooses a debug scenario by index 0 to 6. Any other index leaves debugController as it was,
     * which is null after createGameObjects. It only updates while gameMode is DEBUG.
     */
    public void createDebugController(int index) {
        switch (index) {
            case 0:
                debugController = new DebugControllerGenerator(this);
                break;
            case 1:
                debugController = new TestRequests(this);
                break;
            case 2:
                debugController = new TestBuildAndCancel(this);
                break;
            case 3:
                debugController = new TestBuildQueueSingle(this);
                break;
            case 4:
                debugController = new DebugControllerInfo(this);
                break;
            case 5:
                debugController = new DebugControllerOptimization(this);
                break;
            case 6:
                debugController = new TestStorage(this);
                break;
        }
    }


    /**
     * The counts given to the repeats are 300, 60, 50 and 60, in RepeatYio's own units; each
     * action reaches the controller through parent. The 50 repeat drives checkToEndGame, so the
     * end of a match is detected periodically rather than on every tick.
     */
    private void createRepeats() {
        repeats = new ArrayList<>();
        repeats.add(new RepeatYio<GameController>(this, 5 * 60) {
            @Override
            public void performAction() {
                parent.planetsManager.checkToRemoveCollapsedLinks();
            }
        });
        repeats.add(new RepeatYio<GameController>(this, 60) {
            @Override
            public void performAction() {
                parent.planetsManager.checkToDeletePlanetPlans();
            }
        });
        repeats.add(new RepeatYio<GameController>(this, 50) {
            @Override
            public void performAction() {
                parent.checkToEndGame();
            }
        });
        repeats.add(new RepeatYio<GameController>(this, 60) {
            @Override
            public void performAction() {
                Scenes.gameInfoPanel.updateMineralsBlocks();
            }
        });
    }


    /**
     * Skipped in debug mode and for level indexes past the last known level. Win is tested before
     * loss, so a match meeting both conditions in the same check first records the win.
     */
    private void checkToEndGame() {
        if (gameMode == GameMode.DEBUG) return;
        if (currentLevelIndex > YioGdxGame.getIndexOfLastLevel()) return;

        checkForWin();
        checkForLose();
    }


    /**
     * Loss requires every condition at once: no living units, at most one linked planet, and
     * either a non-empty goal list or sandbox mode. For example, a campaign match with an empty
     * goal list never ends in loss, even with no units left.
     */
    private void checkForLose() {
        if (gameMode == GameMode.EDITOR) return;
        if (gameMode == GameMode.DEBUG) return;
        if (unitsManager.numberOfUnitsAlive() > 0) return;
        if (planetsManager.numberOfLinkedPlanets() > 1) return;
        if (scenario.getGoals().size() == 0 && gameMode != GameMode.SANDBOX) return;

        onMatchEnded();
        Scenes.afterGameMenu.create(false);
    }


    /**
     * A win needs a complete scenario with at least one goal and no open message dialog. With
     * auto-end on, the result menu opens at once. Otherwise endProcessed is set and only a
     * notification appears, and the endProcessed check above stops the repeat from awarding the
     * win again 50 ticks later.
     */
    private void checkForWin() {
        if (gameMode == GameMode.EDITOR) return;
        if (gameMode == GameMode.SANDBOX) return;
        if (!scenario.isComplete()) return;
        if (Scenes.messageDialog.isCurrentlyVisible()) return;
        if (scenario.getGoals().size() == 0) return;
        if (scenario.endProcessed) return;

        notifyEveryoneAboutLevelCompletion();
        onMatchEnded();

        if (SettingsManager.getInstance().autoEndMatch) {
            Scenes.afterGameMenu.create(true);
        } else {
            scenario.endProcessed = true;
            Scenes.notification.show("level_complete");
        }
    }


    /**
     * Records the completion in the progress store that matches the mode: campaign progress by
     * level index, user and custom levels by GameRules.loadedSlotKey. Other modes record nothing.
     */
    private void notifyEveryoneAboutLevelCompletion() {
        if (gameMode == GameMode.CAMPAIGN) {
            CampaignProgressManager.getInstance().markLevelAsCompleted(currentLevelIndex);
            Scenes.campaignMenu.notifyAboutLevelCompletion(currentLevelIndex);
            Scenes.chooseGameMode.notifyAboutLevelCompletion(currentLevelIndex);
        }

        if (gameMode == GameMode.USER_LEVEL) {
            UserLevelProgressManager.getInstance().onLevelCompleted(GameRules.loadedSlotKey);
        }

        if (gameMode == GameMode.CUSTOM) {
            EditorLevelCompletionManager.getInstance().onLevelCompleted(GameRules.loadedSlotKey);
        }
    }


    private void onMatchEnded() {
        makeSomeCorrectionsToStatistics();
    }


    /**
     * Takes back waves whose enemies are still alive. For example, 7 enemies alive, wavesSurvived
     * 3, wave index 2 holding 5 and wave index 1 holding 4: first enemies becomes 2 and waves 2,
     * then enemies becomes -2 and waves 1, and the loop stops. The loop never takes wavesSurvived
     * below zero.
     */
    private void makeSomeCorrectionsToStatistics() {
        int enemies = enemiesManager.numberOfEnemiesAlive();
        while (enemies > 0 && MatchStatistics.wavesSurvived != 0) {
            enemies -= enemiesManager.getEnemiesNumberInWave(MatchStatistics.wavesSurvived - 1);
            MatchStatistics.decreaseWavesSurvived(1);
        }
    }


    /**
     * The ortho camera must exist before the camera controller sets it up, and the view is
     * refreshed afterwards.
     */
    public void createCamera() {
        yioGdxGame.gameView.createOrthoCam();
        cameraController.createCamera();
        yioGdxGame.gameView.updateCam();
    }


    /**
     * Width is 2, 4 or 6 screen widths for indexes 0, 1 and 2. With w = 720 and index 1, the level
     * is 2880 by 4320 after setBounds. Other indexes leave the previous bounds in place.
     */
    public void initSizeValues(int sizeIndex) {
        initialLevelSize = sizeIndex;
        switch (sizeIndex) {
            case 0:
                setBounds(w * 2);
                break;
            case 1:
                setBounds(w * 4);
                break;
            case 2:
                setBounds(w * 6);
                break;
        }
    }


    public void setBackgroundVisible(boolean backgroundVisible) {
        this.backgroundVisible = backgroundVisible;
    }


    /**
     * Height is always 1.5 times the width. The camera receives the same size so its movement can
     * be limited to the level.
     */
    void setBounds(float width) {
        boundWidth = width;
        boundHeight = width * 1.5f;
        levelBounds.set(0, 0, boundWidth, boundHeight);
        cameraController.setBounds(boundWidth, boundHeight);
    }


    public boolean isPosInViewFrame(PointYio position, float border) {
        return cameraController.isPosInViewFrame(position, border);
    }


    public float getTrackerZoom() {
        return cameraController.viewZoomLevel;
    }


    /**
     * The active debug scenario runs its actions first; then the general debug actions run after
     * their references are refreshed.
     */
    public void debugActions() {
        if (debugController != null) debugController.debugActions();

        debugActionsController.updateReferences();
        debugActionsController.debugActions();
    }


    /**
     * Passes the selected planet to every registered listener in list order.
     */
    public void onPlanetSelect(Planet planet) {
        for (GameListener loopListener : gameListeners) {
            loopListener.onPlanetSelect(planet);
        }
    }


    public void notifyAboutBug() {
        bugDetected = true;
    }


    public YioGdxGame getYioGdxGame() {
        return yioGdxGame;
    }


    public void resetTouchMode() {
        setTouchMode(TouchMode.DEFAULT);
    }


    /**
     * Returns early when the mode is unchanged, so the reset hook and UI refresh don't run twice.
     * Entering BUILD with a selected planet anchors the first build area there; buildType 3 also
     * asks the area manager for a second appearance, and buff areas are shown when the type maps
     * to a BuffViewType. The mode-specific overlay is refreshed on every real change.
     */
    public void setTouchMode(int touchMode) {
        if (this.touchMode == touchMode) return;
        this.touchMode = touchMode;

        if (touchMode == TouchMode.DEFAULT) onClickModeReset();

        if (touchMode == TouchMode.BUILD) {
            if (planetsManager.selectedPlanet != null) {
                // Build areas only appear when a planet is selected; entering the build mode with
                // nothing selected changes the mode without showing any area.
                planetsManager.buildAreaManager.getFirstBuildArea().setBasePlanet(planetsManager.selectedPlanet);
                planetsManager.buildAreaManager.getFirstBuildArea().appear(buildType);

                if (buildType == 3) {
                    planetsManager.buildAreaManager.appear(buildType, 2);
                }

                BuffViewType buffViewType = planetsManager.buildAreaManager.convertPlanetTypeToBuffViewType(buildType);
                if (buffViewType != null) {
                    planetsManager.showBuffAreas(buffViewType);
                }
            }
        }

        checkToShowSpecificModeUI(touchMode);
    }


    private void onClickModeReset() {
        bombingManager.clearTags();
        quickPlatformManager.onClickModeReset();
    }


    /**
     * All four mode panels are hidden first, so at most one is visible afterwards, and none is
     * visible in modes without a panel.
     */
    private void checkToShowSpecificModeUI(int touchMode) {
        Scenes.gameOverlay.hideQuickPlatformUI();
        Scenes.gameOverlay.hideAttackModeUI();
        Scenes.gameOverlay.hideQuickLinksModeUI();
        Scenes.gameOverlay.hideQuickObstaclesModeUI();

        if (touchMode == TouchMode.QUICK_PLATFORM) Scenes.gameOverlay.showQuickPlatformUI();
        if (touchMode == TouchMode.CHOOSE_ATTACK_TARGET) Scenes.gameOverlay.showAttackModeUI();
        if (touchMode == TouchMode.QUICK_LINKS) Scenes.gameOverlay.showQuickLinksUI();
        if (touchMode == TouchMode.QUICK_OBSTACLES) Scenes.gameOverlay.showQuickObstaclesUI();
    }


    /**
     * Every touch is converted and recorded for click detection. Quick-links and quick-obstacles
     * modes take the whole gesture, so the camera and long tap get nothing; in other modes the
     * camera and long-tap detector start tracking. Any non-default mode makes the camera forget
     * its last tap, so taps in those modes are not combined with earlier camera taps.
     */
    public void touchDown(int screenX, int screenY, int pointer, int button) {
        currentTouchCount++;
        updateScreenXY(screenX, screenY);
        updateTouchDownXY(screenX, screenY);
        clickDetector.onTouchDown(convertedTouchPoint);

        if (isDragCaughtByTouchMode()) {
            if (touchMode == TouchMode.QUICK_LINKS) quickLinksManager.onTouchDown();
            if (touchMode == TouchMode.QUICK_OBSTACLES) quickObstaclesManager.onTouchDown();
        } else {
            cameraController.touchDown(screenX, screenY);
            longTapManager.onTouchDown(convertedTouchPoint);
        }

        if (touchMode != TouchMode.DEFAULT) cameraController.forgetAboutLastTap();
    }


    private boolean isDragCaughtByTouchMode() {
        if (touchMode == TouchMode.QUICK_LINKS) return true;
        if (touchMode == TouchMode.QUICK_OBSTACLES) return true;

        return false;
    }


    /**
     * Prints the touch as a fraction of the level size, rounded to two places. For example, world
     * x 1440 in a 2880-wide level prints 0.5.
     */
    private void showTouchPositionInConsole(int screenX, int screenY) {
        updateConvertedTouchPoint(screenX, screenY);

        double xPos = Yio.roundUp(convertedTouchPoint.x / boundWidth, 2);
        double yPos = Yio.roundUp(convertedTouchPoint.y / boundHeight, 2);

        System.out.println("(" + xPos + ", " + yPos + ")");
    }


    private void updateTouchDownXY(int screenX, int screenY) {
        touchDownPos.set(screenX, screenY);
    }


    private void updateScreenXY(int screenX, int screenY) {
        this.screenX = screenX;
        this.screenY = screenY;
        updateConvertedTouchPoint(screenX, screenY);
    }


    /**
     * Maps screen space to world space through the ortho camera. For example, with w = 720,
     * screenX 540, zoom 2 and camera x 1000: (540 - 360) * 2 + 1000 = 1360.
     */
    private void updateConvertedTouchPoint(int screenX, int screenY) {
        convertedTouchPoint.x = (screenX - w * 0.5f) * cameraController.orthoCam.zoom + cameraController.orthoCam.position.x;
        convertedTouchPoint.y =  (screenY - h * 0.5f) * cameraController.orthoCam.zoom + cameraController.orthoCam.position.y;
    }


    /**
     * A touchUp with no matching touchDown, such as one after onPause reset the count, drives the
     * counter negative; it is clamped to zero and the event is ignored. In the drag-catching modes
     * both quick managers receive the release, whichever mode is active. A click is dispatched
     * only after the last pointer lifts and the detector counts the gesture as a click.
     */
    public void touchUp(int screenX, int screenY, int pointer, int button) {
        currentTouchCount--;
        if (currentTouchCount < 0) {
            currentTouchCount = 0;
            return;
        }

        updateScreenXY(screenX, screenY);
        clickDetector.onTouchUp(convertedTouchPoint);

        if (isDragCaughtByTouchMode()) {
            quickLinksManager.onTouchUp();
            quickObstaclesManager.onTouchUp();
        } else {
            cameraController.touchUp(screenX, screenY);
            longTapManager.onTouchUp(convertedTouchPoint);
        }

        if (currentTouchCount == 0 && clickDetector.isClicked()) {
            onClick();
        }
    }


    /**
     * Clicks outside the level rectangle are dropped. A visible hint finger can consume the click
     * before any mode handling. The editor sees every remaining click with the current touchMode,
     * which is already DEFAULT after a BUILD click because the switch resets it first.
     */
    private void onClick() {
        if (!InterfaceElement.isTouchInsideRectangle(convertedTouchPoint.x, convertedTouchPoint.y, 0, 0, boundWidth, boundHeight)) return;

        if (forefingerGame.isVisible()) {
            if (forefingerGame.touchDown((int) convertedTouchPoint.x, (int) convertedTouchPoint.y)) return;
        }

        switch (touchMode) {
            case TouchMode.DEFAULT:
                planetsManager.onClick(convertedTouchPoint);
                break;
            case TouchMode.BUILD:
                planetsManager.onBuildPlanetClick();
                // The mode is assigned directly so onClickModeReset and the mode UI refresh are
                // skipped; going through setTouchMode(TouchMode.DEFAULT) would clear bombing tags
                // and reset the quick platform state.
                touchMode = TouchMode.DEFAULT; // set not through method to not call reset actions
                break;
            case TouchMode.LINK:
                planetsManager.onClick(convertedTouchPoint);
                break;
            case TouchMode.CHOOSE_ATTACK_TARGET:
                // This mode assumes the selected planet is an Airport; the cast fails otherwise.
                bombingManager.addTag((Airport) planetsManager.selectedPlanet, convertedTouchPoint);
                break;
            case TouchMode.QUICK_PLATFORM:
                quickPlatformManager.onClick(convertedTouchPoint);
                break;
        }

        if (gameMode == GameMode.EDITOR) {
            enemiesManager.onClick(convertedTouchPoint);
        }

        if (editorManager != null) {
            editorManager.onClick(convertedTouchPoint, touchMode, buildType);
        }
    }


    /**
     * Pausing drops any special touch mode through the full reset path, so mode panels are hidden
     * too.
     */
    public void onGamePaused() {
        resetTouchMode();
    }


    /**
     * True only when the whole circle of radius r fits inside the level. For example, x = 5 with r
     * = 10 gives false because the circle crosses the left edge.
     */
    public boolean isPointInsideBounds(PointYio point, double r) {
        if (point.x - r < 0) return false;
        if (point.x + r > boundWidth) return false;
        if (point.y - r < 0) return false;
        if (point.y + r > boundHeight) return false;

        return true;
    }


    public boolean isGameObjectInsideBounds(GameObject gameObject) {
        return isPointInsideBounds(gameObject.position, gameObject.getRadius());
    }


    /**
     * Quick modes consume the drag. Otherwise the long-tap manager may consume it, and only an
     * unclaimed drag moves the camera.
     */
    public void touchDragged(int screenX, int screenY, int pointer) {
        updateScreenXY(screenX, screenY);
        clickDetector.onTouchDrag(convertedTouchPoint);

        if (isDragCaughtByTouchMode()) {
            quickLinksManager.onTouchDrag();
            quickObstaclesManager.onTouchDrag();
            return;
        }

        if (longTapManager.onTouchDrag(convertedTouchPoint)) return;

        cameraController.touchDrag(screenX, screenY);
    }


    /**
     * One wheel step forward changes zoom by +0.5 and one step back by -0.6; any other amount is
     * ignored.
     */
    public void mouseWheelScroll(int amount) {
        if (amount == 1) {
            cameraController.changeZoomLevel(0.5);
        } else if (amount == -1) {
            cameraController.changeZoomLevel(-0.6);
        }
    }


    public int getInitialLevelSize() {
        return initialLevelSize;
    }


    /**
     * Runs after the level content exists. The sandbox task manager depends on
     * GameRules.sandboxTasks, so rules must be loaded before this call. Production recipes are
     * finalized before the planets, and positions are forced before the camera is initialised.
     */
    public void onEndCreation() {
        GameRules.scaleWidth = GraphicsYio.width;
        forcePositions();
        cameraController.init();
        checkToCreateSandboxTasksManager();
        productionRecipesManager.onEndCreation();
        planetsManager.onEndCreation();
        unitsManager.onEndCreation();
        enemiesManager.onEndCreation();
        bombingManager.onEndCreation();
        wormsManager.onEndCreation();
        borderManager.onEndCreation();
        cargoDronesManager.onEndCreation();
        friendlyBaseManager.onEndCreation();
        mosquitoesManager.onEndCreation();
        upgradesManager.onEndCreation();
        gridManager.onEndCreation();
        blessingsManager.onEndCreation();
        greetingsManager.onEndCreation();
        projectilesManager.onEndCreation();
    }


    private void checkToCreateSandboxTasksManager() {
        if (!GameRules.sandboxTasks) return;

        sandboxTasksManager = new SandboxTasksManager(this);
    }


    /**
     * Names the slot from the raw gameMode number: campaign includes the level index, 4 and 5
     * share the custom label, and unknown modes get an empty name. The description is the current
     * date from Yio.getDate.
     */
    public SaveSlotInfo createCurrentSaveSlotInfo() {
        SaveSlotInfo saveSlotInfo = new SaveSlotInfo();
        switch (gameMode) {
            default:
                saveSlotInfo.name = "";
                break;
            case 1:
                saveSlotInfo.name = LanguagesManager.getInstance().getString("game_mode_campaign") + ", " +
                        LanguagesManager.getInstance().getString("game_mode_lvl") + " " + currentLevelIndex;
                break;
            case 0:
                saveSlotInfo.name = LanguagesManager.getInstance().getString("game_mode_sandbox");
                break;
            case 4:
            case 5:
                saveSlotInfo.name = LanguagesManager.getInstance().getString("game_mode_custom");
                break;
            case 2:
                saveSlotInfo.name = "Debug";
                break;
            case 3:
                saveSlotInfo.name = LanguagesManager.getInstance().getString("editor_game_mode");
                break;
        }
        saveSlotInfo.description = Yio.getDate();
        return saveSlotInfo;
    }


    /**
     * With enemies enabled or in sandbox mode, an enemy wave is forced. Otherwise a mosquito
     * threat is forced, but only when mosquitoes are enabled and every goal is a mosquito goal. In
     * any other case nothing happens.
     */
    public void forceThreat() {
        if (GameRules.enemiesEnabled || gameMode == GameMode.SANDBOX) {
            enemiesManager.forceWave();
        } else {
            if (GameRules.mosquitoesEnabled && scenario.areThereOnlyMosquitoeGoals()) {
                scenario.forceMosquitoeGoalThreat();
            }
        }
    }


    public void setCurrentLevelIndex(int index) {
        currentLevelIndex = index;
    }


    public String getDebugString() {
        if (debugController == null) return "";
        return debugController.getDebugString();
    }


    /**
     * Pointer counts are reset on pause and resume so that fingers lost during the switch can't
     * block the next click.
     */
    public void onPause() {
        currentTouchCount = 0;
    }


    public void onResume() {
        currentTouchCount = 0;
    }


    /**
     * Counts living minerals stored on player planets plus minerals carried by living units. A
     * type of -1 counts every type. For example, two matching minerals on planets and one carried
     * gives 3.
     */
    public int countMinerals(int mineralType) {
        int counter = 0;

        for (Planet planet : planetsManager.playerPlanets) {
            for (Mineral storedMineral : planet.getStoredMinerals()) {
                if (!storedMineral.isAlive()) continue;
                if (mineralType != -1) {
                    if (storedMineral.getType() != mineralType) continue;
                }
                counter++;
            }
        }

        for (Unit unit : unitsManager.units) {
            if (!unit.isAlive()) continue;
            if (!unit.hasMineral()) continue;
            if (mineralType != -1) {
                if (unit.getStoredMineral().getType() != mineralType) continue;
            }
            counter++;
        }

        return counter;
    }


    /**
     * Every menu button press triggers an autosave check when autosave is on, the mode is not the
     * editor and the game is not paused. It always returns false.
     */
    @Override
    public boolean onButtonPressed(InterfaceElement element) {
        if (!SettingsManager.getInstance().autoSaveEnabled) return false;
        if (gameMode == GameMode.EDITOR) return false;

        if (!yioGdxGame.gamePaused) {
            autoSaveController.checkToSave();
        }

        return false;
    }


    public void addGameListener(GameListener positionListener) {
        Yio.addToEndByIterator(gameListeners, positionListener);
    }
}
