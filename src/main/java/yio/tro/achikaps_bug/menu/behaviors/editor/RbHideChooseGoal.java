/*
 * Button reaction that hides the editor's goal-choosing menu.
 */
package yio.tro.achikaps_bug.menu.behaviors.editor;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbHideChooseGoal extends Reaction{
    @Override
    protected void reaction() {
        Scenes.editorChooseGoalMenu.hide();
    }
}
