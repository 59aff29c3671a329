/*
 * Reaction that first hides the actions menu scene and then creates the minerals help panel scene
 * in its place.
 */
package yio.tro.achikaps_bug.menu.behaviors.gameplay;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbShowMineralsHelpPanel extends Reaction {


    @Override
    protected void reaction() {
        Scenes.actionsMenu.hide();
        Scenes.mineralsHelpPanel.create();
    }
}
