/*
 * Edits the carry priority of one planet type with a slider in a bottom panel titled with that
 * planet's name. The caller sets planetType and then calls create, which builds the panel, renders
 * the title from the sample planet, builds the slider once and loads the stored priority into it.
 * Closing writes the slider value back to CarryPriority only when it has changed, then tells the
 * priorities list to refresh the row for that type. hide destroys elements from id 1610 onward;
 * the slider is created once and kept.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneEditSinglePriority extends GamePanelSceneYio {

    private ButtonYio titleButton;
    /**
     * Height of the title strip, placed along the top inside the base panel.
     */
    private double titleHeight = 0.05;
    private Reaction rbClose;
    public int planetType;
    public SliderYio slider;


    public SceneEditSinglePriority() {
        initReactions();
        // No type is chosen until setPlanetType is called, which must happen before create.
        planetType = -1;
        slider = null;
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.23);
        // A width of 1.02 is wider than the screen, so the centred x is 0.5 minus 0.51, which is
        // -0.01.
        base.x = 0.5f - base.width / 2;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(1610, 1611, rbClose);
        // The title spans the full width with its top edge at the top of the panel: y is -0.01
        // plus 0.23 minus 0.05, which is 0.17.
        RectangleYio titleRect = generateRectangle(0, base.y + base.height - titleHeight, 1, titleHeight);
        titleButton = buttonFactory.getButton(titleRect, 1612, null);
        updateTitle();
        titleButton.setAnimation(7, true);
        titleButton.setTouchable(false);
        titleButton.setShadow(false);
        titleButton.setBorder(false);
        // Comes after createBaseAndCloseButton, because the slider is linked to basePanel.
        initSlider();
        slider.appear();
        loadValues();
    }


    private void loadValues() {
        // The stored priority is used directly as the slider's value index.
        int value = CarryPriority.getInstance().getValue(planetType);
        slider.setValueIndex(value);
    }


    private void initSlider() {
        if (slider != null) return;

        slider = new SliderYio(menuControllerYio, 1613);
        slider.setInternalSegmentsHidden(true);
        slider.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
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
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // Shows the raw index; index 5, for example, shows as 5.
                return "" + sliderYio.getValueIndex();
            }


            @Override
            public void onValueChanged(SliderYio sliderYio) {

            }


            @Override
            public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio otherSlider) {

            }
        };
    }


    private void updateTitle() {
        Planet sample = yioGdxGame.gameController.sampleManager.getSample(planetType);
        titleButton.setTextLine(sample.getName());
        buttonRenderer.renderButton(titleButton);
    }


    public void setPlanetType(int planetType) {
        this.planetType = planetType;
    }


    private void applyValues() {
        CarryPriority instance = CarryPriority.getInstance();

        int valueIndex = slider.getValueIndex();
        // An unchanged value returns early, so the list is refreshed only on a real change.
        if (instance.getValue(planetType) == valueIndex) return;

        instance.set(planetType, valueIndex);
        Scenes.changePriorities.onPriorityChanged(planetType);
    }


    private void initReactions() {
        rbClose = new Reaction() {
            @Override
            protected void reaction() {
                // Values are applied before hiding, so the list row updates as the panel closes.
                applyValues();
                hide();
            }
        };
    }


    @Override
    public void hide() {
        destroyByIndex(1610);
    }
}
