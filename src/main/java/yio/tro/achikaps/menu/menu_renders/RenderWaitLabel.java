/*
 * Draws a WaitLabel in the second layer: a gray rectangle at the label's position, a black border
 * around it, and the title in the label's own font at its text position; the first and third
 * layers draw nothing.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.WaitLabel;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderWaitLabel extends MenuRender {

    private WaitLabel waitLabel;
    private TextureRegion backgroundPixel;


    @Override
    public void loadTextures() {
        backgroundPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        // The element must be a WaitLabel, otherwise the cast throws ClassCastException.
        waitLabel = (WaitLabel) element;

        // Background goes first so the border and title are drawn on top of it.
        renderBackground();
        renderBorder();
        renderTitle();
    }


    private void renderTitle() {
        waitLabel.font.draw(
                batch,
                waitLabel.title,
                waitLabel.textPosition.x,
                waitLabel.textPosition.y
        );
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, getBlackPixel(), waitLabel.getPosition());
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, backgroundPixel, waitLabel.getPosition());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
