/*
 * Draws a planet name label as a translucent underlay rectangle with the label text over it, drawn
 * in the shared game font.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.PlanetNameLabel;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderPlanetNameLabel extends MenuRender {

    private PlanetNameLabel planetNameLabel;
    private TextureRegion gbPixel;


    @Override
    public void loadTextures() {
        gbPixel = GraphicsYio.loadTextureRegion("game/gb_pixel.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        planetNameLabel = (PlanetNameLabel) element;

        // The underlay is always drawn at 0.6 alpha, with no fade factor. The batch alpha is reset
        // to 1 before the text.
        GraphicsYio.setBatchAlpha(batch, 0.6);
        GraphicsYio.drawByRectangle(batch, gbPixel, planetNameLabel.underlayPosition);
        GraphicsYio.setBatchAlpha(batch, 1);

        // The text is drawn after the underlay so it lies on top. The label itself supplies the
        // text and its position.
        Fonts.gameFont.draw(batch, planetNameLabel.getText(), planetNameLabel.getTextX(), planetNameLabel.getTextY());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
