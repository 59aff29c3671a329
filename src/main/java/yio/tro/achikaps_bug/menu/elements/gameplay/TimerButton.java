/*
 * A button that shows the countdown to the next enemy wave as text. getButton builds one, adds it
 * to the scene, and makes it visible but not touchable. On each move, a RepeatYio created with a
 * period argument of 15 calls updateTimerText, which shows the placeholder "-:--" while enemies
 * are disabled and otherwise formats the countdown with Yio.convertTime. setNextWaveTimer must
 * have been called before enemies are enabled, because updateTimerText dereferences the timer in
 * that case.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.game.combat.NextWaveTimer;
import yio.tro.achikaps_bug.menu.MenuControllerYio;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;

public class TimerButton extends ButtonYio {

    NextWaveTimer nextWaveTimer;
    String timerText;
    RepeatYio<TimerButton> repeatUpdateTimerText;


    public TimerButton(RectangleYio buttonPosition, int id, MenuControllerYio menuControllerYio) {
        super(buttonPosition, id, menuControllerYio);

        // Placeholder shown until the first refresh and whenever enemies are disabled.
        timerText = "-:--";
        repeatUpdateTimerText = new RepeatYio<TimerButton>(this, 15) {
            @Override
            public void performAction() {
                parent.updateTimerText();
            }
        };
    }


    public static TimerButton getButton(MenuControllerYio menuControllerYio, RectangleYio position, int id) {
        TimerButton timerButton = new TimerButton(position, id, menuControllerYio);
        menuControllerYio.addElementToScene(timerButton);
        timerButton.setVisible(true);
        timerButton.setTouchable(false);
        return timerButton;
    }


    @Override
    public void move() {
        // The base button's movement runs before the text refresh, so the repeater ticks once per
        // frame alongside it.
        super.move();

        repeatUpdateTimerText.move();
    }


    private void updateTimerText() {
        if (!GameRules.enemiesEnabled) {
            timerText = "-:--";
            return;
        }

        // Only this branch reads nextWaveTimer, so a null timer is tolerated only while enemies
        // are disabled.
        timerText = Yio.convertTime(nextWaveTimer.getCountDown());
    }


    public void setNextWaveTimer(NextWaveTimer nextWaveTimer) {
        this.nextWaveTimer = nextWaveTimer;
    }


    public String getTimerText() {
        return timerText;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderTimerButton;
    }
}
