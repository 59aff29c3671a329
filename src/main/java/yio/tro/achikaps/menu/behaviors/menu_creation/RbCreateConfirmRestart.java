package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Asks the player to confirm a restart of the current level; the restart itself is done by the confirm scene.
 */
public class RbCreateConfirmRestart extends Reaction {

    @Override
    protected void reaction() {
        // Only the dialog opens here; the level is left as it is.
        Scenes.confirmRestart.create();
    }
}
