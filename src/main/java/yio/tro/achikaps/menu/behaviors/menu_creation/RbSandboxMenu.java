/*
 * Creates the shared sandboxMenu scene from Scenes whenever the reaction runs, keeping no state
 * itself.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the sandbox options.
 */
public class RbSandboxMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.sandboxMenu.create();
    }
}
