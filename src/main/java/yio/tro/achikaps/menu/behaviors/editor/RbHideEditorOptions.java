/*
 * Hides the editor options scene.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHideEditorOptions extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorOptions.hide();
    }
}
