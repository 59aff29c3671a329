/*
 * Keeps the editor's list of goal views in step with the scenario's goals and lays them out as a
 * vertical stack inside a base rectangle. loadGoals builds one view per scenario goal, and
 * updatePositions then places them top-down, so setBase and setTitleOffset must be called before
 * any layout. Parameter edits and deletions go through this manager, which updates the goal,
 * refreshes or removes its view and re-lays out the rest. It also keeps the global
 * GameRules.enemiesEnabled flag in line with whether any enemy-related goal is present.
 */
package yio.tro.achikaps_bug.menu.scenes.editor;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.combat.EnemiesManager;
import yio.tro.achikaps_bug.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.gameplay.EditGoalView;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class EditGoalsManager {


    /**
     * Upper bound checked by canFitMoreGoals: a list holding 7 views refuses more.
     */
    public static final int MAX_GOALS_NUMBER = 7;
    /**
     * Space reserved above the first view for the board title; it stays 0 until setTitleOffset is
     * called.
     */
    double titleOffset;
    GameController gameController;
    private MenuControllerYio menuControllerYio;
    ArrayList<EditGoalView> editGoalViews;
    RectangleYio base;
    double offset;
    double goalHeight;


    public EditGoalsManager(GameController gameController) {
        this.gameController = gameController;
        menuControllerYio = gameController.yioGdxGame.menuControllerYio;
        editGoalViews = new ArrayList<>();
        // Left null until setBase is called; updatePositions dereferences it, so layout before
        // setBase throws.
        base = null;
        offset = 0.01;
        goalHeight = 0.07;
    }


    /**
     * Stacks views downward from the top of base, one goalHeight plus one offset apart. For
     * example, with base y 0.1, height 0.6 and titleOffset 0.05, the first view's bottom is 0.1 +
     * 0.6 - 0.01 - 0.05 - 0.07 = 0.57 and the second's is 0.49.
     */
    public void updatePositions() {
        double x = base.x + offset;
        double y = base.y + base.height - offset - titleOffset - goalHeight;
        double w = base.width - 2 * offset;

        for (EditGoalView editGoalView : editGoalViews) {
            editGoalView.setPosition(SceneYio.generateRectangle(x, y, w, goalHeight));
            y -= offset + goalHeight;
        }
    }


    /**
     * Parameters are applied and the controller attached before the progress string and name are
     * rebuilt from them. Only the first view showing this goal gets its text metrics refreshed.
     */
    public void setGoalParameters(AbstractGoal abstractGoal, int[] params) {
        abstractGoal.setParameters(params);
        abstractGoal.setGameController(gameController);
        abstractGoal.updateProgressString();
        abstractGoal.updateName();
        for (EditGoalView editGoalView : editGoalViews) {
            if (editGoalView.parentGoal == abstractGoal) {
                editGoalView.updateTextMetrics();
                break;
            }
        }
    }


    /**
     * Removes the goal from the scenario, then drops its view from the scene and the list. The
     * loop stops at the first match, so the iterator is left just past the removed view.
     */
    public void deleteGoal(AbstractGoal parentGoal) {
        System.out.println("goal = " + parentGoal);
        gameController.scenario.removeGoal(parentGoal);
        ListIterator<EditGoalView> iterator = editGoalViews.listIterator();
        while (iterator.hasNext()) {
            EditGoalView editGoalView = iterator.next();
            if (editGoalView.parentGoal == parentGoal) {
                menuControllerYio.removeElementFromScene(editGoalView);
                iterator.remove();
                break;
            }
        }
        updatePositions();
        // Continues from where the first loop stopped, so only the views below the deleted one
        // reset their target factor after taking their new positions.
        while (iterator.hasNext()) {
            EditGoalView editGoalView = iterator.next();
            editGoalView.resetTargetFactor();
        }
        Scenes.editorGoalsBoard.checkToRevealPlusButton();
        // Runs after the view is gone, so the deleted goal no longer counts toward keeping enemies
        // on.
        updateGameRules();
    }


    private void updateGameRules() {
        if (GameRules.enemiesEnabled) {
            checkToDisableEnemies();
        }
    }


    /**
     * Enemies stay enabled if any remaining view's goal is about enemies; with no such view,
     * including an empty list, they are turned off.
     */
    private void checkToDisableEnemies() {
        for (EditGoalView editGoalView : editGoalViews) {
            if (EnemiesManager.isGoalAboutEnemies(editGoalView.parentGoal)) return;
        }
        GameRules.enemiesEnabled = false;
    }


    public void onEditGoalPanelHidden() {
        for (EditGoalView editGoalView : editGoalViews) {
            editGoalView.clearSelection();
        }
        updateDoableStatus();
    }


    public void appear() {
        updatePositions();

        for (EditGoalView editGoalView : editGoalViews) {
            editGoalView.appear();
        }

        updateDoableStatus();
    }


    public void updateDoableStatus() {
        for (EditGoalView editGoalView : editGoalViews) {
            editGoalView.updateDoableStatus();
        }
    }


    public void destroy() {
        for (EditGoalView editGoalView : editGoalViews) {
            editGoalView.destroy();
        }
    }


    public boolean canFitMoreGoals() {
        return editGoalViews.size() < MAX_GOALS_NUMBER;
    }


    /**
     * Removing the old views first lets repeated calls avoid stacking duplicate elements in the
     * scene.
     */
    public void loadGoals() {
        clear();

        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            EditGoalView editGoalView = new EditGoalView(-1, goal);
            menuControllerYio.addElementToScene(editGoalView);
            editGoalViews.add(editGoalView);
        }
    }


    /**
     * Only ever switches enemies on; switching them off happens when goals are deleted.
     */
    public void onGoalAdded(AbstractGoal goal) {
        if (EnemiesManager.isGoalAboutEnemies(goal)) {
            GameRules.enemiesEnabled = true;
        }
    }


    private void clear() {
        for (EditGoalView editGoalView : editGoalViews) {
            menuControllerYio.removeElementFromScene(editGoalView);
        }

        editGoalViews.clear();
    }


    public void setTitleOffset(double titleOffset) {
        this.titleOffset = titleOffset;
    }


    public void setBase(RectangleYio base) {
        this.base = base;
    }
}
