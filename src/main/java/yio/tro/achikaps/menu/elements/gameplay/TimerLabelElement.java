/*
 * A non-touchable label showing the countdown to the next enemy wave, with an optional backing
 * plate behind the text. The repeat helper re-runs updateTimerText() from move(). That method
 * formats the timer's countdown, or falls back to a placeholder when enemies are off, and then
 * remeasures the text. The plate is sized from that measurement, and its own factor is started by
 * appear() and destroy(). move() updates the plate only while the underlay is enabled.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.NextWaveTimer;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class TimerLabelElement extends ButtonYio {

    RepeatYio<TimerLabelElement> repeatUpdateTimerText;
    String timerTextString = "-:--";
    private float textWidth;
    private float textHeight;
    NextWaveTimer nextWaveTimer;
    public RectangleYio underlayPosition;
    float uOffset;
    public FactorYio underlayFactor;
    boolean underlayEnabled;


    public TimerLabelElement(RectangleYio position, int id, MenuControllerYio menuControllerYio) {
        super(position, id, menuControllerYio);
        underlayPosition = new RectangleYio();
        // Padding around the text inside the plate, tied to screen width.
        uOffset = 0.02f * GraphicsYio.width;
        underlayFactor = new FactorYio();
        underlayEnabled = false;
        // Measures the placeholder so the plate has a size before the first timer update.
        updateTextMetrics();
        initRepeats();
    }


    private void initRepeats() {
        // Built with 15; its move() call inside move() re-runs updateTimerText().
        repeatUpdateTimerText = new RepeatYio<TimerLabelElement>(this, 15) {
            @Override
            public void performAction() {
                parent.updateTimerText();
            }
        };
    }


    public static TimerLabelElement getButton(MenuControllerYio menuControllerYio, RectangleYio position, int id) {
        // Unlike ProgressButton.getButton, this always creates a new element and adds it to the
        // scene without looking up the id.
        TimerLabelElement timerLabelElement = new TimerLabelElement(position, id, menuControllerYio);
        menuControllerYio.addElementToScene(timerLabelElement);

        timerLabelElement.setVisible(true);
        timerLabelElement.setTouchable(false);

        return timerLabelElement;
    }


    @Override
    public void appear() {
        super.appear();
        onAppear();
    }


    private void onAppear() {
        // setValues(0, 0) restarts the plate factor on each appear, so the plate grows again
        // rather than continuing from its old value.
        underlayFactor.setValues(0, 0);
        underlayFactor.appear(1, 0.2);
    }


    @Override
    public void destroy() {
        super.destroy();
        onDestroy();
    }


    private void onDestroy() {
        underlayFactor.destroy(1, 2);
    }


    @Override
    public void move() {
        super.move();

        repeatUpdateTimerText.move();
        // With the underlay off, its position and factor stay frozen at their last values.
        if (underlayEnabled) {
            updateUnderlayPosition();
            underlayFactor.move();
        }
    }


    private void updateUnderlayPosition() {
        // The plate reaches uOffset left of the text start and hangs below viewPosition.y. With
        // viewPosition at (100, 500), text 60 by 20 and uOffset 10, it covers x 90, width 80, y
        // 470 and height 40.
        underlayPosition.x = viewPosition.x - uOffset;
        underlayPosition.width = textWidth + 2 * uOffset;
        underlayPosition.y = viewPosition.y - textHeight - uOffset;
        underlayPosition.height = textHeight + 2 * uOffset;
    }


    private void updateTimerText() {
        if (!GameRules.enemiesEnabled) {
            timerTextString = "-:--";
            updateTextMetrics();
            return;
        }

        // nextWaveTimer must be set before this runs while enemies are enabled.
        timerTextString = Yio.convertTime(nextWaveTimer.getCountDown());
        updateTextMetrics();
    }


    private void updateTextMetrics() {
        textWidth = GraphicsYio.getTextWidth(Fonts.gameFont, timerTextString);
        textHeight = GraphicsYio.getTextHeight(Fonts.gameFont, timerTextString);
    }


    public void setNextWaveTimer(NextWaveTimer nextWaveTimer) {
        this.nextWaveTimer = nextWaveTimer;
    }


    public String getTimerTextString() {
        return timerTextString;
    }


    public boolean isUnderlayEnabled() {
        return underlayEnabled;
    }


    public void setUnderlayEnabled(boolean underlayEnabled) {
        this.underlayEnabled = underlayEnabled;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderTimerLabel;
    }
}
