/*
 * Calls create on the shared aboutExtra scene in Scenes whenever the reaction runs, keeping no
 * state.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the extra about page.
 */
public class RbAboutExtra extends Reaction {

    @Override
    protected void reaction() {
        Scenes.aboutExtra.create();
    }
}
