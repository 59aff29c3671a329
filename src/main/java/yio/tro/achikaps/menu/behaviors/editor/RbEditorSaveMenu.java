/*
 * Opens the scene for saving the current editor level.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbEditorSaveMenu extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorSaveMenu.create();
    }
}
