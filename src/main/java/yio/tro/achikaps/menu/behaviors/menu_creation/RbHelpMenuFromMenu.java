package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the help menu from the menus (main menu, about page), with the main menu as its way back.
 */
public class RbHelpMenuFromMenu extends Reaction {

    @Override
    protected void reaction() {
        // Resets the way back, which the help entry of the game sets to the pause menu.
        Scenes.helpMenu.setBackReaction(Reaction.rbMainMenu);
        Scenes.helpMenu.create();
    }
}
