package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.game.GlobalStatistics;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Leaves the paused game for the main menu, storing the statistics of the game that was played.
 */
public class RbMainMenuFromPause extends Reaction {

    @Override
    protected void reaction() {
        // Built before pausing, so a game view still on screen fades out under the menu.
        Scenes.mainMenu.create();
        yioGdxGame.setGamePaused(true);
        // Saved on this exit as well as at the pause, so the totals survive a close from either
        // place.
        GlobalStatistics.save();
    }
}
