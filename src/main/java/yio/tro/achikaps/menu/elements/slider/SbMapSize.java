/*
 * Labels a slider with a localized small, medium or big string for value index 0, 1 or 2, and does
 * nothing when this slider or another one changes.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

public class SbMapSize implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        switch (sliderYio.getValueIndex()) {
            // Any index other than 1 or 2 falls through to the small label.
            default:
            case 0:
                return languagesManager.getString("small");
            case 1:
                return languagesManager.getString("medium");
            case 2:
                return languagesManager.getString("big");
        }
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
