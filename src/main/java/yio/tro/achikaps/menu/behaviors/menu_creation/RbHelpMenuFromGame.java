package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the help menu from a game, with the pause menu as its way back. The menu is built first,
 * so the game view fades out under it, then the game is paused (nothing changes if it already
 * was, as from the pause menu).
 */
public class RbHelpMenuFromGame extends Reaction {

    @Override
    protected void reaction() {
        // Set on every opening, since the help menu keeps whatever way back it was last given.
        Scenes.helpMenu.setBackReaction(Reaction.rbPauseMenu);
        Scenes.helpMenu.create();
        yioGdxGame.setGamePaused(true);
    }
}
