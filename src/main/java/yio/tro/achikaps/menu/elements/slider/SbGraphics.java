package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

/**
 * Graphics quality slider of the settings: index 0 is low, 1 medium and 2 high, the same numbers
 * that SettingsManager.graphicsQuality holds.
 */
public class SbGraphics implements SliderBehavior{


    /**
     * Index 0 and any index outside 0..2 show "low", index 1 "medium" and index 2 "high".
     */
    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        switch (sliderYio.getValueIndex()) {
            // Any index outside 0..2 is labelled low, the same as index 0.
            default:
            case 0:
                return languagesManager.getString("low");
            case 1:
                return languagesManager.getString("medium");
            case 2:
                return languagesManager.getString("high");
        }
    }


    /**
     * Left empty: SliderYio refreshes this slider's label before calling it, and that label is all
     * this behavior provides.
     */
    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    /**
     * Other sliders do not change the graphics label.
     */
    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
