/*
 * Shows a full-width strip at the bottom of the screen with one slider that sets a bioreactor's
 * intensity. setBioreactor() must be called before create(), which reads the current intensity
 * into the slider, and applyChanges() writes the slider index back to the bioreactor. The slider
 * is built once and reused; its value is refreshed on every open. Elements use ids 730–739, which
 * hide() destroys.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.game_objects.planets.Bioreactor;
import yio.tro.achikaps.menu.behaviors.gameplay.GameplayReactions;
import yio.tro.achikaps.menu.elements.slider.SbBioIntensity;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneBioreactorPanel extends GamePanelSceneYio{

    public SliderYio sliderIntensity;
    Bioreactor bioreactor;


    @Override
    protected void initBaseMetrics() {
        // The width is just over 1 and y is slightly negative, so the strip's edges fall past the
        // screen borders.
        base = new RectangleYio(0, -0.01, 1.02, 0.16);
        base.x = 0.5f - base.width / 2;
        sliderIntensity = null;
        bioreactor = null;
    }


    @Override
    public void create() {
        createBaseAndCloseButton(730, 731, GameplayReactions.rbHideBioreactorPanel);
        // Clears the base panel's reaction so taps on the strip background do nothing.
        basePanel.setReaction(null);
        basePanel.setAnimation(2);
        initSlider();
        // Runs on every open so the slider shows the intensity of whichever bioreactor was set
        // last.
        updateSliderValue();
        sliderIntensity.appear();
    }


    private void updateSliderValue() {
        sliderIntensity.setValueIndex(bioreactor.getIntensity());
    }


    private void initSlider() {
        if (sliderIntensity != null) return;
        sliderIntensity = new SliderYio(menuControllerYio, 732);
        sliderIntensity.setInternalSegmentsHidden(true);
        sliderIntensity.setVerticalTouchOffset(0.1f * GraphicsYio.width);
        sliderIntensity.setSolidWidth(true);
        sliderIntensity.setValues(0, 0, 6, 2);
        sliderIntensity.setPos(0.05, 0.0, 0.9, 0);
        // Ties the slider to the base panel so it follows the panel's position and animation.
        sliderIntensity.setLinkedButton(basePanel, 0.35);
        sliderIntensity.setBehavior(new SbBioIntensity());
        sliderIntensity.setTitle("intensity");
        menuControllerYio.addElementToScene(sliderIntensity);
    }


    public void applyChanges() {
        // The slider's value index is passed straight through as the intensity value.
        bioreactor.setIntensity(sliderIntensity.getValueIndex());
    }


    @Override
    public void hide() {
        destroyByIndex(730, 739);
    }


    public void setBioreactor(Bioreactor bioreactor) {
        this.bioreactor = bioreactor;
    }

}
