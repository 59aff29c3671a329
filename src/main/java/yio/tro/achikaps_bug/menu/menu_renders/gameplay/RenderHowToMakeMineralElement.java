/*
 * Draws the how-to-make-mineral panel: shadow, background, border and, when it is opaque enough,
 * the mineral icon, its name, a hint and one planet icon with a title per item. Everything fades
 * with the element's alpha, which is read once per call into a field that the helpers use, and
 * batch alpha is reset to 1 at the end.
 */
package yio.tro.achikaps_bug.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.how_to_make_mineral.HowToMakeMineralElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.how_to_make_mineral.HtmmItem;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class RenderHowToMakeMineralElement extends MenuRender {

    private TextureRegion backgroundTexture;
    private RectangleYio viewPosition;
    private float alpha;
    HowToMakeMineralElement htmmElement;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        htmmElement = (HowToMakeMineralElement) element;
        alpha = htmmElement.getAlpha();
        viewPosition = htmmElement.viewPosition;
        renderShadow(batch, viewPosition, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, viewPosition);
        renderInternals();
        // Drawn after the contents so the border stays on top of them.
        GraphicsYio.renderBorder(batch, getBlackPixel(), viewPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        // Below alpha 0.4 only shadow, background and border appear; e.g. at 0.3 the panel is
        // shown empty.
        if (alpha < 0.4) return;
        renderIcon();
        renderName();
        renderHint();
        renderItems();
    }


    private void renderItems() {
        for (HtmmItem item : htmmElement.items) {
            // Planet textures come from renderBuildQueue and are drawn into each item's icon
            // circle under the batch alpha.
            GraphicsYio.drawByCircle(batch, renderBuildQueue.getPlanetTexture(item.planetType), item.iconPosition);
            // Text gets the alpha as an argument rather than relying on batch alpha.
            GraphicsYio.renderTextOptimized(batch, getBlackPixel(), item.title, alpha);
        }
    }


    private void renderHint() {
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), htmmElement.hint, alpha);
    }


    private void renderName() {
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), htmmElement.name, alpha);
    }


    private void renderIcon() {
        GraphicsYio.drawByCircle(
                batch,
                GameRender.renderMineral.getHqTexture(htmmElement.mineralType),
                htmmElement.iconPosition
        );
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }

}
