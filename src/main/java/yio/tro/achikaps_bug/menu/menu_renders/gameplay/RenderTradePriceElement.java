/*
 * Draws a trade price as a title text plus a coin icon, with no background, both faded by the
 * element's alpha; batch alpha is set only for the coin and reset to 1 afterwards.
 */
package yio.tro.achikaps_bug.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.TradePriceElement;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class RenderTradePriceElement extends MenuRender {

    private TradePriceElement tpElement;
    private float alpha;
    private TextureRegion coinTexture;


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
        alpha = tpElement.getAlpha();
        // Text takes alpha as an argument, so it is drawn before batch alpha is changed for the
        // icon.
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), tpElement.title, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByCircle(batch, coinTexture, tpElement.iconPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }

}
