/*
 * Modal scene listing a fixed set of goal types; picking one creates that goal, adds it to the
 * scenario, hides the list and rebuilds the goals board with the new goal selected. The list and
 * its click behavior are made once in initialization, while create fills the list again each time
 * from goalTypes. hide destroys ids 560–569, which covers the close button and the list.
 */
package yio.tro.achikaps.menu.scenes.editor;

import java.util.ArrayList;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalFactory;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListBehaviorYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListChooseGoal;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditorChooseGoal extends ModalSceneYio {

    /**
     * Its order sets both the display order and the index-to-type mapping used on click.
     */
    private ArrayList<Integer> goalTypes;
    private ButtonYio closeButton;
    private ListChooseGoal listChooseGoal;
    private Reaction closeReaction;


    @Override
    protected void initialization() {
        super.initialization();

        initGoalTypes();
        initReactions();
        listChooseGoal = new ListChooseGoal(561, menuControllerYio);
        ListBehaviorYio behavior = new ListBehaviorYio() {
            @Override
            public void onItemClicked(ScrollableListYio list, int index) {
                // The index matches goalTypes because createList adds one item per entry in that
                // same order.
                onChooseGoalButtonPressed(goalTypes.get(index));
            }
        };
        listChooseGoal.setBehavior(behavior);
        menuControllerYio.addElementToScene(listChooseGoal);
    }


    private void initReactions() {
        closeReaction = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.editorChooseGoal.hide();
            }
        };
    }


    @Override
    public void create() {
        createCloseButton();
        createList();
    }


    private void createList() {
        listChooseGoal.setPosition(generateRectangle(0.05, 0, 0.9, 0.6));
        listChooseGoal.setActiveArea(generateRectangle(0, 0, 1, 0.6));
        listChooseGoal.clearItems();
        for (Integer goalType : goalTypes) {
            // A throwaway goal made only to get its display name; the type is passed as the item's
            // third string.
            AbstractGoal g = GoalFactory.createGoalByType(goalType);
            g.updateName();
            listChooseGoal.addListItem(g.getName(), "", "" + g.goalType);
        }
        forceToTop(listChooseGoal);
        listChooseGoal.appear();
    }


    private void createCloseButton() {
        // Full-screen and not drawn, so a tap anywhere outside the list closes; it also acts as
        // the back button. The reaction hides through the static Scenes.editorChooseGoal instance.
        closeButton = buttonFactory.getButton(generateRectangle(0, 0, 1, 1), 560, null);
        closeButton.setReaction(closeReaction);
        closeButton.setAnimation(2);
        closeButton.setRenderable(false);
        closeButton.tagAsBackButton();
    }


    /**
     * The goal is already in the scenario before the goals board is rebuilt and asked to select
     * it; onGoalAdded then turns enemies on if the goal concerns them.
     */
    public void onChooseGoalButtonPressed(int goalType) {
        AbstractGoal g = GoalFactory.createGoalByType(goalType);
        yioGdxGame.gameController.scenario.addGoal(g);
        hide();
        Scenes.editorGoalsBoard.create();
        Scenes.editorGoalsBoard.selectGoal(g);
        Scenes.editorGoalsBoard.editGoalsManager.onGoalAdded(g);
    }


    /**
     * Goal type codes passed to GoalFactory; they are not consecutive, and 13 and 15 come last, so
     * they appear at the end of the list.
     */
    private void initGoalTypes() {
        goalTypes = new ArrayList<>();
        goalTypes.add(1);
        goalTypes.add(2);
        goalTypes.add(4);
        goalTypes.add(5);
        goalTypes.add(6);
        goalTypes.add(7);
        goalTypes.add(8);
        goalTypes.add(12);
        goalTypes.add(14);
        goalTypes.add(17);
        goalTypes.add(18);
        goalTypes.add(19);
        goalTypes.add(13);
        goalTypes.add(15);
    }


    @Override
    public void hide() {
        destroyByIndex(560, 569);
    }
}
