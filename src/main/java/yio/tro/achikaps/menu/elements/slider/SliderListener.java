/*
 * Callback that receives the slider whose value changed.
 */
package yio.tro.achikaps.menu.elements.slider;

public interface SliderListener {
    void onSliderChange(SliderYio sliderYio);
}
