/*
 * Base for menu and game actions. Each subclass puts its effect in reaction(), and callers start
 * it through perform or performWithoutButton, which first fill the shared context fields. perform
 * gets the menu controller, game and game controller from the pressed button. performWithoutButton
 * gets them from a game controller instead. Each subclass has one shared instance in a static
 * field, so the context fields are overwritten on every call.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbAboutExtra;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbAboutGame;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbCampaignMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbCheatsMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbChooseGameModeMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbCreateConfirmRestart;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbDebugTestsMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbExitMoreSettings;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbExitSettings;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbGlobalStatistics;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbHelpMenuFromGame;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbHelpMenuFromMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbHelpMenuFromTopic;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbMainMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbMainMenuFromPause;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbMoreSettings;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbPauseMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbSandboxMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbSettingsMenu;
import yio.tro.achikaps.menu.behaviors.menu_creation.RbSpecialThanks;
import yio.tro.achikaps.menu.elements.ButtonYio;

public abstract class Reaction {

    /**
     * perform or performWithoutButton sets these just before reaction() runs, and subclasses read
     * them, for example gameController or yioGdxGame. Because every instance is shared, the values
     * are those of the latest call.
     */
    protected ButtonYio buttonYio;
    protected MenuControllerYio menuControllerYio;
    protected YioGdxGame yioGdxGame;
    protected GameController gameController;

    //always call perform() to activate reaction, never reaction()
    public void perform(ButtonYio buttonYio) {
        // With a null button no field is reassigned; they keep what an earlier call stored, or
        // null on first use, and reaction() still runs.
        if(buttonYio != null) {
            this.buttonYio = buttonYio;
            menuControllerYio = buttonYio.menuControllerYio;
            yioGdxGame = menuControllerYio.yioGdxGame;
            gameController = yioGdxGame.gameController;
        }
        reaction();
    }


    /**
     * Runs a reaction with no button, walking the chain the other way: game controller, then game,
     * then menu controller.
     */
    public void performWithoutButton(GameController gameController) {
        // buttonYio is not touched here, so it keeps the button of an earlier perform call or
        // stays null.
        this.gameController = gameController;
        yioGdxGame = gameController.yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;
        reaction();
    }


    /**
     * Holds the effect of the action; subclasses may rely on the context fields being set by the
     * caller.
     */
    protected abstract void reaction();

    /**
     * One shared instance per listed subclass, created when Reaction is initialised. Callers that
     * use these instances share one object, so per-call data lives only in the context fields.
     */
    public static RbExit rbExit = new RbExit();
    public static RbAboutGame rbAboutGame = new RbAboutGame();
    public static RbMainMenu rbMainMenu = new RbMainMenu();
    public static RbCampaignMenu rbCampaignMenu = new RbCampaignMenu();
    public static RbStartSandboxGame rbStartSandboxGame = new RbStartSandboxGame();
    public static RbPauseMenu rbPauseMenu = new RbPauseMenu();
    public static RbResumeGame rbResumeGame = new RbResumeGame();
    public static RbHideMessageDialog rbHideMessageDialog = new RbHideMessageDialog();
    public static RbNothing rbNothing = new RbNothing();
    public static RbDebugActions rbDebugActions = new RbDebugActions();
    public static RbChooseGameModeMenu rbChooseGameModeMenu = new RbChooseGameModeMenu();
    public static RbSandboxMenu rbSandboxMenu = new RbSandboxMenu();
    public static RbRestartGame rbRestartGame = new RbRestartGame();
    public static RbSecretMenu rbSecretMenu = new RbSecretMenu();
    public static RbSavingMenu rbSavingMenu = new RbSavingMenu();
    public static RbLoadingMenu rbLoadingMenu = new RbLoadingMenu();
    public static RbSettingsMenu rbSettingsMenu = new RbSettingsMenu();
    public static RbExitSettings rbExitSettings = new RbExitSettings();
    public static RbNextLevel rbNextLevel = new RbNextLevel();
    public static RbAboutExtra rbAboutExtra = new RbAboutExtra();
    public static RbHelpMenuFromMenu rbHelpMenuFromMenu = new RbHelpMenuFromMenu();
    public static RbActivateSmallPriceCheat rbActivateSmallPriceCheat = new RbActivateSmallPriceCheat();
    public static RbDebugTestsMenu rbDebugTestsMenu = new RbDebugTestsMenu();
    public static RbMoreSettings rbMoreSettings = new RbMoreSettings();
    public static RbExitMoreSettings rbExitMoreSettings = new RbExitMoreSettings();
    public static RbActivateCheatUnlockLevels rbActivateCheatUnlockLevels = new RbActivateCheatUnlockLevels();
    public static RbHelpMenuFromGame rbHelpMenuFromGame = new RbHelpMenuFromGame();
    public static RbHelpMenuFromTopic rbHelpMenuFromTopic = new RbHelpMenuFromTopic();
    public static RbSpecialThanks rbSpecialThanks = new RbSpecialThanks();
    public static RbCreateConfirmRestart rbCreateConfirmRestart = new RbCreateConfirmRestart();
    public static RbActivateTestLevel rbActivateTestLevel = new RbActivateTestLevel();
    public static RbLanguageMenu rbLanguageMenu = new RbLanguageMenu();
    public static RbMainMenuFromPause rbMainMenuFromPause = new RbMainMenuFromPause();
    public static RbActivateCheats rbActivateCheats = new RbActivateCheats();
    public static RbCheatsMenu rbCheatsMenu = new RbCheatsMenu();
    public static RbGlobalStatistics rbGlobalStatistics = new RbGlobalStatistics();
    public static RbAskToResetProgress rbAskToResetProgress = new RbAskToResetProgress();

}
