/*
 * Button reaction that hands its fixed goal type, given at construction, to the editor's
 * goal-choosing menu when pressed.
 */
package yio.tro.achikaps_bug.menu.behaviors.editor;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbEditorChooseGoal extends Reaction{

    int goalType;

    public RbEditorChooseGoal(int goalType) {
        this.goalType = goalType;
    }

    @Override
    protected void reaction() {
        Scenes.editorChooseGoalMenu.onChooseGoalButtonPressed(goalType);
    }
}
