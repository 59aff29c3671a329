/*
 * Draws a recipe editing row as a series of mineral icons, each using the mineral's high-quality
 * texture. A dark circle is laid over any selected icon. The render loads no textures of its own.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.EditRecipeItem;
import yio.tro.achikaps.menu.elements.customizable_list.EriIcon;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderEditRecipeItem extends AbstractRenderCustomListItem {

    private EditRecipeItem editRecipeItem;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        editRecipeItem = (EditRecipeItem) item;

        for (EriIcon icon : editRecipeItem.icons) {
            GraphicsYio.drawByCircle(
                    batch,
                    GameRender.renderMineral.getHqTexture(icon.mineralType),
                    icon.viewPosition
            );
            // The overlay is drawn right after its own icon, so it sits on top of that icon.
            renderSelection(icon);
        }
    }


    private void renderSelection(EriIcon icon) {
        if (!icon.selectionEngineYio.isSelected()) return;
        CustomizableListYio listYio = editRecipeItem.customizableListYio;
        // E.g. a list alpha of 1 and a selection alpha of 0.3 give a 0.3 dark circle.
        float factor = listYio.getAlpha() * icon.selectionEngineYio.getAlpha();
        GraphicsYio.setBatchAlpha(batch, factor);
        // The overlay uses the icon's position, while the icon itself is drawn at its
        // viewPosition.
        GraphicsYio.drawByCircle(batch, getBlackPixel(), icon.position);
        // Goes back to the list alpha rather than 1, so the remaining icons in the loop keep the
        // list fade.
        GraphicsYio.setBatchAlpha(batch, listYio.getAlpha());
    }


}
