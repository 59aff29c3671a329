/*
 * Hides the scene shown after a level has been exported.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbEditorHideExportedScene extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorExported.hide();
    }
}
