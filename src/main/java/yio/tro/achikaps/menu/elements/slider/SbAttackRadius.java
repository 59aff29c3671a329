/*
 * Slider behavior that labels the runner position as a percentage, or with a localized "no_limit"
 * string at zero, and writes that position into the attached enemy's attack settings whenever the
 * slider moves.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SbAttackRadius implements SliderBehavior{


    /**
     * Must be set through setEnemy before any value change, because onValueChanged dereferences
     * it.
     */
    AbstractEnemy enemy;


    public SbAttackRadius() {

    }


    public void setEnemy(AbstractEnemy enemy) {
        this.enemy = enemy;
    }


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        if (sliderYio.getRunnerValue() == 0)return languagesManager.getString("no_limit");
        return (int)(sliderYio.getRunnerValue() * 100) + "%";
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {
        // Zero turns limiting off and leaves the stored radius untouched.
        if (sliderYio.runnerValue == 0){
            enemy.setAttackLimited(false);
            return;
        }

        enemy.setAttackLimited(true);
        // Scales against the edit-enemy scene's maximum, so a runner value of 0.5 with a maximum
        // of 200 gives a radius of 100.
        enemy.setAttackRadius(sliderYio.runnerValue * Scenes.editorEditEnemy.maxAttackRadius);
    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }
}
