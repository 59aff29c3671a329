/*
 * Shows the slider's value index as a plain number and forwards every change of this slider to the
 * workgroups panel scene, passing the slider itself along.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SbWorkgroups implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return "" + sliderYio.getValueIndex();
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {
        Scenes.workgroupsPanel.onSliderValueChanged(sliderYio);
    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
