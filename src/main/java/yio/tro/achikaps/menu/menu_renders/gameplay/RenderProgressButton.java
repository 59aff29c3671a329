/*
 * Draws a progress button as a background rectangle filled with a second texture over the
 * rectangle that the button reports as its progress. It is hidden until the button's factor
 * reaches one half.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.ProgressButton;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderProgressButton extends MenuRender {

    TextureRegion backgroundPixel;
    TextureRegion foregroundPixel;


    @Override
    public void loadTextures() {
        backgroundPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        foregroundPixel = GraphicsYio.loadTextureRegion("pixels/bg2.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        ProgressButton progressButton = (ProgressButton) element;

        // The factor only gates drawing and sets no alpha, so the button appears at full strength
        // from 0.5.
        if (progressButton.getFactor().get() < 0.5) return;

        GraphicsYio.drawByRectangle(batch, backgroundPixel, progressButton.viewPosition);
        // Drawn over the background; the size of this rectangle is set by the button.
        GraphicsYio.drawByRectangle(batch, foregroundPixel, progressButton.getProgressRectangle());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
