/*
 * Calls create on the shared mainMenu scene in Scenes, without pausing or saving anything first.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the main menu.
 */
public class RbMainMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.mainMenu.create();
    }
}
