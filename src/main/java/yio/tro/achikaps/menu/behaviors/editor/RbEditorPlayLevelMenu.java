/*
 * Opens the menu for playing a saved editor level, but only when such levels exist.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbEditorPlayLevelMenu extends Reaction {
    @Override
    protected void reaction() {
        // With zero slot keys the reaction returns without showing anything.
        if (yioGdxGame.getSaveSystem().getSlotKeys("achikaps.editor_slot_prefs").size() == 0) return;

        Scenes.editorPlayLevelMenu.create();
    }
}
