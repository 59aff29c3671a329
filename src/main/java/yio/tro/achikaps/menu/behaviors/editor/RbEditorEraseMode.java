/*
 * Switches the editor's touch handling into erase mode.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.menu.behaviors.Reaction;

public class RbEditorEraseMode extends Reaction {
    @Override
    protected void reaction() {
        gameController.setTouchMode(TouchMode.ERASE);
    }
}
