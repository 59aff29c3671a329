/*
 * Swaps the goals board for the goal type chooser.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbShowEditorChooseGoalMenu extends Reaction {
    @Override
    protected void reaction() {
        // The board is hidden before the chooser is created, so only one of them is shown.
        Scenes.editorGoalsBoard.hide();
        Scenes.editorChooseGoal.create();
    }
}
