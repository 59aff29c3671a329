/*
 * Draws a heading row made only of its title text, faded with the list, and replaced by a faint
 * box while the fade is under the base class's threshold.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;

public class RenderTitleListItem extends AbstractRenderCustomListItem {

    private TitleListItem titleListItem;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        titleListItem = (TitleListItem) item;
        renderTextOptimized(titleListItem.title, getAlpha(titleListItem));
    }


}
