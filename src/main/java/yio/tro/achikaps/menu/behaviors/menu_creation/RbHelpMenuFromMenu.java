package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the help menu from the menus (about page).
 */
public class RbHelpMenuFromMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.helpMenu.create();
    }
}
