/*
 * Labels a slider with the text Yio.convertTime produces from its discrete value index, not the
 * runner value, and ignores value changes.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.menu.LanguagesManager;

public class SbTime implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return Yio.convertTime(sliderYio.getValueIndex());
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
