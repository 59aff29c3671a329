/*
 * Opens the editor load menu, but only when saved editor slots exist.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbEditorLoadMenu extends Reaction {
    @Override
    protected void reaction() {
        // With zero saved slot keys there is nothing to list, so no menu is created.
        if (yioGdxGame.getSaveSystem().getSlotKeys("achikaps.editor_slot_prefs").size() == 0) return;

        Scenes.editorLoadMenu.create();
    }
}
