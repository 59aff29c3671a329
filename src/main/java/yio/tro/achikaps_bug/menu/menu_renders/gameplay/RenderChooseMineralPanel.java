/*
 * Draws a ChooseMineralPanel in the second layer. It stretches a background over the panel's
 * viewPosition, draws a mineral icon at each item's point, and draws a black line across the full
 * screen width at the panel's top. The whole panel fades with its factor through the batch alpha.
 * The alpha is set back to 1 afterwards so later draws are not faded. The first and third layers
 * draw nothing.
 */
package yio.tro.achikaps_bug.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.game.game_renders.GameRender;
import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.gameplay.choose_mineral_panel.ChooseMineralPanel;
import yio.tro.achikaps_bug.menu.elements.gameplay.choose_mineral_panel.CmpItem;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class RenderChooseMineralPanel extends MenuRender{

    private ChooseMineralPanel panel;
    private float factor;
    private TextureRegion background;
    private RectangleYio pos;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        panel = (ChooseMineralPanel) element;
        factor = panel.getFactor().get();
        pos = panel.viewPosition;
        GraphicsYio.setBatchAlpha(batch, factor);

        renderInternals();

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        GraphicsYio.drawByRectangle(batch, background, pos);
        renderItems();

        GraphicsYio.drawLine(0, pos.y + pos.height, GraphicsYio.width, pos.y + pos.height, GraphicsYio.borderThickness, batch, getGameView().blackPixel);
    }


    private void renderItems() {
        for (CmpItem cmpItem : panel.items) {
            TextureRegion texture = GameRender.renderMineral.getMineralTexture(cmpItem.mineralType);
            GraphicsYio.drawFromCenter(batch, texture, cmpItem.position.x, cmpItem.position.y, 0.03f * GraphicsYio.width);

            if (!cmpItem.isSelected()) continue;
            // A selected item gets a black square drawn over its icon at half the selection
            // factor, for example 0.5 × 0.8 = 0.4 alpha. The square is larger than the icon (0.05
            // against 0.03 of screen width), so it also shades a margin around the icon.
            GraphicsYio.setBatchAlpha(batch, 0.5 * cmpItem.selectionFactor.get());
            GraphicsYio.drawFromCenter(batch, getGameView().blackPixel, cmpItem.position.x, cmpItem.position.y, 0.05f * GraphicsYio.width);
            // Restores the panel's fade alpha, not 1, so the following icons keep fading with the
            // panel.
            GraphicsYio.setBatchAlpha(batch, factor);

        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
