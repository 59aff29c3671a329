/*
 * Draws the requests editing element: a title, dimmed description lines, and one row per mineral
 * made of an icon, a value text and a slider. renderSecondLayer stores the element, its view
 * rectangle and a squared appearance factor in fields, and every helper reads them from there.
 * Each row draws its icon, value and slider before its selection overlay, so the overlay sits on
 * top. Every font's alpha is set before its text is drawn and reset to 1 after. Batch alpha
 * returns to 1 when the layer ends.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.SruRowItem;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderEditRequestsUiElement extends MenuRender {

    /**
     * Reused cursor for the description lines; it is reset and then moved down line by line each
     * frame.
     */
    PointYio tempPoint;
    private EditRequestsUiElement sruElement;
    private float factor;
    private RectangleYio viewPosition;
    /**
     * Slider line thickness, 0.7% of screen width, fixed at construction. The slider's end caps
     * and pointer are sized from it.
     */
    private final float lineThickness;
    private TextureRegion blackCircle;


    public RenderEditRequestsUiElement() {
        tempPoint = new PointYio();
        lineThickness = GraphicsYio.width * 0.007f;
    }


    @Override
    public void loadTextures() {
        blackCircle = GraphicsYio.loadTextureRegion("menu/slider/black_circle.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        sruElement = (EditRequestsUiElement) element;
        viewPosition = sruElement.viewPosition;
        factor = sruElement.getFactor().get();
        // Squaring the factor keeps the element faint for longer while it appears. For example, a
        // factor of 0.5 becomes 0.25.
        factor *= factor;
        GraphicsYio.setBatchAlpha(batch, factor);
        renderTitle();
        renderDescription();
        renderRowItems();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderRowItems() {
        for (SruRowItem rowItem : sruElement.rowItems) {
            renderSingleRowItem(rowItem);
        }
    }


    private void renderSingleRowItem(SruRowItem rowItem) {
        GraphicsYio.drawFromCenter(batch, GameRender.renderMineral.getHqTexture(rowItem.mineralType), rowItem.iconPosition.x, rowItem.iconPosition.y, rowItem.iconRadius);
        GraphicsYio.setFontAlpha(rowItem.valueFont, factor);
        GraphicsYio.renderText(batch, rowItem.valueFont, rowItem.valueString, rowItem.valuePosition);
        GraphicsYio.setFontAlpha(rowItem.valueFont, 1);
        renderSlider(rowItem);
        renderIconSelection(rowItem);
    }


    private void renderIconSelection(SruRowItem rowItem) {
        if (!rowItem.isSelected()) return;
        // Overlay alpha is a quarter of the faded factor times the row's icon selection factor. It
        // is drawn over iconZone, not over the icon's circle.
        GraphicsYio.setBatchAlpha(batch, factor * rowItem.iconSelectionFactor.get() * 0.25);
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), rowItem.iconZone);
        GraphicsYio.setBatchAlpha(batch, factor);
    }


    private void renderSlider(SruRowItem rowItem) {
        GraphicsYio.drawLine(batch, getBlackPixel(), rowItem.sliderStartPosition, rowItem.sliderEndPosition, lineThickness);
        // End caps are drawn at 1.3 times the line thickness and the pointer at 2.5 times. The
        // pointer is drawn last, so it covers the line wherever it sits.
        GraphicsYio.drawFromCenter(batch, blackCircle, rowItem.sliderStartPosition.x, rowItem.sliderStartPosition.y, lineThickness * 1.3);
        GraphicsYio.drawFromCenter(batch, blackCircle, rowItem.sliderEndPosition.x, rowItem.sliderEndPosition.y, lineThickness * 1.3);
        GraphicsYio.drawFromCenter(batch, blackCircle, rowItem.pointerPosition.x, rowItem.pointerPosition.y, lineThickness * 2.5);
    }


    private void renderTitle() {
        GraphicsYio.setFontAlpha(sruElement.titleFont, factor);
        GraphicsYio.renderText(batch, sruElement.titleFont, sruElement.titleString, sruElement.titlePosition);
        GraphicsYio.setFontAlpha(sruElement.titleFont, 1);
    }


    private void renderDescription() {
        tempPoint.x = viewPosition.x;
        // Description lines start at the view rectangle's left edge, textVerOffset below its y,
        // and each line moves down by descLineHeight. With a line height of 20, three lines sit at
        // offsets 0, 20 and 40 below the first.
        tempPoint.y = viewPosition.y - sruElement.textVerOffset;
        // Description text is drawn at half the element's faded alpha.
        GraphicsYio.setFontAlpha(sruElement.font, factor * 0.5);
        for (String warningString : sruElement.descStrings) {
            GraphicsYio.renderText(batch, sruElement.font, warningString, tempPoint);
            tempPoint.y -= sruElement.descLineHeight;
        }
        GraphicsYio.setFontAlpha(sruElement.font, 1);
    }
}
