/*
 * Reaction that hides the storage requests scene and then clears the game controller's current
 * selection.
 */
package yio.tro.achikaps_bug.menu.behaviors.gameplay;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbHideStoragePanel extends Reaction{


    @Override
    protected void reaction() {
        Scenes.storageRequests.hide();
        gameController.deselect();
    }
}
