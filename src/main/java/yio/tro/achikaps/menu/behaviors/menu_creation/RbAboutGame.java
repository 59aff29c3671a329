/*
 * Calls create on the shared aboutMenu scene in Scenes; the reaction holds no state.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the about page.
 */
public class RbAboutGame extends Reaction {

    @Override
    protected void reaction() {
        Scenes.aboutMenu.create();
    }
}
