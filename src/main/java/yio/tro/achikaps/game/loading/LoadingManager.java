/*
 * Builds a fresh game world for each kind of start, chosen by an integer type: sandbox, campaign,
 * saved game, debug, editor create, load, play, import or decode, and user level. Every loader
 * follows the same frame. It sets map size and game mode, then beginCreation resets the controller
 * and creates camera and objects, then a generator or decoder fills that world, then endCreation
 * refreshes the view, rebuilds the menu panels and applies the start-paused setting. Loaders
 * differ in where the size comes from, which generator fills the world, and which GameRules flags
 * or managers they set afterwards.
 */
package yio.tro.achikaps.game.loading;

import com.badlogic.gdx.Gdx;

import java.util.Random;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.GameView;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.editor.DecodeManager;
import yio.tro.achikaps.game.editor.EditorManager;
import yio.tro.achikaps.game.game_objects.planets.OptimizationSwitchers;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.loading.campaign.CampaignLevelGenerator;
import yio.tro.achikaps.game.loading.campaign.random_levels.MapSizeGenerator;
import yio.tro.achikaps.game.loading.user_levels.UserLevelGenerator;
import yio.tro.achikaps.menu.elements.gameplay.construction_dialog.ConstructionDialog;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class LoadingManager {

    /**
     * Computed once when the class is loaded, from the screen width at that moment, so
     * Gdx.graphics must already exist; for example a 1080-pixel-wide screen gives 7.56.
     */
    public static final float MINERAL_DEFAULT_RADIUS = Gdx.graphics.getWidth() * 0.007f;
    GameController gameController;
    YioGdxGame yioGdxGame;
    GameView gameView;
    PlanetsManager planetsManager;
    /**
     * Copied from the controller at construction and not refreshed on later loads.
     */
    int w;
    int h;
    /**
     * Reassigned to RandomizeYio.random at the end of every beginCreation.
     */
    Random random;


    public LoadingManager(GameController gameController) {
        this.gameController = gameController;
        yioGdxGame = gameController.yioGdxGame;
        gameView = yioGdxGame.gameView;
        planetsManager = gameController.planetsManager;
        w = gameController.w;
        h = gameController.h;
    }


    public void startLoading(int type, LoadingParameters parameters) {
        // Each load first reinitializes the predictable random from the global random; the
        // campaign and debug loaders reinitialize it again with their own number. A type with no
        // matching case does nothing.
        RandomizeYio.initPredictableRandom(YioGdxGame.random.nextInt());
        switch (type) {
            case LoadingParameters.TYPE_SANDBOX:
                createSandboxLevel(parameters);
                break;
            case LoadingParameters.TYPE_CAMPAIGN_LEVEL:
                createCampaignLevel(parameters);
                break;
            case LoadingParameters.TYPE_LOAD_SAVE:
                loadGameFromSlot(parameters);
                break;
            case LoadingParameters.TYPE_DEBUG:
                createDebugLevel(parameters);
                break;
            case LoadingParameters.TYPE_EDITOR_LEVEL_CREATE:
                createEditorLevel(parameters);
                break;
            case LoadingParameters.TYPE_LOAD_EDITOR_SLOT:
                loadEditorSlot(parameters);
                break;
            case LoadingParameters.TYPE_PLAY_EDITOR_LEVEL:
                playEditorLevel(parameters);
                break;
            case LoadingParameters.TYPE_IMPORT_EDITOR_LEVEL:
                importEditorLevel(parameters);
                break;
            case LoadingParameters.TYPE_PLAY_USER_LEVEL:
                playUserLevel(parameters);
                break;
            case LoadingParameters.TYPE_DECODE_EDITOR:
                decodeEditorLevel(parameters);
                break;
        }
    }


    private void decodeEditorLevel(LoadingParameters parameters) {
        // Cast directly, so the level_code entry must be present as a String.
        String src = (String) parameters.getParameter("level_code");
        DecodeManager decodeManager = gameController.decodeManager;
        // The size is read from the code itself so initSizeAndMode can run before beginCreation,
        // the same order every loader keeps.
        int levelSize = decodeManager.extractLevelSize(src);
        initSizeAndMode(levelSize, GameMode.EDITOR);
        beginCreation();
        decodeManager.perform(src);
        endCreation();
        gameController.createEditorManager();
        Scenes.editorOverlay.create();
    }


    private void playUserLevel(LoadingParameters parameters) {
        String key = (String) parameters.getParameter("key");
        // The generator is built before initSizeAndMode because its loaded level supplies the map
        // size.
        UserLevelGenerator userLevelGenerator = new UserLevelGenerator(gameController, key);
        initSizeAndMode(userLevelGenerator.level.mapSize, GameMode.USER_LEVEL);
        beginCreation();
        userLevelGenerator.generate();
        endCreation();
        gameController.enemiesManager.givePlayerSomeTimeToPrepareForFirstWave();
        forceCameraToOptimalPosition();
        // Set only after the world is built; the key identifies the user level being played.
        GameRules.loadedSlotKey = key;
        GameRules.userLevelMode = true;
    }


    /**
     * Imports a level tree into the editor, in editor mode. It has no slot key, unlike
     * loadEditorSlot.
     */
    private void importEditorLevel(LoadingParameters parameters) {
        NodeYio tree = (NodeYio) parameters.getParameter("tree");
        int sizeIndex = tree.getChild("general_info").getChild("level_size").getIntValue();
        initSizeAndMode(sizeIndex, GameMode.EDITOR);
        beginCreation();
        LevelGeneratorFromTree generator = new LevelGeneratorFromTree(gameController, tree);
        generator.generate();
        endCreation();
        gameController.createEditorManager();
        Scenes.editorOverlay.create();
    }


    /**
     * Plays an editor level in custom mode and resets the match statistics, so a test run starts
     * from zero.
     */
    private void playEditorLevel(LoadingParameters parameters) {
        NodeYio tree = (NodeYio) parameters.getParameter("tree");
        // The size lookup matches loadEditorSlot and importEditorLevel, but the mode is forced to
        // custom rather than read from the tree as loadGameFromSlot does.
        int sizeIndex = tree.getChild("general_info").getChild("level_size").getIntValue();
        initSizeAndMode(sizeIndex, GameMode.CUSTOM);
        beginCreation();
        LevelGeneratorFromTree generator = new LevelGeneratorFromTree(gameController, tree);
        generator.generate();
        endCreation();
        gameController.enemiesManager.givePlayerSomeTimeToPrepareForFirstWave();
        // getParameter returns null for a missing key, so calling toString here throws a
        // NullPointerException if slot_key was not supplied.
        GameRules.loadedSlotKey = parameters.getParameter("slot_key").toString();
        MatchStatistics.defaultValues();
    }


    private void loadEditorSlot(LoadingParameters parameters) {
        NodeYio tree = (NodeYio) parameters.getParameter("tree");
        int sizeIndex = tree.getChild("general_info").getChild("level_size").getIntValue();
        initSizeAndMode(sizeIndex, GameMode.EDITOR);
        beginCreation();
        LevelGeneratorFromTree generator = new LevelGeneratorFromTree(gameController, tree);
        generator.generate();
        endCreation();
        gameController.createEditorManager();
        // The slot key is kept, and eatery and cottage are switched on after the level is built,
        // so editing a saved slot always allows them.
        GameRules.loadedSlotKey = parameters.getParameter("slot_key").toString();
        Scenes.editorOverlay.create();
        GameRules.eateryEnabled = true;
        GameRules.cottageEnabled = true;
    }


    private void createEditorLevel(LoadingParameters parameters) {
        // The cast unboxes an Integer: a missing map_size throws a NullPointerException and any
        // other boxed type a ClassCastException.
        int mapSize = (int) parameters.getParameter("map_size");
        initSizeAndMode(mapSize, GameMode.EDITOR);
        beginCreation();
        EmptyLevelGenerator generator = new EmptyLevelGenerator(gameController);
        generator.generate();
        endCreation();
        gameController.createEditorManager();
        // Only this loader calls defaultValues on the editor manager; loading, importing and
        // decoding do not.
        gameController.editorManager.defaultValues();
        Scenes.editorOverlay.create();
    }


    private void createDebugLevel(LoadingParameters parameters) {
        RandomizeYio.initPredictableRandom(YioGdxGame.random.nextInt());
        // Without a level_number the debug map uses size 1. With one, the predictable random is
        // reinitialized with that number and MapSizeGenerator picks the size from it.
        int mapSize = 1;
        Object levelNumberRaw = parameters.getParameter("level_number");
        if (levelNumberRaw != null) {
            int levelNumber = (int) levelNumberRaw;
            RandomizeYio.initPredictableRandom(levelNumber);
            MapSizeGenerator mapSizeGenerator = new MapSizeGenerator(levelNumber, RandomizeYio.predictableRandom);
            mapSize = mapSizeGenerator.getRandomMapSize();
        }
        initSizeAndMode(mapSize, GameMode.DEBUG);
        beginCreation();
        EmptyLevelGenerator generator = new EmptyLevelGenerator(gameController);
        generator.generate();
        endCreation();
        // Read after endCreation, so the debug controller is created on a finished world;
        // debug_type must be supplied as an Integer.
        int debugType = (int) parameters.getParameter("debug_type");
        gameController.createDebugController(debugType);
    }


    private void loadGameFromSlot(LoadingParameters parameters) {
        NodeYio tree = (NodeYio) parameters.getParameter("tree");
        int sizeIndex = tree.getChild("general_info").getChild("level_size").getIntValue();
        // The mode comes from the saved tree, so a save reopens in whatever mode it was stored
        // with; unlike campaign, sandbox and user levels, the camera is not forced to its optimal
        // position here.
        int gameMode = tree.getChild("general_info").getChild("game_mode").getIntValue();
        initSizeAndMode(sizeIndex, gameMode);
        beginCreation();
        LevelGeneratorFromTree generator = new LevelGeneratorFromTree(gameController, tree);
        generator.generate();
        endCreation();
    }


    private void createCampaignLevel(LoadingParameters parameters) {
        int levelIndex = (int) parameters.getParameter("level");
        // The level index is used for the random before the generator is constructed, and that
        // generator then supplies the map size.
        RandomizeYio.initPredictableRandom(levelIndex);
        CampaignLevelGenerator userLevelGenerator = new CampaignLevelGenerator(gameController, levelIndex);
        initSizeAndMode(userLevelGenerator.currentLevel.mapSize, GameMode.CAMPAIGN);
        beginCreation();
        gameController.setCurrentLevelIndex(levelIndex);
        userLevelGenerator.generate();
        endCreation();
        forceCameraToOptimalPosition();
    }


    /**
     * Sandbox mode. The minimum deposit count grows with size, for example size 2 gives 1 + 4 *
     * 2 = 9.
     */
    private void createSandboxLevel(LoadingParameters parameters) {
        int sizeIndex = (int) parameters.getParameter("level_size");
        initSizeAndMode(sizeIndex, GameMode.SANDBOX);
        beginCreation();
        // Random adventures and starting production are off, a bone deposit and a friendly base
        // are forced, and palace, enemy base and task monuments follow the menu choices; each of
        // those keys must be present as a Boolean.
        AdventureGenerationParameters adventureGenerationParameters = new AdventureGenerationParameters();
        adventureGenerationParameters.palaceEnabled = (boolean) parameters.getParameter("palace");
        adventureGenerationParameters.randomAdventuresEnabled = false;
        adventureGenerationParameters.startingProduction = false;
        // Minimum deposit count scales with size, e.g. size 0 gives 1 and size 3 gives 13.
        adventureGenerationParameters.minNumberOfDeposits = 1 + 4 * sizeIndex;
        adventureGenerationParameters.forceBoneDeposit = true;
        adventureGenerationParameters.enemyBaseEnabled = (boolean) parameters.getParameter("enemy_base");
        adventureGenerationParameters.forceMonuments = (boolean) parameters.getParameter("tasks");
        adventureGenerationParameters.friendlyBaseEnabled = true;
        SandboxLevelGenerator sandboxLevelGenerator = new SandboxLevelGenerator(gameController, adventureGenerationParameters, parameters);
        sandboxLevelGenerator.generate();
        endCreation();
        forceCameraToOptimalPosition();
    }


    private void forceCameraToOptimalPosition() {
        gameController.cameraController.goToOptimalPosition();
        // The animation texture is refreshed again after the camera moves, since endCreation
        // refreshed it before the move.
        gameView.updateAnimationTexture();
    }


    private void initSizeAndMode(int sizeIndex, int gameMode) {
        gameController.initSizeValues(sizeIndex);
        // The mode stored here is read later by shouldPauseOnStart during endCreation.
        gameController.gameMode = gameMode;
    }


    private void endCreation() {
        // Runs after generation: the view is reset and shown with the camera's zoom values, menus
        // are rebuilt, and the play state is set before the global pause is cleared.
        gameController.onEndCreation();
        gameView.defaultValues();
        gameView.updateAnimationTexture();
        gameView.appear();
        gameView.setZoomLevels(gameController.cameraController.getZoomValues(), gameController.initialLevelSize);
        prepareMenu();
        // Start-paused works through the speed manager's play state, separately from
        // setGamePaused(false) below, which runs on every load.
        applyStartPausedOption();
        yioGdxGame.setGamePaused(false);
        yioGdxGame.beginBackgroundChange(4);
        debuggingStuff();
    }


    private void applyStartPausedOption() {
        gameController.speedManager.setPlayState(!shouldPauseOnStart());
    }


    private boolean shouldPauseOnStart() {
        // True only when the setting is on and the mode is not editor; for example a sandbox with
        // startPaused on begins with play state false.
        if (!SettingsManager.getInstance().startPaused) return false;
        // the editor never starts paused
        if (gameController.gameMode == GameMode.EDITOR) return false;

        return true;
    }


    private void prepareMenu() {
        // The controller is registered for menu events on every load.
        yioGdxGame.menuControllerYio.addListener(gameController);
        Scenes.workgroupsPanel.create();
        // Panels are created and then hidden so they exist but stay off screen until opened.
        Scenes.workgroupsPanel.hide();

        ConstructionDialog constructionDialog = Scenes.constructionDialog.dialog;
        // A dialog left from an earlier game has its update needs reset only when expensive
        // optimizations are on, and before it is re-created.
        if (constructionDialog != null && EditorManager.expensiveOptimizationsEnabled) {
            constructionDialog.resetUpdateNeeds();
        }

        Scenes.constructionDialog.create();
        Scenes.constructionDialog.hide();
        Scenes.campaignMenu.checkToInitLevelSelector();
        Scenes.campaignMenu.hideLevelSelector();
        Scenes.gameOverlay.create();

        // Clears any selection left over from creation.
        gameController.deselect();
    }


    private void beginCreation() {
        // Every loader calls this after initSizeAndMode, so size and mode are set before the
        // controller is reset and its camera and objects are created.
        System.out.println();
        Yio.safeSay("Loading level...");
        gameController.defaultValues();
        gameController.createCamera();
        gameController.createGameObjects();
        Scenes.gameInfoPanel.defaultValues();
        OptimizationSwitchers.resetAll();

        // Read after the reset so the field holds the current RandomizeYio.random.
        random = RandomizeYio.random;
    }


    private void debuggingStuff() {

    }

}
