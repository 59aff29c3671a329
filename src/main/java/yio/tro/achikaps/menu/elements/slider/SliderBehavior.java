/*
 * Strategy a slider consults for its label text, for its own value changes, and for changes on
 * another slider passed as triggerSlider.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

public interface SliderBehavior {
    String getValueString(LanguagesManager languagesManager, SliderYio sliderYio);
    void onValueChanged(SliderYio sliderYio);
    void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider);
}
