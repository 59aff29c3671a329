/*
 * Calls create on the shared cheatsMenu scene in Scenes, unconditionally and without keeping
 * state.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the cheats menu.
 */
public class RbCheatsMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.cheatsMenu.create();
    }
}
