/*
 * Labels a slider with the mineral name for its value index, passing the index straight to
 * Mineral.getName with no conversion; value changes are ignored.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.menu.LanguagesManager;

public class SbMineralType implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return Mineral.getName(sliderYio.getValueIndex());
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
