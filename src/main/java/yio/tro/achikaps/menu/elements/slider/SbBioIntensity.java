/*
 * Labels a slider with a localized "off" string when its value index is zero, and otherwise with
 * the index followed by a localized units-per-minute string; value changes trigger nothing.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

public class SbBioIntensity implements SliderBehavior{

    /**
     * Overwritten on every getValueString call with the latest index.
     */
    private int currentRunnerIndex;


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        currentRunnerIndex = sliderYio.getValueIndex();
        if (currentRunnerIndex == 0) return languagesManager.getString("off");
        return currentRunnerIndex + " (" + languagesManager.getString("units_per_minute") + ")";
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
