/*
 * Returns touch handling to its default mode.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;

public class RbEditorSelectMode extends Reaction {
    @Override
    protected void reaction() {
        gameController.resetTouchMode();
    }
}
