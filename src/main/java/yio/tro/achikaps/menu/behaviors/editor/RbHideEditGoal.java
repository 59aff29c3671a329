/*
 * Commits the edited goal's parameters, then closes its panel.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHideEditGoal extends Reaction {
    @Override
    protected void reaction() {
        // Values are applied before the manager is notified, so the manager sees the updated goal.
        Scenes.editorEditGoal.applyParametersToGoal();
        Scenes.editorGoalsBoard.editGoalsManager.onEditGoalPanelHidden();
        Scenes.editorEditGoal.hide();
    }
}
