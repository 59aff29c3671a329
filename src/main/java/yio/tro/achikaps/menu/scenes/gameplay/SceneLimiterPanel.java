/*
 * Bottom panel with a 0 to 100 percent slider for the selected Limiter's limit. initBaseMetrics
 * also resets the fields and builds the hide reaction, which hides the panel and deselects in the
 * game controller. The slider is built once with id 802 and set from the limiter on each create.
 * Every slider change writes straight back to the limiter, so setLimiter must be called before
 * create.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.planets.Limiter;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneLimiterPanel extends GamePanelSceneYio {

    Limiter limiter;
    public SliderYio sliderRadius;
    private Reaction hideReaction;


    @Override
    protected void initBaseMetrics() {
        base = new RectangleYio(0, -0.01, 1.02, 0.16);
        // Width 1.02 gives x = 0.5 - 0.51 = -0.01, so the panel overhangs both screen edges
        // slightly.
        base.x = 0.5f - base.width / 2f;
        limiter = null;
        sliderRadius = null;
        // Hiding through this reaction also clears the game selection.
        hideReaction = new Reaction() {
            @Override
            protected void reaction() {
                SceneLimiterPanel.this.hide();
                gameController.deselect();
            }
        };
    }


    @Override
    public void create() {
        createBaseAndCloseButton(800, 801, hideReaction);
        basePanel.setReaction(null);
        basePanel.setAnimation(2);
        initSlider();
        // Runs on every create, not only the first, so a reused slider shows the current limiter's
        // percent.
        updateSliderValue();
        sliderRadius.appear();
    }


    private void updateSliderValue() {
        sliderRadius.setValueIndex(limiter.getLimitPercent());
    }


    private void initSlider() {
        if (sliderRadius != null) return;
        sliderRadius = new SliderYio(menuControllerYio, 802);
        sliderRadius.setInternalSegmentsHidden(true);
        sliderRadius.setVerticalTouchOffset(GraphicsYio.width * 0.1f);
        sliderRadius.setSolidWidth(true);
        // The value index is used directly as the percent, both in the label and when passed to
        // the limiter.
        sliderRadius.setValues(0, 0, 100, 2);
        sliderRadius.setPos(0.05, 0, 0.9, 0);
        sliderRadius.setLinkedButton(basePanel, 0.35);
        sliderRadius.setTitle("limit");
        sliderRadius.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // For example, index 35 is shown as "35%".
                return "" + sliderYio.getValueIndex() + "%";
            }

            @Override
            public void onValueChanged(SliderYio sliderYio) {
                // Changes apply immediately, with no separate confirm step.
                SceneLimiterPanel.this.applyChanges();
            }

            @Override
            public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio anotherSlider) {

            }
        });
        menuControllerYio.addElementToScene(sliderRadius);
    }


    public void applyChanges() {
        limiter.setLimitByPercent(sliderRadius.getValueIndex());
    }


    @Override
    public void hide() {
        // Ids 800 to 809 cover the base 800, the close button 801 and the slider 802.
        destroyByIndex(800, 809);
    }


    public void setLimiter(Limiter limiter) {
        this.limiter = limiter;
    }
}
