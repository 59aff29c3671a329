/*
 * Serves as the base for renders that draw a single row of a customizable list. The list render
 * calls renderItem for each visible item, and the three layer hooks stay empty because rows are
 * drawn only through that call. Helpers give subclasses a common selection highlight, a text draw
 * that shows a faint box in place of text while fading, and the list fade factor as the item
 * alpha.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public abstract class AbstractRenderCustomListItem extends MenuRender {


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    protected void renderDefaultSelection(AbstractCustomListItem item) {
        // Rows that are not selected get no highlight.
        if (!item.selectionEngineYio.isSelected()) return;

        // The highlight fades with both the selection and the list, e.g. a selection alpha of 0.5
        // and a list factor of 0.8 give 0.4.
        GraphicsYio.setBatchAlpha(
                batch,
                item.selectionEngineYio.getAlpha() * item.customizableListYio.getFactor().get()
        );
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), item.viewPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    protected void renderTextOptimized(RenderableTextYio renderableText, float alpha) {
        // while fading, a faint rectangle stands in for the text
        if (alpha < 0.92) {
            // The box is much fainter than the text would be, e.g. an alpha of 0.5 gives 0.075.
            GraphicsYio.setBatchAlpha(
                    batch,
                    alpha * 0.15
            );
            GraphicsYio.drawByRectangle(batch, getBlackPixel(), renderableText.bounds);
            // Leaves the batch at the given alpha, not 1, so the caller's following draws keep the
            // list fade.
            GraphicsYio.setBatchAlpha(batch, alpha);
            return;
        }

        // Above the threshold the font carries the fade, and it is reset to 1 afterwards so the
        // font is left opaque for later text.
        GraphicsYio.setFontAlpha(renderableText.font, alpha);
        GraphicsYio.renderText(batch, renderableText);
        GraphicsYio.setFontAlpha(renderableText.font, 1);
    }


    /**
     * This is the same factor that the list's own fade uses, so every row fades in step with its
     * list.
     */
    protected float getAlpha(AbstractCustomListItem item) {
        return item.customizableListYio.getFactor().get();
    }


    public abstract void renderItem(AbstractCustomListItem item);
}
