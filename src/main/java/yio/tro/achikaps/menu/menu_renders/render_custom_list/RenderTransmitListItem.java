/*
 * Draws a transmit row made of a title, an icon chosen by the row's transmit type, and the shared
 * selection highlight. The icons are loaded once for each enum value into a map, so every type has
 * an entry when a row looks its icon up.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TransmitType;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderTransmitListItem extends AbstractRenderCustomListItem {

    HashMap<TransmitType, TextureRegion> mapIconTextures;
    private TransmitListItem transmitListItem;


    @Override
    public void loadTextures() {
        mapIconTextures = new HashMap<>();
        for (TransmitType t : TransmitType.values()) {
            // Each file name is built from the enum value's string form.
            TextureRegion iconTexture = GraphicsYio.loadTextureRegion("menu/gameplay/transmit/" + t + ".png", true);
            mapIconTextures.put(t, iconTexture);
        }
    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        transmitListItem = (TransmitListItem) item;

        // This is the list fade factor, the same value that getAlpha returns.
        renderTextOptimized(
                transmitListItem.title,
                transmitListItem.customizableListYio.getFactor().get()
        );
        GraphicsYio.drawByCircle(
                batch,
                mapIconTextures.get(transmitListItem.transmitType),
                transmitListItem.iconPosition
        );
        renderDefaultSelection(transmitListItem);
    }
}
