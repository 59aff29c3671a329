package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GlobalStatistics;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Shown when a match ends: the outcome and the match statistics, then a way on (next campaign
 * level, restart after a loss, or back to the list the level came from) and the main menu. The
 * main button has id 45, which the Enter key presses.
 */
public class SceneAfterGameMenu extends SceneYio {

    private ButtonYio textPanel;
    private Reaction rbBackToLevelList;
    /**
     * Outcome of the last create(boolean). create() reuses it, so a reshown menu keeps the same
     * title and main button.
     */
    private boolean win;


    @Override
    protected void initialization() {
        super.initialization();
        rbBackToLevelList = new Reaction() {
            @Override
            protected void reaction() {
                onBackToLevelListPressed();
            }
        };
    }


    /**
     * Shows the menu again for the last match, without counting it a second time.
     */
    @Override
    public void create() {
        showMenu();
    }


    /**
     * Called by the game controller when the match is won (true) or lost (false).
     */
    public void create(boolean win) {
        // Stored before showMenu, because the text panel title and hasNextLevel both read it.
        this.win = win;
        if (win) {
            GlobalStatistics.onGameWon();
        }
        showMenu();
    }


    /**
     * Builds all elements, pauses the game and saves statistics on every showing, including a
     * reshow through create().
     */
    private void showMenu() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(3);

        createTextPanel();
        createMainButton();

        ButtonYio mainMenuButton = buttonFactory.getButton(generateRectangle(0.05, 0.25, 0.45, 0.07), 47, languagesManager.getString("main_menu"));
        mainMenuButton.setReaction(Reaction.rbMainMenu);
        mainMenuButton.setAnimation(5);
        mainMenuButton.tagAsBackButton();

        endMenuCreation();

        // The match is over, so the game stops under the menu, as it does for the pause menu.
        yioGdxGame.setGamePaused(true);
        GlobalStatistics.save();
    }


    private void createTextPanel() {
        textPanel = buttonFactory.getButton(generateRectangle(0.05, 0.32, 0.9, 0.4), 46, null);
        textPanel.clearText();
        textPanel.addTextLine(languagesManager.getString(win ? "level_complete" : "game_over"));
        textPanel.addTextLine(" ");
        // The values are read and drawn into the panel once, when the menu is built, so it shows
        // the numbers as of this call.
        textPanel.addTextLine(languagesManager.getString("waves_survived") + ": " + MatchStatistics.wavesSurvived);
        textPanel.addTextLine(languagesManager.getString("enemies_killed") + ": " + MatchStatistics.enemiesKilled);
        textPanel.addTextLine(languagesManager.getString("units_died") + ": " + MatchStatistics.unitsDied);
        textPanel.addTextLine(languagesManager.getString("time_passed") + ": " + Yio.convertTime(MatchStatistics.realTimePassed));
        textPanel.addTextLine(languagesManager.getString("game_time_passed") + ": " + Yio.convertTime(MatchStatistics.getGameTimePassed()));
        buttonRenderer.renderButton(textPanel);
        textPanel.setTouchable(false);
        textPanel.setAnimation(5);
    }


    private void createMainButton() {
        ButtonYio mainButton = buttonFactory.getButton(generateRectangle(0.5, 0.25, 0.45, 0.07), 45, null);
        // A campaign win with a level after it leads on. A loss offers a restart. Any other win
        // goes back to the list it came from.
        if (hasNextLevel()) {
            mainButton.setTextLine(languagesManager.getString("next_level"));
            mainButton.setReaction(Reaction.rbNextLevel);
        } else if (!win) {
            mainButton.setTextLine(languagesManager.getString("restart"));
            mainButton.setReaction(Reaction.rbRestartGame);
        } else {
            mainButton.setTextLine(languagesManager.getString("end_game_ok"));
            mainButton.setReaction(rbBackToLevelList);
        }
        buttonRenderer.renderButton(mainButton);
        mainButton.setAnimation(5);
    }


    /**
     * Only a won campaign level that is not the last one of this version leads on.
     */
    private boolean hasNextLevel() {
        if (!win) return false;
        GameController gameController = yioGdxGame.gameController;
        if (gameController.gameMode != GameMode.CAMPAIGN) return false;
        // For example, with a last index of 50, level 49 leads on and level 50 does not.
        return gameController.currentLevelIndex < YioGdxGame.getIndexOfLastLevel();
    }


    private void onBackToLevelListPressed() {
        // Although default is listed first, Java takes it only when no case matches. Every case
        // breaks, so none falls through.
        switch (yioGdxGame.gameController.gameMode) {
            default:
                Scenes.mainMenu.create();
                break;
            case 1:
                Scenes.campaignMenu.create();
                break;
            case 4:
                Scenes.editorPlayLevelMenu.create();
                break;
            case 5:
                Scenes.userLevels.create();
                break;
        }
    }

}
