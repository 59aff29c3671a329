package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the choice of game mode (campaign, sandbox, editor...).
 */
public class RbChooseGameModeMenu extends Reaction {

    @Override
    protected void reaction() {
        // Only the scene changes here; nothing is saved and the game is not paused.
        Scenes.chooseGameMode.create();
    }
}
