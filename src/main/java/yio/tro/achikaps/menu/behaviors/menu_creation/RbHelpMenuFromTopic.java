package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Goes back from a help topic to the help menu, which keeps the way back it was opened with.
 */
public class RbHelpMenuFromTopic extends Reaction {

    @Override
    protected void reaction() {
        // No back reaction is set, so the one from the last opening stays.
        Scenes.helpMenu.create();
    }
}
