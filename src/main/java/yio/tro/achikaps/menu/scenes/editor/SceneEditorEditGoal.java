/*
 * Builds the editor panel for one scenario goal. It shows a title with the goal's name, a delete
 * button, a value slider and, for goal type 2, a button that opens the mineral chooser. setGoal
 * must be called before create. create first removes stale elements with ids 580 to 589, then
 * builds the slider anew with the goal's maximum. loadParameters puts the goal's first parameter
 * into the slider and any second one into the chosen mineral type. applyParametersToGoal writes
 * both back into that same array and passes it to editGoalsManager. As an IMineralInfoReceiver,
 * the panel gets the chooser's pick through onMineralTypeChosen and limits the offered types with
 * getAcceptedMineralTypesList.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.IMineralInfoReceiver;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditorEditGoal extends GamePanelSceneYio implements IMineralInfoReceiver {

    AbstractGoal goal;
    private ButtonYio deleteButton;
    public SliderYio slider;
    private ButtonYio titleButton;
    private double titleHeight = 0.05;
    private int[] parameters;
    public ButtonYio chooseMineralButton;
    /**
     * -1 means no mineral picked yet. It changes only when the goal has a second parameter or the
     * chooser reports a pick.
     */
    int chosenMineralType = -1;


    public void setGoal(AbstractGoal goal) {
        this.goal = goal;
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.31);
        base.x = 0.5f - base.width / 2f;
    }


    @Override
    public void create() {
        // initSlider makes a new slider with id 582 on every create, so any element left from an
        // earlier create with an id in 580 to 589 is taken off the scene first.
        removeElementsFromScene();
        createBaseAndCloseButton(580, 581, EditorActions.rbHideEditGoal);

        // The title sits in the top strip of the base: y = -0.01 + 0.31 - 0.05 = 0.25.
        RectangleYio titleRect = generateRectangle(
                0,
                base.y + base.height - titleHeight,
                1.0,
                titleHeight
        );
        titleButton = buttonFactory.getButton(titleRect, 583, null);
        updateTitle();
        titleButton.setAnimation(7, true);
        titleButton.setTouchable(false);
        titleButton.setShadow(false);
        titleButton.setBorder(false);

        createDeleteButton();
        initSlider();
        slider.appear();

        // checkToModifyUI runs before loadParameters so that, for a type 2 goal, the mineral
        // button exists when loadParameters updates it.
        checkToModifyUI();
        loadParameters();
    }


    private void createDeleteButton() {
        deleteButton = buttonFactory.getButton(generateSquare(0.01, 1d - GraphicsYio.convertToHeight(0.11d), 0.1d), 584, null);
        loadButtonOnce(deleteButton, "menu/gameplay/delete_icon.png");
        // rbDeleteGoal is a shared static reaction, so it is pointed at the current goal every
        // time the button is built.
        EditorActions.rbDeleteGoal.setGoal(goal);
        deleteButton.setReaction(EditorActions.rbDeleteGoal);
        deleteButton.setBorder(false);
        deleteButton.setShadow(false);
        deleteButton.setAnimation(1);
        deleteButton.setTouchOffset(GraphicsYio.width * 0.05f);
    }


    private void removeElementsFromScene() {
        for (int id = 580; id <= 589; id++) {
            InterfaceElement element = menuControllerYio.getElementById(id);
            if (element != null)
                menuControllerYio.removeElementFromScene(element);
        }
    }


    private void loadParameters() {
        parameters = goal.getParameters();
        // The first parameter is always read as the slider index.
        slider.setValueIndex(parameters[0]);
        // A second parameter holds the mineral type shown on the choose button.
        if (parameters.length > 1) {
            chosenMineralType = parameters[1];
            updateChooseMineralButton();
        }
    }


    private void updateChooseMineralButton() {
        chooseMineralButton.setTextLine(Mineral.getName(chosenMineralType));
        buttonRenderer.renderButton(chooseMineralButton);
    }


    public void applyParametersToGoal() {
        // parameters is the array loaded in loadParameters, so create must have run before this is
        // called.
        parameters[0] = slider.getValueIndex();
        if (parameters.length > 1) {
            parameters[1] = chosenMineralType;
        }
        Scenes.editorGoalsBoard.editGoalsManager.setGoalParameters(goal, parameters);
    }


    private void checkToModifyUI() {
        // Only goal type 2 gets the mineral chooser.
        if (goal.goalType == 2) {
            createChooseMineralButton();
        }

        // Goal types 14, 17 and 18 have no editable value. The slider and base panel are removed,
        // and the title drops to the bottom strip (y 0).
        if (isGoalWithoutParameters()) {
            slider.destroy();
            basePanel.destroy();
            titleButton.setPosition(generateRectangle(0, 0, 1, titleHeight));
        }
    }


    private boolean isGoalWithoutParameters() {
        return goal.goalType == 14 ||
                goal.goalType == 17 ||
                goal.goalType == 18;
    }


    private void createChooseMineralButton() {
        chooseMineralButton = buttonFactory.getButton(generateRectangle(0.2, 0.05, 0.6, 0.06), 588, null);
        chooseMineralButton.setShadow(false);
        chooseMineralButton.setAnimation(2);
        // Opens the chooser scene and registers this panel as its receiver, so a pick comes back
        // through onMineralTypeChosen.
        chooseMineralButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.chooseMineral.create();
                Scenes.chooseMineral.setMineralInfoReceiver(SceneEditorEditGoal.this);
            }
        });
    }


    private void updateTitle() {
        goal.updateName();
        titleButton.setTextLine(goal.getName());
        buttonRenderer.renderButton(titleButton);
    }


    private void initSlider() {
        slider = new SliderYio(menuControllerYio, 582);
        slider.setInternalSegmentsHidden(true);
        slider.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        slider.setSolidWidth(true);
        // The index range runs from 0 to the goal's own maximum.
        slider.setValues(0.2d, 0, goal.getSliderMaxValue(), 2);
        slider.setPos(0.05d, 0, 0.9d, 0);
        slider.setLinkedButton(basePanel, 0.6);
        SliderBehavior behavior = goal.getSliderBehavior();
        // Goals without a behavior keep the slider's default value display.
        if (behavior != null) slider.setBehavior(behavior);
        menuControllerYio.addElementToScene(slider);
    }


    @Override
    public void hide() {
        destroyByIndex(580, 589);
    }


    @Override
    public void onMineralTypeChosen(int mineralType) {
        chosenMineralType = mineralType;
        updateChooseMineralButton();
    }


    @Override
    public int[] getAcceptedMineralTypesList() {
        // Only these mineral type ids are offered in the chooser.
        return new int[]{0, 1, 3, 4, 5, 7, 8, 9, 10, 16, 17, 18};
    }
}
