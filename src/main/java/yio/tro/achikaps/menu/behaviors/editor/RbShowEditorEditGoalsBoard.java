/*
 * Closes the options panel and opens the goals board.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbShowEditorEditGoalsBoard extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorOptions.hide();
        Scenes.editorGoalsBoard.create();
    }
}
