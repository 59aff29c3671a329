/*
 * Draws just the timer text of a TimerButton in its second layer, using the game font anchored at
 * the element's viewPosition.
 */
package yio.tro.achikaps_bug.menu.menu_renders.gameplay;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.TimerButton;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;

public class RenderTimerButton extends MenuRender {
    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        TimerButton timerButton = (TimerButton) element;

        // The text is not drawn while the factor is below one half.
        if (timerButton.getFactor().get() < 0.5) return;
        Fonts.gameFont.draw(batch, timerButton.getTimerText(), timerButton.viewPosition.x, timerButton.viewPosition.y);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
