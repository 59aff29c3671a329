/*
 * Bottom panel in the level editor for changing one goal's parameters: a slider for the first
 * value and, for goal type 2, a button that opens the mineral chooser for the second. setGoal must
 * come before create, since every create step reads the goal. Changes stay local until
 * applyParametersToGoal writes them back through the goals board's EditGoalsManager. The scene
 * acts as the mineral chooser's receiver, so a chosen type comes back through onMineralTypeChosen.
 * All its elements use ids 580 to 589.
 */
package yio.tro.achikaps_bug.menu.scenes.editor;

import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.IMineralInfoReceiver;
import yio.tro.achikaps_bug.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps_bug.menu.elements.slider.SliderYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.menu.scenes.gameplay.GamePanelSceneYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneEditorEditGoal extends GamePanelSceneYio implements IMineralInfoReceiver {

    private double titleHeight = 0.05;
    public SliderYio slider;
    private ButtonYio titleButton;
    AbstractGoal goal;
    private int[] parameters;
    private ButtonYio deleteButton;
    public ButtonYio chooseMineralButton;
    /**
     * Starts at -1 and holds the mineral shown on the choose button.
     */
    int chosenMineralType = -1;


    public void setGoal(AbstractGoal abstractGoal) {
        goal = abstractGoal;
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.31);
        // Centres the panel: 0.5 - 1.02 / 2 = -0.01, so it overhangs the screen by 0.01 on each
        // side.
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        // Clears ids 580 to 589 first, so creating the scene again does not stack leftover
        // elements.
        removeElementsFromScene();
        createBaseAndCloseButton(580, 581, EditorActions.rbHideEditGoal);

        // The title sits along the top of base: -0.01 + 0.31 - 0.05 = 0.25.
        RectangleYio rectangle = generateRectangle(0, base.y + base.height - titleHeight, 1, titleHeight);
        titleButton = buttonFactory.getButton(rectangle, 583, null);
        updateTitle();
        titleButton.setAnimation(7, true);
        titleButton.setTouchable(false);
        titleButton.setShadow(false);
        titleButton.setBorder(false);

        createDeleteButton();

        initSlider();
        slider.appear();

        // Must follow initSlider because it may destroy the slider. loadParameters runs last so
        // the slider and, for goal type 2, the mineral button already exist.
        checkToModifyUI();
        loadParameters();
    }


    private void createDeleteButton() {
        deleteButton = buttonFactory.getButton(generateSquare(0.01, 1 - GraphicsYio.convertToHeight(0.11), 0.1), 584, null);
        loadButtonOnce(deleteButton, "menu/gameplay/delete_icon.png");

        // The delete reaction is one shared object, so it is pointed at the current goal each time
        // the scene is created.
        EditorActions.rbDeleteGoal.setGoal(goal);
        deleteButton.setReaction(EditorActions.rbDeleteGoal);
        deleteButton.setBorder(false);
        deleteButton.setShadow(false);
        deleteButton.setAnimation(1);
        deleteButton.setTouchOffset(0.05f * GraphicsYio.width);
    }


    private void removeElementsFromScene() {
        // index range : (580, 589)
        for (int i = 580; i <= 589; i++) {
            InterfaceElement element = menuControllerYio.getElementById(i);
            if (element != null) {
                menuControllerYio.removeElementFromScene(element);
            }
        }
    }


    /**
     * The first parameter is a slider index. A second parameter, if present, is read as a mineral
     * type.
     */
    private void loadParameters() {
        parameters = goal.getParameters();

        slider.setValueIndex(parameters[0]);

        if (parameters.length > 1) {
            chosenMineralType = parameters[1];
            updateChooseMineralButton();
        }
    }


    private void updateChooseMineralButton() {
        chooseMineralButton.setTextLine(Mineral.getName(chosenMineralType));
        buttonRenderer.renderButton(chooseMineralButton);
    }


    /**
     * Reads the slider and the chosen mineral back into the array filled by loadParameters, so
     * create must have run first. setGoalParameters then rebuilds the goal's text and its board
     * view.
     */
    public void applyParametersToGoal() {
        parameters[0] = slider.getValueIndex();

        if (parameters.length > 1) {
            parameters[1] = chosenMineralType;
        }

        Scenes.editorGoalsBoard.editGoalsManager.setGoalParameters(goal, parameters);
    }


    /**
     * Goal types 14, 17 and 18 hide the slider and the panel behind it, and the title drops to the
     * bottom of the screen.
     */
    private void checkToModifyUI() {
        if (goal.goalType == 2) {
            createChooseMineralButton();
        }

        if (isGoalWithoutParameters()) {
            slider.destroy();
            basePanel.destroy();

            titleButton.setPosition(generateRectangle(0, 0, 1, titleHeight));
        }
    }


    private boolean isGoalWithoutParameters() {
        switch (goal.goalType) {
            default:
                return false;
            case 14:
            case 17:
            case 18:
                return true;
        }
    }


    private void createChooseMineralButton() {
        chooseMineralButton = buttonFactory.getButton(generateRectangle(0.2, 0.05, 0.6, 0.06), 588, null);
        chooseMineralButton.setShadow(false);
        chooseMineralButton.setAnimation(2);
        chooseMineralButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                // The chooser is created before this scene is set as its receiver.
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
        slider.setVerticalTouchOffset(0.1f * GraphicsYio.width);
        slider.setSolidWidth(true);
        // The slider's range ends at a value supplied by the goal.
        slider.setValues(0.2, 0, goal.getSliderMaxValue(), 2);
        slider.setPos(0.05, 0, 0.9, 0);
        slider.setLinkedButton(basePanel, 0.6);
        SliderBehavior sliderBehavior = goal.getSliderBehavior();
        if (sliderBehavior != null) {
            slider.setBehavior(sliderBehavior);
        }
        menuControllerYio.addElementToScene(slider);
    }


    @Override
    public void hide() {
        // Covers every element this scene creates, including the slider at 582 and the mineral
        // button at 588.
        destroyByIndex(580, 589);
    }


    @Override
    public void onMineralTypeChosen(int mineralType) {
        chosenMineralType = mineralType;
        updateChooseMineralButton();
    }


    @Override
    public int[] getAcceptedMineralTypesList() {
        // A new array on each call, separate from the list used by the recipe editor.
        return new int[]{0, 1, 3, 4, 5, 7, 8, 9, 10, 16, 17, 18};
    }
}
