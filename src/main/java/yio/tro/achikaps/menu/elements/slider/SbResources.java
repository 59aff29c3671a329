/*
 * Labels a slider with a localized few, normal or many resources string for value index 0, 1 or 2,
 * and takes no action when any slider changes.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

public class SbResources implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        switch (sliderYio.getValueIndex()){
            // Indices other than 1 and 2 fall back to the few-resources label.
            default:
            case 0:
                return languagesManager.getString("resources_few");
            case 1:
                return languagesManager.getString("resources_normal");
            case 2:
                return languagesManager.getString("resources_many");
        }
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
