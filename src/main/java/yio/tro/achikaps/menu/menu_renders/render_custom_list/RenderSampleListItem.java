/*
 * Draws a simple row as its title framed by a border around the row's view rectangle, with the
 * shared selection highlight on top.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.SampleListItem;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class RenderSampleListItem extends AbstractRenderCustomListItem {

    private SampleListItem sampleListItem;
    PointYio one = new PointYio();
    PointYio two = new PointYio();


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        sampleListItem = (SampleListItem) item;

        renderTextOptimized(sampleListItem.title, getAlpha(sampleListItem));
        // The border is drawn at whatever alpha the text step left on the batch, which is the list
        // fade.
        GraphicsYio.renderBorder(batch, getBlackPixel(), sampleListItem.viewPosition);

        renderDefaultSelection(sampleListItem);
    }


}
