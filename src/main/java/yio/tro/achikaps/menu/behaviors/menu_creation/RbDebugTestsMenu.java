/*
 * Each run calls create on the shared debugTests scene in Scenes; nothing else happens here.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the debug tests menu.
 */
public class RbDebugTestsMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.debugTests.create();
    }
}
