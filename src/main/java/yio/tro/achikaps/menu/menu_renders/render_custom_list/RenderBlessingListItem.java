/*
 * Draws a blessing row, scaled throughout by the list's fade factor. It draws a very faint dark
 * body, and a green tint over the body when the blessing is activated. A dark line then goes along
 * the left side, followed by the title and each description line.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.BlessingListItem;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class RenderBlessingListItem extends AbstractRenderCustomListItem {

    private BlessingListItem blessingListItem;
    private TextureRegion greenPixel;
    private float alpha;


    @Override
    public void loadTextures() {
        greenPixel = GraphicsYio.loadTextureRegion("pixels/green_pixel.png", false);
    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        blessingListItem = (BlessingListItem) item;

        // Cached in a field so checkToRenderActivation uses the same value without taking a
        // parameter.
        alpha = blessingListItem.customizableListYio.getFactor().get();

        // main body
        GraphicsYio.setBatchAlpha(batch, 0.05 * alpha);
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), blessingListItem.internalPosition);
        // The tint is drawn after the body and before the alpha is raised, so it sits under the
        // line and the text at its own low opacity.
        checkToRenderActivation();
        // Both the body and the tint lowered the batch alpha, so the line and the text need the
        // full list fade restored.
        GraphicsYio.setBatchAlpha(batch, alpha);

        // line
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), blessingListItem.leftLine);

        // text
        renderTextOptimized(blessingListItem.title, alpha);
        // Each description line goes through the same fade threshold as the title, so all the text
        // switches from box to glyphs together.
        for (RenderableTextYio renderableText : blessingListItem.description) {
            renderTextOptimized(renderableText, alpha);
        }
    }


    private void checkToRenderActivation() {
        // An inactive blessing adds nothing over the plain body.
        if (!blessingListItem.blessingItem.isActivated()) return;

        // E.g. a list alpha of 1 lays a 0.3 green tint on top of the 0.05 dark body.
        GraphicsYio.setBatchAlpha(batch, 0.3 * alpha);
        GraphicsYio.drawByRectangle(batch, greenPixel, blessingListItem.internalPosition);
    }


}
