/*
 * Closes the goal editing panel and removes the stored goal through the goals board's manager.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbDeleteGoal extends Reaction {

    /**
     * Stays null until setGoal is called, and is kept after deletion.
     */
    AbstractGoal goal;


    public void setGoal(AbstractGoal goal) {
        this.goal = goal;
    }


    @Override
    protected void reaction() {
        Scenes.editorEditGoal.hide();
        Scenes.editorGoalsBoard.editGoalsManager.deleteGoal(goal);
    }
}
