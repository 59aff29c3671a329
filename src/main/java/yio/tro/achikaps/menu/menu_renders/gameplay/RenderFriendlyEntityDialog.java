/*
 * Draws the dialog for a friendly entity: background and border always, then, once the dialog is
 * visible enough, text lines, a relation bar, a euphoria bar, mineral request rows and buttons.
 * renderSecondLayer stores the dialog, its factor, its rectangle and its relation and euphoria
 * items in fields, and all helpers read them. Each bar is a coloured indicator rectangle with a
 * black border and vertical marks placed at fractions of its width by renderSerif. Batch alpha and
 * title font alpha follow the factor during drawing and both return to 1 at the end.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FedButton;
import yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FedEuphoriaItem;
import yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FedRelationItem;
import yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FedRequestItem;
import yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FedTextItem;
import yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FriendlyEntityDialog;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderFriendlyEntityDialog extends MenuRender{

    private TextureRegion background;
    private float factor;
    private FriendlyEntityDialog dialog;
    private RectangleYio pos;
    private TextureRegion redPixel;
    private TextureRegion greenPixel;
    private FedRelationItem relationItem;
    private TextureRegion pinkPixel;
    private FedEuphoriaItem euphoriaItem;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red_pixel.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("pixels/green_pixel.png", false);
        pinkPixel = GraphicsYio.loadTextureRegion("pixels/pink.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        dialog = (FriendlyEntityDialog) element;
        factor = dialog.getFactor().get();
        pos = dialog.viewPosition;
        relationItem = dialog.relationItem;
        euphoriaItem = dialog.euphoriaItem;
        renderShadow(batch, pos, factor);
        GraphicsYio.setBatchAlpha(batch, factor);
        GraphicsYio.setFontAlpha(dialog.titleFont, factor);

        renderBackground();
        renderBorder();
        renderInternals();

        GraphicsYio.setBatchAlpha(batch, 1);
        GraphicsYio.setFontAlpha(dialog.titleFont, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, getBlackPixel(), pos);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, pos);
    }


    private void renderInternals() {
        // Below 0.3 only the shadow, background and border are drawn. The contents appear once the
        // dialog is at least 30% visible.
        if (factor < 0.3) return;

        renderTextItems();
        renderRelationItem();
        renderEuphoriaItem();
        renderRequestItems();
        renderButtons();
    }


    private void renderEuphoriaItem() {
        // The indicator is red in crazy mode and pink otherwise. The border and mark are drawn
        // after it, so they sit on top of the fill.
        GraphicsYio.drawByRectangle(batch, getEuphoriaPixel(), euphoriaItem.indicatorPosition);
        GraphicsYio.renderBorder(batch, getBlackPixel(), euphoriaItem.viewPosition);
        // euphoriaValue is used directly as a fraction of the bar's width: 0.25 puts the mark a
        // quarter of the way in from the left edge.
        renderSerif(dialog.entity.euphoriaValue, euphoriaItem.viewPosition);
        GraphicsYio.renderText(batch, euphoriaItem.title);
    }


    private TextureRegion getEuphoriaPixel() {
        if (dialog.entity.crazyMode) return redPixel;
        return pinkPixel;
    }


    private void renderButtons() {
        GraphicsYio.setFontAlpha(dialog.bFont, factor);
        for (FedButton button : dialog.buttons) {
            // Hidden buttons are skipped entirely, including their border, text and highlight.
            if (!button.visible) continue;
            GraphicsYio.renderBorder(batch, getBlackPixel(), button.position);
            GraphicsYio.renderText(batch, dialog.bFont, button.textString, button.textPosition);
            if (button.isSelected()) {
                // Highlight alpha is a quarter of the dialog factor times the button's selection
                // factor. Alpha then goes back to the dialog factor for the next button.
                GraphicsYio.setBatchAlpha(batch, factor * button.selectionFactor.get() * 0.25);
                GraphicsYio.drawByRectangle(batch, getBlackPixel(), button.position);
                GraphicsYio.setBatchAlpha(batch, factor);
            }
        }

        GraphicsYio.setFontAlpha(dialog.bFont, 1);
    }


    private void renderRequestItems() {
        for (FedRequestItem requestItem : dialog.requestItems) {
            GraphicsYio.drawFromCenter(batch, GameRender.renderMineral.getHqTexture(requestItem.mineralType), requestItem.iconPosition.x, requestItem.iconPosition.y, requestItem.iconRadius);
            // Request texts are drawn with each item's own font, and this method does not change
            // that font's alpha.
            requestItem.font.draw(batch, requestItem.textString, requestItem.textPosition.x, requestItem.textPosition.y);
        }
    }


    private void renderRelationItem() {
        GraphicsYio.drawByRectangle(batch, getIndicatorPixel(), relationItem.indicatorPosition);
        GraphicsYio.renderBorder(batch, getBlackPixel(), relationItem.viewPosition);
        // The first mark is fixed at the middle as a reference point, and the second sits at the
        // entity's relation. On a bar 200 wide, a relation of 0.75 puts the second mark at x +
        // 150.
        renderSerif(0.5, relationItem.viewPosition);
        renderSerif(dialog.entity.relation, relationItem.viewPosition);
    }


    /**
     * Draws a vertical line across the full height of rect at x + width * offset: offset 0 is the
     * left edge, 1 is the right edge, and values outside that range fall outside the bar.
     */
    private void renderSerif(double offset, RectangleYio rect) {
        GraphicsYio.drawLine(
                batch,
                getBlackPixel(),
                rect.x + rect.width * offset,
                rect.y,
                rect.x + rect.width * offset,
                rect.y + rect.height,
                GraphicsYio.borderThickness
        );
    }


    private TextureRegion getIndicatorPixel() {
        // The relation bar is green when the relation item is marked positive and red otherwise.
        if (relationItem.positive) return greenPixel;
        return redPixel;
    }


    private void renderTextItems() {
        for (FedTextItem textItem : dialog.textItems) {
            // Each text item is drawn at its view position with its own font.
            textItem.font.draw(batch, textItem.text, textItem.viewPosition.x, textItem.viewPosition.y);
        }
    }
}
