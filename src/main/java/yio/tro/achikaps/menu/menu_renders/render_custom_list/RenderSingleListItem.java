package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractSingleLineItem;

/**
 * Draws a single line row: its title faded with the list, then the selection on top.
 */
public class RenderSingleListItem extends AbstractRenderCustomListItem {

    private AbstractSingleLineItem singleLineItem;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        singleLineItem = (AbstractSingleLineItem) item;

        // The title fades with the list through the item's alpha.
        renderTextOptimized(singleLineItem.title, getAlpha(singleLineItem));
        // The selection comes last, so it is drawn over the title.
        renderDefaultSelection(singleLineItem);
    }
}
