/*
 * Copies the encoded level to the clipboard, closes the options panel and shows an export
 * notification.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbEditorExport extends Reaction {
    @Override
    protected void reaction() {
        // Encoding runs first, before any scene changes.
        gameController.encodeManager.performToClipboard();
        Scenes.editorOptions.hide();
        Scenes.notification.show("export");
    }
}
