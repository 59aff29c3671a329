/*
 * Fallback slider behavior that shows the raw value index as text (index 3 shows "3") and ignores
 * changes on this or other sliders.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

public class SbDefault implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return "" + sliderYio.getValueIndex();
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
