/*
 * Calls create on the shared specialThanks scene in Scenes each time the reaction runs, nothing
 * more.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the special thanks page.
 */
public class RbSpecialThanks extends Reaction {

    @Override
    protected void reaction() {
        Scenes.specialThanks.create();
    }
}
