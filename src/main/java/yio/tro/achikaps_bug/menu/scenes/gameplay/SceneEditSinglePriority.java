/*
 * Bottom panel that edits the carry priority of one planet type with a slider. The caller sets
 * planetType before create. create builds the base and close button (1610, 1611), a non-touchable
 * title button (1612) showing the sample planet's name, and a slider (1613) that is created once
 * and reused. It then sets the slider to the type's current CarryPriority value. Closing writes
 * the slider value back only if it changed, tells the priorities list scene to refresh that type's
 * row, and hides.
 */
package yio.tro.achikaps_bug.menu.scenes.gameplay;

import yio.tro.achikaps_bug.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.SampleManager;
import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps_bug.menu.elements.slider.SliderYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneEditSinglePriority extends GamePanelSceneYio {

    private ButtonYio titleButton;
    /**
     * Height of the title strip. The strip sits flush against the top edge of the base rectangle.
     */
    private double titleHeight = 0.05;
    public int planetType;
    public SliderYio slider;
    private Reaction rbClose;


    public SceneEditSinglePriority() {
        initReactions();

        // Holds -1 until setPlanetType is called. create reads this field for both the title and
        // the slider value.
        planetType = -1;
        slider = null;
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.23);
        // Centers the wide base: 0.5 - 1.02 / 2 = -0.01, so the panel overhangs each side edge by
        // 0.01.
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(1610, 1611, rbClose);

        // With the base above, the strip's y is -0.01 + 0.23 - 0.05 = 0.17, filling the top 0.05
        // of the panel across the full width.
        RectangleYio position = generateRectangle(0, base.y + base.height - titleHeight, 1, titleHeight);
        titleButton = buttonFactory.getButton(position, 1612, null);
        updateTitle();
        titleButton.setAnimation(7, true);
        titleButton.setTouchable(false);
        titleButton.setShadow(false);
        titleButton.setBorder(false);

        // create slider
        initSlider();
        slider.appear();

        loadValues();
    }


    private void loadValues() {
        int value = CarryPriority.getInstance().getValue(planetType);
        // The stored priority is used directly as the slider index, so priority values and slider
        // positions match one to one.
        slider.setValueIndex(value);
    }


    private void initSlider() {
        if (slider != null) return;
        slider = new SliderYio(menuControllerYio, 1613);
        slider.setInternalSegmentsHidden(true);
        slider.setVerticalTouchOffset(0.1f * GraphicsYio.width);
        slider.setSolidWidth(true);
        slider.setValues(0, 0, 11, 2);
        slider.setPos(0.05, 0, 0.9, 0);
        slider.setTitle("priority");
        slider.setLinkedButton(basePanel, 0.3);
        slider.setBehavior(getSliderBehavior());
        menuControllerYio.addElementToScene(slider);
    }


    private SliderBehavior getSliderBehavior() {
        return new SliderBehavior() {

            @Override
            public void onValueChanged(SliderYio sliderYio) {

            }


            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // The label is the raw slider index, which is the same number that applyValues
                // stores as the priority.
                return "" + sliderYio.getValueIndex();
            }


            @Override
            public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio anotherSliderYio) {

            }
        };
    }


    private void updateTitle() {
        SampleManager sampleManager = yioGdxGame.gameController.sampleManager;
        // The title is the name of the sample planet for planetType, which is why the type must be
        // set before create.
        Planet sample = sampleManager.getSample(planetType);

        titleButton.setTextLine(sample.getName());
        buttonRenderer.renderButton(titleButton);
    }


    public void setPlanetType(int planetType) {
        this.planetType = planetType;
    }


    private void applyValues() {
        CarryPriority carryPriority = CarryPriority.getInstance();
        int valueIndex = slider.getValueIndex();
        // Nothing is written and no row is refreshed when the slider still shows the stored value.
        boolean valueWasChanged = carryPriority.getValue(planetType) != valueIndex;
        if (!valueWasChanged) return;
        carryPriority.set(planetType, valueIndex);
        // The list scene's handler returns silently if it holds no row for this type.
        Scenes.changePriorities.onPriorityChanged(planetType);
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                // Values are applied before hiding, so the tap that closes the panel also saves
                // the chosen priority.
                SceneEditSinglePriority.this.applyValues();
                SceneEditSinglePriority.this.hide();
            }
        };
    }


    @Override
    public void hide() {
        destroyByIndex(1610);
    }
}
