/*
 * Labels a slider with the difficulty name that DifficultyManager returns for its value index, and
 * performs no action when this slider or another one changes value.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.game.loading.campaign.random_levels.DifficultyManager;
import yio.tro.achikaps.menu.LanguagesManager;

public class SbDifficulty implements SliderBehavior{


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return DifficultyManager.getDifficultyName(sliderYio.getValueIndex());
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
