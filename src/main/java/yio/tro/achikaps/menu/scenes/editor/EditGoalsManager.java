/*
 * Keeps one EditGoalView per scenario goal, stacked top-down inside a base rectangle, and keeps
 * those views, the scenario and the global enemies rule in step. loadGoals rebuilds the views from
 * the scenario's goal list. setBase must be called before updatePositions or appear, because base
 * is null until then; setTitleOffset should also be set first. Deleting a goal removes it from the
 * scenario and the scene, restacks the rest and turns enemies off once no remaining goal is about
 * enemies. onGoalAdded only ever turns enemies on.
 */
package yio.tro.achikaps.menu.scenes.editor;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.gameplay.EditGoalView;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RectangleYio;

public class EditGoalsManager {

    GameController gameController;
    /**
     * Upper limit on goal views, checked by canFitMoreGoals.
     */
    public static final int MAX_GOALS_NUMBER = 7;
    ArrayList<EditGoalView> editGoalViews;
    RectangleYio base;
    /**
     * offset is both the margin from the base edges and the gap between views; goalHeight is each
     * view's height, in the same units as base.
     */
    double offset, goalHeight;
    private MenuControllerYio menuControllerYio;
    double titleOffset;


    public EditGoalsManager(GameController gameController) {
        this.gameController = gameController;
        menuControllerYio = gameController.yioGdxGame.menuControllerYio;
        editGoalViews = new ArrayList<>();
        base = null;
        offset = 0.01;
        goalHeight = 0.07;
    }


    /**
     * First view's top sits offset plus titleOffset below the base top, and each next view drops
     * by offset plus goalHeight. Example: base y 0.1, height 0.6, titleOffset 0.05 gives y = 0.7 -
     * 0.01 - 0.05 - 0.07 = 0.57, then 0.49, 0.41.
     */
    public void updatePositions() {
		double x = base.x + offset;
		double y = base.y + base.height - offset - titleOffset - goalHeight;
		double width = base.width - 2 * offset;

		for (EditGoalView editGoalView : editGoalViews) {
		    editGoalView.setPosition(SceneYio.generateRectangle(x, y, width, goalHeight));
		    y -= offset + goalHeight;
        }
	}


    /**
     * Name and progress text are refreshed before the matching view re-measures its text, so the
     * view measures the new name; only the first view holding this goal is updated.
     */
    public void setGoalParameters(AbstractGoal parentGoal, int[] parameters) {
        parentGoal.setParameters(parameters);
        parentGoal.setGameController(gameController);
        parentGoal.updateProgressString();
        parentGoal.updateName();
        for (EditGoalView editGoalView : editGoalViews) {
            if (editGoalView.parentGoal == parentGoal) {
                editGoalView.updateTextMetrics();
                break;
            }
        }
    }


    public void deleteGoal(AbstractGoal parentGoal) {
        System.out.println("goal = " + parentGoal);
        gameController.scenario.removeGoal(parentGoal);
        ListIterator<EditGoalView> iterator = editGoalViews.listIterator();
        EditGoalView editGoalView;
        while (iterator.hasNext()) {
            editGoalView = iterator.next();
            if (editGoalView.parentGoal == parentGoal) {
                menuControllerYio.removeElementFromScene(editGoalView);
                iterator.remove();
                break;
            }
        }
        updatePositions();
        // The iterator resumes after the removed view, so only views below it reset their target
        // factor; if no view matched, it is already exhausted and nothing runs.
        while (iterator.hasNext()) {
            iterator.next().resetTargetFactor();
        }
        Scenes.editorGoalsBoard.checkToRevealPlusButton();
        updateGameRules();
    }


    private void updateGameRules() {
        if (GameRules.enemiesEnabled) {
            checkToDisableEnemies();
        }
    }


    /**
     * Enemies stay enabled while any view's goal is about enemies; with no views left they are
     * disabled.
     */
    private void checkToDisableEnemies() {
        for (EditGoalView editGoalView : editGoalViews) {
            if (EnemiesManager.isGoalAboutEnemies(editGoalView.parentGoal)) {
                return;
            }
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


    /**
     * Example: 6 views gives true, 7 gives false.
     */
    public boolean canFitMoreGoals() {
        return editGoalViews.size() < MAX_GOALS_NUMBER;
    }


    /**
     * clear first so repeated loads don't duplicate views in the scene or the list.
     */
    public void loadGoals() {
        clear();
        for (AbstractGoal parentGoal : gameController.scenario.getGoals()) {
            EditGoalView editGoalView = new EditGoalView(-1, parentGoal);
            menuControllerYio.addElementToScene(editGoalView);
            editGoalViews.add(editGoalView);
        }
    }


    /**
     * Never disables enemies; that happens only through deleteGoal.
     */
    public void onGoalAdded(AbstractGoal newGoal) {
        if (EnemiesManager.isGoalAboutEnemies(newGoal)) {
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
