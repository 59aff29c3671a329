package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.game.GlobalStatistics;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Pauses the game and shows the pause menu. The menu is built before pausing, so the game view
 * still fades out under it (GameView ignores that once the game is paused).
 */
public class RbPauseMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.pauseMenu.create();
        // Paused before the save, so the totals written are those at the moment of pausing.
        yioGdxGame.setGamePaused(true);

        // The totals gathered while playing are kept even if the app is closed from the pause.
        GlobalStatistics.save();
    }
}
