/*
 * Draws a mineral row: the title with the list fade, the mineral's high-quality icon, and the
 * shared selection highlight on top.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.MiListItem;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderMiListItem extends AbstractRenderCustomListItem {

    private MiListItem miListItem;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        miListItem = (MiListItem) item;

        renderTextOptimized(miListItem.title, getAlpha(miListItem));
        renderIcon();
        // The highlight is drawn last so its dark rectangle covers both the text and the icon.
        renderDefaultSelection(miListItem);
    }


    private void renderIcon() {
        GraphicsYio.drawByCircle(
                batch,
                GameRender.renderMineral.getHqTexture(miListItem.mineralType),
                miListItem.iconPosition
        );
    }
}
