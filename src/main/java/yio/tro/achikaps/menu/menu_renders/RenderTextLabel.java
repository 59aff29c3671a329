/*
 * Draws a text label's title faded by the element's factor, setting the title font's alpha before
 * rendering and restoring it to 1 afterwards.
 */
package yio.tro.achikaps.menu.menu_renders;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.TextLabelElement;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class RenderTextLabel extends MenuRender{

    private TextLabelElement textLabelElement;
    private RenderableTextYio title;
    private float alpha;

    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        textLabelElement = (TextLabelElement) element;
        title = textLabelElement.title;

        alpha = textLabelElement.getFactor().get();

        GraphicsYio.setFontAlpha(title.font, alpha);
        // The same alpha is passed to renderTextOptimized along with the black pixel, so
        // everything it draws fades together with the font.
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), title, alpha);
        GraphicsYio.setFontAlpha(title.font, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
