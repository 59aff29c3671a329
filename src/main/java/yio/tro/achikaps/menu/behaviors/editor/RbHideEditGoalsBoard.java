/*
 * Hides the goals board scene.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHideEditGoalsBoard extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorGoalsBoard.hide();
    }
}
