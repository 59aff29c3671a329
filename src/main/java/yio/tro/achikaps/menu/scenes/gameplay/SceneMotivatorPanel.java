/*
 * Bottom panel with a three-position slider for the selected Motivator's work mode. create loads
 * motivator.workMode into the slider, and the value is written back only when rbHide runs, because
 * the slider's onValueChanged does nothing. The slider is built once with id 882 and reused.
 * setMotivator must be called before create, since both loading and applying read the motivator.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.planets.Motivator;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneMotivatorPanel extends GamePanelSceneYio {

    SliderYio sliderWorkMode;
    Motivator motivator;
    private Reaction rbHide;


    @Override
    protected void initialization() {
        super.initialization();

        sliderWorkMode = null;
        motivator = null;

        initReactions();
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                // Applying before hiding is the only place the chosen mode reaches the motivator.
                SceneMotivatorPanel.this.applyValues();
                SceneMotivatorPanel.this.hide();
                gameController.deselect();
            }
        };
    }


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.16);
        // Width 1.02 gives x = 0.5 - 0.51 = -0.01, a slight overhang on both sides.
        base.x = 0.5f - base.width / 2f;
    }


    void loadValues() {
        sliderWorkMode.setValueIndex(motivator.workMode);
    }


    void applyValues() {
        motivator.setWorkMode(sliderWorkMode.getValueIndex());
    }

    @Override
    public void create() {
        createBaseAndCloseButton(
                880,
                881,
                rbHide);
        // The close button is stretched over a full-width area 0.9 high, far larger than a normal
        // close button, and its rbHide reaction applies the slider before hiding.
        closeButton.setPosition(generateRectangle(0, 0, 1, 0.9));
        basePanel.setReaction(null);
        basePanel.setAnimation(2);
        createSlider();
        sliderWorkMode.appear();
        // Loaded on each create after the slider exists, so a reused slider shows the current
        // motivator's mode.
        loadValues();
    }


    private void createSlider() {
        if (sliderWorkMode != null) return;

        sliderWorkMode = new SliderYio(menuControllerYio, 882);
        sliderWorkMode.setInternalSegmentsHidden(false);
        sliderWorkMode.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        sliderWorkMode.setSolidWidth(true);
        // Three indices, 0 to 2, matching the three cases in getValueString.
        sliderWorkMode.setValues(0, 0, 2, 2);
        sliderWorkMode.setPos(0.05, 0, 0.9, 0);
        sliderWorkMode.setLinkedButton(basePanel, 0.35);
        sliderWorkMode.setBehavior(getSliderBehavior());
        sliderWorkMode.setTitle("work_mode");
        menuControllerYio.addElementToScene(sliderWorkMode);
    }


    private SliderBehavior getSliderBehavior() {
        return new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // Index 0 is production, 1 is carry and 2 is defense; any other index shows
                // "unknown".
                switch (sliderYio.getValueIndex()) {
                    default:
                        return "unknown";
                    case 0:
                        return languagesManager.getString("production");
                    case 1:
                        return languagesManager.getString("carry");
                    case 2:
                        return languagesManager.getString("defense");
                }
            }

            @Override
            public void onValueChanged(SliderYio sliderYio) {

            }

            @Override
            public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio anotherSlider) {

            }
        };
    }


    @Override
    public void hide() {
        // Ids 880 to 889 cover the base 880, the close button 881 and the slider 882.
        destroyByIndex(880, 889);
    }


    public void setMotivator(Motivator motivator) {
        this.motivator = motivator;
    }
}
