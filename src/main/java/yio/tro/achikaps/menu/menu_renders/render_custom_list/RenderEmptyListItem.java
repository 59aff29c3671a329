/*
 * Serves as the render for list items that show nothing, since both texture loading and item
 * drawing do no work.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;

public class RenderEmptyListItem extends AbstractRenderCustomListItem {


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderItem(AbstractCustomListItem item) {

    }


}
