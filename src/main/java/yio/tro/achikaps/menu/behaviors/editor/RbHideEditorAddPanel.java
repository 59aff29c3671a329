/*
 * Hides the editor's add panel scene.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHideEditorAddPanel extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorAddPanel.hide();
    }
}
