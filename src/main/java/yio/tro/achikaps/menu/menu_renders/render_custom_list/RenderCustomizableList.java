/*
 * Draws a whole customizable list on the second layer at the list's alpha, in this order: shadow,
 * background, items clipped to the mask rectangle, then border. Embedded lists skip the shadow,
 * the background and the border, so only their items show. Item drawing is handed to each item's
 * own render through getRender, and items that report they are not visible are skipped. The fields
 * are refreshed at the start of renderSecondLayer and read by the private helpers, so those
 * helpers are only meaningful during that call.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Masking;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderCustomizableList extends MenuRender {

    private CustomizableListYio customizableListYio;
    private float alpha;
    private TextureRegion backgroundTexture;
    private RectangleYio viewPosition;
    private ShapeRenderer shapeRenderer;
    private boolean embedded;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("pixels/save_slot_bg.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        customizableListYio = (CustomizableListYio) element;
        alpha = customizableListYio.getAlpha();
        viewPosition = customizableListYio.viewPosition;
        embedded = customizableListYio.embedded;

        // The shadow comes first so it lies beneath the background, and it takes the alpha as an
        // argument, so the batch alpha is set only afterwards.
        renderShadow();
        GraphicsYio.setBatchAlpha(batch, alpha);
        renderBackground();
        renderItems();
        // Item renders can leave the batch at other values (the selection helper resets it to 1),
        // so the list alpha is set again before the border.
        GraphicsYio.setBatchAlpha(batch, alpha);
        renderBorder();
        // Reset so later elements are not faded by this list.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderBorder() {
        if (embedded) return;
        GraphicsYio.renderBorder(batch, getBlackPixel(), viewPosition);
    }


    private void renderBackground() {
        if (embedded) return;
        GraphicsYio.drawByRectangle(batch, getBackgroundTexture(), viewPosition);
    }


    private void renderShadow() {
        if (embedded) return;
        renderShadow(batch, viewPosition, alpha);
    }


    private TextureRegion getBackgroundTexture() {
        // A custom background, when present, replaces the default slot texture.
        if (customizableListYio.hasCustomBackground())
            return customizableListYio.customBackgroundTexture;

        return backgroundTexture;
    }


    private void renderItems() {
        // The sprite batch and the shape renderer cannot draw at the same time, so the batch is
        // ended before the mask shape is drawn.
        batch.end();
        Masking.begin();
        shapeRenderer = getGameView().shapeRenderer;
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Uses the menu camera so the mask rectangle lines up with the menu coordinates that the
        // items use.
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        // This filled rectangle is the mask area that the items below are clipped to.
        shapeRenderer.rect(
                customizableListYio.maskPosition.x,
                customizableListYio.maskPosition.y,
                customizableListYio.maskPosition.width,
                customizableListYio.maskPosition.height
        );
        shapeRenderer.end();
        batch.begin();
        // Called right after the batch restarts, so the item draws that follow happen inside the
        // masked section.
        Masking.continueAfterBatchBegin();

        for (AbstractCustomListItem item : customizableListYio.items) {
            // Hidden items are skipped, so rows scrolled out of view cost no draw calls.
            if (!item.isCurrentlyVisible()) continue;
            item.getRender().renderItem(item);
        }

        // Closes the masked section opened above, before the border is drawn.
        Masking.end(batch);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
