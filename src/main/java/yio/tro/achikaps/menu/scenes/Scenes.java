/*
 * Keeps one shared instance of every menu scene in public static fields, so the rest of the
 * program can reach any scene through a class-qualified name such as Scenes.mainMenu. The fields
 * are all null until initializeAllScenes runs. That method builds a fresh object for each field,
 * one after another, in a fixed order. No other state or logic lives here. Scene types that are
 * not imported, such as SceneMainMenu or SceneCheatsMenu, resolve from this same package under
 * normal Java name lookup.
 */
package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.scenes.editor.SceneChooseMineral;
import yio.tro.achikaps.menu.scenes.editor.SceneConfirmGenerateRandomAdventure;
import yio.tro.achikaps.menu.scenes.editor.SceneDebugPanel;
import yio.tro.achikaps.menu.scenes.editor.SceneEditRecipes;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorAddPanel;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorChooseGoal;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorDepositResourcePanel;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorEditEnemy;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorEditGoal;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorEnemiesParams;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorExported;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorGoalsBoard;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorGreetings;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorLoadMenu;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorLobby;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorObstacleSizePanel;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorOptions;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorOverlay;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorPalaceParams;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorPauseMenu;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorPlayLevelMenu;
import yio.tro.achikaps.menu.scenes.editor.SceneEditorSaveMenu;
import yio.tro.achikaps.menu.scenes.editor.SceneInvalidImport;
import yio.tro.achikaps.menu.scenes.gameplay.SceneAboutUpgrade;
import yio.tro.achikaps.menu.scenes.gameplay.SceneActionsPanel;
import yio.tro.achikaps.menu.scenes.gameplay.SceneBioreactorPanel;
import yio.tro.achikaps.menu.scenes.gameplay.SceneBlessingsUI;
import yio.tro.achikaps.menu.scenes.gameplay.SceneBuildArea;
import yio.tro.achikaps.menu.scenes.gameplay.SceneBuildQueuePanel;
import yio.tro.achikaps.menu.scenes.gameplay.SceneChangePriorities;
import yio.tro.achikaps.menu.scenes.gameplay.SceneConfirmConciliation;
import yio.tro.achikaps.menu.scenes.gameplay.SceneConfirmDeletePlanet;
import yio.tro.achikaps.menu.scenes.gameplay.SceneConstructionDialog;
import yio.tro.achikaps.menu.scenes.gameplay.SceneEditBuildingPrice;
import yio.tro.achikaps.menu.scenes.gameplay.SceneEditFriendlyEntityRequests;
import yio.tro.achikaps.menu.scenes.gameplay.SceneEditSinglePriority;
import yio.tro.achikaps.menu.scenes.gameplay.SceneFastInfoPanel;
import yio.tro.achikaps.menu.scenes.gameplay.SceneFriendlyEntityDialog;
import yio.tro.achikaps.menu.scenes.gameplay.SceneFriendlyPresents;
import yio.tro.achikaps.menu.scenes.gameplay.SceneGameInfoPanel;
import yio.tro.achikaps.menu.scenes.gameplay.SceneGameOverlay;
import yio.tro.achikaps.menu.scenes.gameplay.SceneHowToMakeMineral;
import yio.tro.achikaps.menu.scenes.gameplay.SceneLimiterPanel;
import yio.tro.achikaps.menu.scenes.gameplay.SceneMessageDialog;
import yio.tro.achikaps.menu.scenes.gameplay.SceneMineralsHelpPanel;
import yio.tro.achikaps.menu.scenes.gameplay.SceneMotivatorPanel;
import yio.tro.achikaps.menu.scenes.gameplay.ScenePlanetDescriptionDialog;
import yio.tro.achikaps.menu.scenes.gameplay.SceneQuickConstruction;
import yio.tro.achikaps.menu.scenes.gameplay.SceneStorageUI;
import yio.tro.achikaps.menu.scenes.gameplay.SceneTopicPlanetDescription;
import yio.tro.achikaps.menu.scenes.gameplay.SceneTradingUI;
import yio.tro.achikaps.menu.scenes.gameplay.SceneTransmitterUI;
import yio.tro.achikaps.menu.scenes.gameplay.SceneUpgradesUI;
import yio.tro.achikaps.menu.scenes.gameplay.SceneWorkgroupsPanel;
import yio.tro.achikaps.menu.scenes.info.SceneAboutExtra;
import yio.tro.achikaps.menu.scenes.info.SceneAboutGame;
import yio.tro.achikaps.menu.scenes.info.SceneAttraction;
import yio.tro.achikaps.menu.scenes.info.SceneHowToAddUserLevel;
import yio.tro.achikaps.menu.scenes.info.SceneSpecialThanks;
import yio.tro.achikaps.menu.scenes.info.SceneSpreadTheWord;
import yio.tro.achikaps.menu.scenes.info.SceneSteamPromo;
import yio.tro.achikaps.menu.scenes.info.help.SceneHelpMenu;
import yio.tro.achikaps.menu.scenes.info.help.SceneHelpMenuLegacy;
import yio.tro.achikaps.menu.scenes.info.help.SceneMyGames;
import yio.tro.achikaps.menu.scenes.info.help.ScenePrivacyPolicy;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicDefense;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicFAQ;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicFriendlyBases;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicMinerals;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicModuleList;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicMonuments;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicPalace;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicProduction;
import yio.tro.achikaps.menu.scenes.info.help.SceneTopicUnits;
import yio.tro.achikaps.menu.scenes.options.SceneCommunity;
import yio.tro.achikaps.menu.scenes.options.SceneConfirmResetProgress;
import yio.tro.achikaps.menu.scenes.options.SceneGlobalStatistics;
import yio.tro.achikaps.menu.scenes.options.SceneLanguages;
import yio.tro.achikaps.menu.scenes.options.SceneMoreSettings;
import yio.tro.achikaps.menu.scenes.options.SceneProgressSync;
import yio.tro.achikaps.menu.scenes.options.SceneProgressSyncHelp;
import yio.tro.achikaps.menu.scenes.options.SceneProgressSyncPrompt;
import yio.tro.achikaps.menu.scenes.options.SceneSettingsMenu;

/**
 * Works only as a static holder. It declares no instance fields and no constructor of its own, so
 * callers use the class itself and never an object of it. Each field is public and not final, so
 * any code can read it or swap in another scene object. A reassignment then changes what every
 * later reader of that field sees.
 */
public class Scenes {

    /**
     * Each field below holds one scene and matches exactly one assignment in initializeAllScenes;
     * there are 106 of each. A new scene needs both a field here and a matching line in that
     * method, or the field stays null. Code that reads a field before initializeAllScenes has run
     * gets null, and a method call on it throws a NullPointerException.
     */
    public static SceneMainMenu mainMenu;
    public static SceneAboutGame aboutMenu;
    public static SceneSandboxMenu sandboxMenu;
    public static SceneTestScreen testMenu;
    public static SceneChooseGameMode chooseGameMode;
    public static SceneCampaignMenu campaignMenu;
    public static SceneGameOverlay gameOverlay;
    public static ScenePauseMenu pauseMenu;
    public static SceneMessageDialog messageDialog;
    public static SceneWorkgroupsPanel workgroupsPanel;
    public static SceneSecretScreen secretScreen;
    public static SceneBuildArea buildArea;
    public static SceneActionsPanel actionsMenu;
    public static SceneLoadingMenu loadingMenu;
    public static SceneSavingMenu savingMenu;
    public static SceneSettingsMenu settingsMenu;
    public static SceneAfterGameMenu afterGameMenu;
    public static SceneAboutExtra aboutExtra;
    public static SceneHelpMenuLegacy helpMenuLegacy;
    public static SceneTopicProduction topicProduction;
    public static SceneTopicDefense topicDefense;
    public static SceneTopicPalace topicPalace;
    public static SceneTopicUnits topicUnits;
    /**
     * Several types in this stretch, such as SceneDebugTests and SceneSecretScreen, have no import
     * and therefore come from this package. Their fields behave the same as the rest and are
     * filled in the same way.
     */
    public static SceneDebugTests debugTests;
    public static SceneEditorLobby editorLobby;
    public static SceneEditorOverlay editorOverlay;
    public static SceneEditorPauseMenu editorPauseMenu;
    public static SceneEditorSaveMenu editorSaveMenu;
    public static SceneEditorLoadMenu editorLoadMenu;
    public static SceneEditorOptions editorOptions;
    public static SceneEditorObstacleSizePanel editorObstacleSizePanel;
    public static SceneEditorPlayLevelMenu editorPlayLevelMenu;
    public static SceneMoreSettings moreSettings;
    public static SceneTopicMinerals topicMinerals;
    public static SceneMineralsHelpPanel mineralsHelpPanel;
    public static SceneTopicFAQ topicFAQ;
    public static SceneConfirmRestart confirmRestart;
    public static SceneConfirmMainMenu confirmMainMenu;
    public static SceneTopicMonuments topicMonuments;
    public static SceneFastInfoPanel fastInfoPanel;
    public static SceneEditorDepositResourcePanel editorDepositResourcePanel;
    public static SceneBuildQueuePanel buildQueuePanel;
    public static SceneLanguages languages;
    public static SceneEditorGoalsBoard editorGoalsBoard;
    public static SceneEditorEditGoal editorEditGoal;
    public static SceneEditorEnemiesParams editorEnemiesParams;
    public static SceneEditorPalaceParams editorPalaceParams;
    public static SceneEditorEditEnemy editorEditEnemy;
    public static SceneEditorExported editorExported;
    public static SceneCheatsMenu cheatsMenu;
    public static SceneInvalidImport invalidImport;
    public static SceneGameInfoPanel gameInfoPanel;
    public static SceneConstructionDialog constructionDialog;
    public static SceneGlobalStatistics globalStatistics;
    public static SceneQuickConstruction quickConstruction;
    public static ScenePlanetDescriptionDialog planetDescriptionDialog;
    public static SceneBioreactorPanel bioreactorPanel;
    public static SceneEditorAddPanel editorAddPanel;
    public static SceneConfirmResetProgress confirmResetProgress;
    public static SceneTopicModuleList topicModuleList;
    public static SceneTopicPlanetDescription topicPlanetDescription;
    public static SceneUserLevels userLevels;
    public static SceneHowToAddUserLevel howToAddUserLevel;
    public static SceneLimiterPanel limiterPanel;
    public static SceneEditRecipes editRecipes;
    public static SceneChooseMineral chooseMineral;
    /**
     * These two fields sit near the end of the declarations. initializeAllScenes still constructs
     * them early, straight after messageDialog, so field order here tells nothing about
     * construction order.
     */
    public static SceneExceptionReport exceptionReport;
    public static SceneNotification notification;
    public static SceneVodobankaRelease vodobankaRelease;
    public static SceneAnimationEgg animationEgg;
    public static SceneMyGames myGames;
    public static SceneFriendlyEntityDialog friendlyEntityDialog;
    public static SceneEditorChooseGoal editorChooseGoal;
    public static SceneConfirmGenerateRandomAdventure confirmGenerateRandomAdventure;
    public static SceneUlFilters ulFilters;
    public static SceneMotivatorPanel motivatorPanel;
    public static SceneStorageUI storageUI;
    public static SceneEditFriendlyEntityRequests editFriendlyEntityRequests;
    public static SceneEditBuildingPrice editBuildingPrice;
    public static SceneCustomKeyboard customKeyboard;
    public static SceneSpawnUnitsCheat spawnUnitsCheat;
    public static SceneConfirmDeletePlanet confirmDeletePlanet;
    public static SceneSpecialThanks specialThanks;
    public static SceneTopicFriendlyBases topicFriendlyBases;
    public static SceneAboutUpgrade aboutUpgrade;
    public static SceneNativeKeyboard nativeKeyboard;
    public static SceneUpgradesUI upgradesUI;
    public static SceneDebugPanel debugPanel;
    public static SceneTransmitterUI transmitterUI;
    public static SceneBlessingsUI blessingsUI;
    public static SceneEditorGreetings editorGreetings;
    public static SceneConfirmConciliation confirmConciliation;
    public static SceneFriendlyPresents friendlyPresents;
    public static SceneTradingUI tradingUI;
    public static SceneHowToMakeMineral howToMakeMineral;
    public static SceneChangePriorities changePriorities;
    public static SceneEditSinglePriority editSinglePriority;
    public static SceneProgressSync progressSync;
    public static SceneProgressSyncHelp progressSyncHelp;
    public static SceneProgressSyncPrompt progressSyncPrompt;
    public static SceneAttraction attraction;
    public static SceneHelpMenu helpMenu;
    public static ScenePrivacyPolicy privacyPolicy;
    public static SceneCommunity community;
    public static SceneSpreadTheWord spreadTheWord;
    public static SceneSteamPromo steamPromo;


    /**
     * Fills every field by calling the matching constructor with no arguments, in the exact order
     * written. Nothing checks whether a field already holds an object. A second call therefore
     * replaces all 106 references with new objects, and any reference copied out earlier keeps
     * pointing at the old one. If one constructor throws, the method stops there. On a first call,
     * the fields listed after it then remain null.
     */
    public static void initializeAllScenes() {
        // Construction runs top to bottom. On the first call, any constructor that reads another
        // field of this class sees null for every scene assigned further down. For example, while
        // SceneMainMenu is built, even aboutMenu on the next line is still null. Moving a line
        // changes which fields are already set when each constructor runs.
        mainMenu = new SceneMainMenu();
        aboutMenu = new SceneAboutGame();
        sandboxMenu = new SceneSandboxMenu();
        testMenu = new SceneTestScreen();
        chooseGameMode = new SceneChooseGameMode();
        campaignMenu = new SceneCampaignMenu();
        gameOverlay = new SceneGameOverlay();
        pauseMenu = new ScenePauseMenu();
        messageDialog = new SceneMessageDialog();
        // notification and exceptionReport are the only two assignments out of declaration order.
        // They are built right after messageDialog and before workgroupsPanel and everything
        // below. Every constructor from workgroupsPanel on can therefore already see both fields
        // set on the first call. Moving these two lines later would undo that.
        notification = new SceneNotification();
        exceptionReport = new SceneExceptionReport();
        workgroupsPanel = new SceneWorkgroupsPanel();
        secretScreen = new SceneSecretScreen();
        buildArea = new SceneBuildArea();
        actionsMenu = new SceneActionsPanel();
        loadingMenu = new SceneLoadingMenu();
        savingMenu = new SceneSavingMenu();
        settingsMenu = new SceneSettingsMenu();
        afterGameMenu = new SceneAfterGameMenu();
        aboutExtra = new SceneAboutExtra();
        helpMenuLegacy = new SceneHelpMenuLegacy();
        topicProduction = new SceneTopicProduction();
        topicDefense = new SceneTopicDefense();
        topicPalace = new SceneTopicPalace();
        topicUnits = new SceneTopicUnits();
        debugTests = new SceneDebugTests();
        // The editor scenes from here to editorPlayLevelMenu are built as one block. All of them
        // come after the gameplay scenes constructed above, such as gameOverlay and buildArea,
        // which are therefore already set during their constructors.
        editorLobby = new SceneEditorLobby();
        editorOverlay = new SceneEditorOverlay();
        editorPauseMenu = new SceneEditorPauseMenu();
        editorSaveMenu = new SceneEditorSaveMenu();
        editorLoadMenu = new SceneEditorLoadMenu();
        editorOptions = new SceneEditorOptions();
        editorObstacleSizePanel = new SceneEditorObstacleSizePanel();
        editorPlayLevelMenu = new SceneEditorPlayLevelMenu();
        moreSettings = new SceneMoreSettings();
        topicMinerals = new SceneTopicMinerals();
        mineralsHelpPanel = new SceneMineralsHelpPanel();
        topicFAQ = new SceneTopicFAQ();
        confirmRestart = new SceneConfirmRestart();
        confirmMainMenu = new SceneConfirmMainMenu();
        topicMonuments = new SceneTopicMonuments();
        fastInfoPanel = new SceneFastInfoPanel();
        editorDepositResourcePanel = new SceneEditorDepositResourcePanel();
        buildQueuePanel = new SceneBuildQueuePanel();
        languages = new SceneLanguages();
        editorGoalsBoard = new SceneEditorGoalsBoard();
        editorEditGoal = new SceneEditorEditGoal();
        editorEnemiesParams = new SceneEditorEnemiesParams();
        editorPalaceParams = new SceneEditorPalaceParams();
        editorEditEnemy = new SceneEditorEditEnemy();
        editorExported = new SceneEditorExported();
        // cheatsMenu, and later spawnUnitsCheat, are created as part of the normal sequence with
        // no condition. Both fields are therefore set after initialization, like every other
        // scene.
        cheatsMenu = new SceneCheatsMenu();
        invalidImport = new SceneInvalidImport();
        gameInfoPanel = new SceneGameInfoPanel();
        constructionDialog = new SceneConstructionDialog();
        globalStatistics = new SceneGlobalStatistics();
        quickConstruction = new SceneQuickConstruction();
        planetDescriptionDialog = new ScenePlanetDescriptionDialog();
        bioreactorPanel = new SceneBioreactorPanel();
        editorAddPanel = new SceneEditorAddPanel();
        confirmResetProgress = new SceneConfirmResetProgress();
        topicModuleList = new SceneTopicModuleList();
        topicPlanetDescription = new SceneTopicPlanetDescription();
        userLevels = new SceneUserLevels();
        howToAddUserLevel = new SceneHowToAddUserLevel();
        limiterPanel = new SceneLimiterPanel();
        editRecipes = new SceneEditRecipes();
        chooseMineral = new SceneChooseMineral();
        vodobankaRelease = new SceneVodobankaRelease();
        animationEgg = new SceneAnimationEgg();
        myGames = new SceneMyGames();
        friendlyEntityDialog = new SceneFriendlyEntityDialog();
        editorChooseGoal = new SceneEditorChooseGoal();
        confirmGenerateRandomAdventure = new SceneConfirmGenerateRandomAdventure();
        ulFilters = new SceneUlFilters();
        motivatorPanel = new SceneMotivatorPanel();
        storageUI = new SceneStorageUI();
        editFriendlyEntityRequests = new SceneEditFriendlyEntityRequests();
        editBuildingPrice = new SceneEditBuildingPrice();
        // customKeyboard and nativeKeyboard are two separate fields with separate instances.
        // Filling one never fills the other, and each is set at its own point in the sequence.
        customKeyboard = new SceneCustomKeyboard();
        spawnUnitsCheat = new SceneSpawnUnitsCheat();
        confirmDeletePlanet = new SceneConfirmDeletePlanet();
        specialThanks = new SceneSpecialThanks();
        topicFriendlyBases = new SceneTopicFriendlyBases();
        aboutUpgrade = new SceneAboutUpgrade();
        nativeKeyboard = new SceneNativeKeyboard();
        upgradesUI = new SceneUpgradesUI();
        debugPanel = new SceneDebugPanel();
        transmitterUI = new SceneTransmitterUI();
        blessingsUI = new SceneBlessingsUI();
        editorGreetings = new SceneEditorGreetings();
        confirmConciliation = new SceneConfirmConciliation();
        friendlyPresents = new SceneFriendlyPresents();
        tradingUI = new SceneTradingUI();
        howToMakeMineral = new SceneHowToMakeMineral();
        changePriorities = new SceneChangePriorities();
        editSinglePriority = new SceneEditSinglePriority();
        progressSync = new SceneProgressSync();
        progressSyncHelp = new SceneProgressSyncHelp();
        progressSyncPrompt = new SceneProgressSyncPrompt();
        attraction = new SceneAttraction();
        helpMenu = new SceneHelpMenu();
        privacyPolicy = new ScenePrivacyPolicy();
        community = new SceneCommunity();
        spreadTheWord = new SceneSpreadTheWord();
        // Last assignment in the sequence. Once it returns without an exception, every field
        // declared above holds an object, because a Java new expression never yields null. Code
        // that runs after initializeAllScenes can therefore rely on any field here being non-null,
        // unless something has reassigned it since.
        steamPromo = new SceneSteamPromo();
    }

}
