/*
 * Draws a help list of module items as a panel that fades in with the element's factor. The panel
 * has a shadow, a background texture and a black border. The item rows are drawn inside a masking
 * pass whose shape is the panel's own rectangle. Item text, planet icons and selection shading use
 * a separate internal alpha factor, so the panel can show while its contents are still hidden.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.module_list.HelpModuleListElement;
import yio.tro.achikaps.menu.elements.gameplay.module_list.MleItem;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Masking;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderHelpModuleList extends MenuRender{

    private TextureRegion background;
    private HelpModuleListElement helpModuleListElement;
    /**
     * Set from the element on each second-layer call and then read by renderItems, so renderItems
     * relies on renderSecondLayer running first.
     */
    private RectangleYio pos;
    private ShapeRenderer shapeRenderer;
    /**
     * Refers to the same rectangle as pos; it is not a separate copy.
     */
    private RectangleYio mask;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        helpModuleListElement = (HelpModuleListElement) element;
        pos = helpModuleListElement.getViewPosition();

        // The shadow is drawn before the batch alpha is set, and it receives the factor directly.
        renderShadow(batch, pos, helpModuleListElement.getFactor().get());
        GraphicsYio.setBatchAlpha(batch, helpModuleListElement.getFactor().get());
        GraphicsYio.drawByRectangle(batch, background, pos);
        GraphicsYio.renderBorder(batch, getBlackPixel(), pos);

        // Items are drawn after the border, so item shading can cover the border pixels inside the
        // panel.
        renderItems();

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderItems() {
        // While the internal factor is zero, the whole masking pass is skipped, including ending
        // and restarting the batch.
        if (helpModuleListElement.internalAlphaFactor.get() == 0) return;

        // The sprite batch must be ended before the shape renderer draws the mask rectangle, and
        // it is restarted afterwards.
        batch.end();
        Masking.begin();

        shapeRenderer = getGameView().shapeRenderer;
        // Uses the menu camera so the filled rectangle lands in the same coordinates as the
        // batch-drawn panel.
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        mask = pos;
        shapeRenderer.rect(mask.x, mask.y, mask.width, mask.height);
        shapeRenderer.end();

        batch.begin();
        // Must follow batch.begin(), because the masking pass is resumed only after the batch is
        // running again.
        Masking.continueAfterBatchBegin();

        // Every item's text shares this font alpha. It is reset to 1 after the loop, because the
        // font belongs to the element.
        GraphicsYio.setFontAlpha(helpModuleListElement.font, helpModuleListElement.internalAlphaFactor.get());
        for (MleItem item : helpModuleListElement.items) {
            renderSingleItem(item);
        }
        GraphicsYio.setFontAlpha(helpModuleListElement.font, 1);
        Masking.end(batch);
    }


    private void renderSingleItem(MleItem item) {
        // Hidden items draw neither text, icon nor selection.
        if (!item.isVisible()) return;

        helpModuleListElement.font.draw(batch, item.text, item.textPosition.x, item.textPosition.y);
        GraphicsYio.drawFromCenter(
                batch,
                renderBuildQueue.getPlanetTexture(item.planetType),
                item.iconPosition.x,
                item.iconPosition.y,
                0.4f * helpModuleListElement.itemHeight
        );
        if (item.isSelected()) {
            // A selection factor of 1 gives 0.4 alpha over the item's full rectangle.
            GraphicsYio.setBatchAlpha(batch, 0.4 * item.selectionFactor.get());
            GraphicsYio.drawByRectangle(batch, getBlackPixel(), item.position);
            // Later items and the rest of the pass then use internalAlphaFactor instead of the
            // element factor that renderSecondLayer set.
            GraphicsYio.setBatchAlpha(batch, helpModuleListElement.internalAlphaFactor.get());
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
