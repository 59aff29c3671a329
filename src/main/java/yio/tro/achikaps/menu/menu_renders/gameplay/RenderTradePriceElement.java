/*
 * Draws a trade price on the second layer as a title text followed by a coin icon, with both faded
 * by the element's alpha so they appear and disappear together.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.TradePriceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderTradePriceElement extends MenuRender {

    private TradePriceElement tpElement;
    private TextureRegion coinTexture;
    private float alpha;


    @Override
    public void loadTextures() {
        coinTexture = GraphicsYio.loadTextureRegion("game/minerals/coin.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        tpElement = (TradePriceElement) element;
        // Read once and stored so the text and the icon use the same fade value within a frame.
        alpha = tpElement.getAlpha();

        // The black pixel and the alpha are passed to the shared helper, which decides how the
        // title looks at that alpha.
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), tpElement.title, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByCircle(batch, coinTexture, tpElement.iconPosition);
        // Reset so later renders are not drawn at this element's fade.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
