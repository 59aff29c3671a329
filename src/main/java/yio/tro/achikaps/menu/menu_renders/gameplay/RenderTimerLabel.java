/*
 * Draws the timer text with an optional dark underlay behind it, on the second layer only. Nothing
 * is drawn while the element's factor is under 0.5, so the label switches on at the halfway point
 * instead of fading its text.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.TimerLabelElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderTimerLabel extends MenuRender {

    private TimerLabelElement timerLabelElement;
    private TextureRegion gbPixel;


    @Override
    public void loadTextures() {
        // A single pixel texture that is stretched over underlayPosition to form the backing box.
        gbPixel = GraphicsYio.loadTextureRegion("game/gb_pixel.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        timerLabelElement = (TimerLabelElement) element;

        // E.g. a factor of 0.4 draws nothing at all, and 0.5 or more draws the full label.
        if (timerLabelElement.getFactor().get() < 0.5) return;

        if (timerLabelElement.isUnderlayEnabled()) {
            // The underlay fades by its own factor, e.g. an underlayFactor of 1 gives 0.6 opacity.
            GraphicsYio.setBatchAlpha(batch, 0.6 * timerLabelElement.underlayFactor.get());
            GraphicsYio.drawByRectangle(batch, gbPixel, timerLabelElement.underlayPosition);
            // Reset before the font is drawn so the text itself stays opaque.
            GraphicsYio.setBatchAlpha(batch, 1);
        }

        Fonts.gameFont.draw(
                batch,
                timerLabelElement.getTimerTextString(),
                timerLabelElement.viewPosition.x,
                timerLabelElement.viewPosition.y
        );
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
