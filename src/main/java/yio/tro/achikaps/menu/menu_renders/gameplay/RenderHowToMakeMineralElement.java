/*
 * Draws a panel showing how a mineral is made: a shadowed background, then the mineral icon, name,
 * hint, and one planet icon with a title per item, then a border on top. All parts fade with one
 * alpha read from the element at the start of each second-layer call. The helper methods read that
 * cached alpha and the element from fields, so they are only valid inside renderSecondLayer.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.how_to_make_mineral.HowToMakeMineralElement;
import yio.tro.achikaps.menu.elements.gameplay.how_to_make_mineral.HtmmItem;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderHowToMakeMineralElement extends MenuRender {

    private TextureRegion backgroundTexture;
    /**
     * Package-private, unlike the other fields. It holds the element currently being drawn.
     */
    HowToMakeMineralElement htmmElement;
    private float alpha;
    private RectangleYio viewPosition;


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
        // Cached once per frame so the shadow, background, contents and border all use the same
        // value.
        alpha = htmmElement.getAlpha();
        viewPosition = htmmElement.viewPosition;

        renderShadow(batch, viewPosition, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, viewPosition);
        renderInternals();
        // The border is drawn after the contents so no icon or text covers it.
        GraphicsYio.renderBorder(batch, getBlackPixel(), viewPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        // Below 0.4 only the shadow, background and border are drawn. At 0.39 the panel is empty;
        // from 0.4 the contents fade in with alpha.
        if (alpha < 0.4) return;

        renderIcon();
        renderName();
        renderHint();
        renderItems();
    }


    private void renderItems() {
        for (HtmmItem item : htmmElement.items) {
            // Each item shows a circular planet icon sized by its iconPosition circle, followed by
            // its title text.
            GraphicsYio.drawByCircle(batch, renderBuildQueue.getPlanetTexture(item.planetType), item.iconPosition);
            // Text is given the alpha explicitly, besides the batch alpha already set.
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
        // The icon texture comes from the game-side static mineral renderer, not from this menu
        // renderer.
        GraphicsYio.drawByCircle(batch, GameRender.renderMineral.getHqTexture(htmmElement.mineralType), htmmElement.iconPosition);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
