/*
 * Labels a slider with a mineral name: DepositPlanet first converts the value index from a
 * resource type to a mineral type, and Mineral supplies that type's name. Value changes trigger
 * nothing.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.menu.LanguagesManager;

public class SbDepositType implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return Mineral.getName(DepositPlanet.convertResTypeToMineralType(sliderYio.getValueIndex()));
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
