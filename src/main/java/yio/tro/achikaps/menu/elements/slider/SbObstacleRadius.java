/*
 * Shows the slider's runner value as a whole percentage, truncated toward zero, so 0.456 displays
 * as 45%; value changes do nothing.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

public class SbObstacleRadius implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return (int)(sliderYio.getRunnerValue() * 100) + "%";
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
