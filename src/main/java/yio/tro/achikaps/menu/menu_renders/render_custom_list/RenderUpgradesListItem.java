/*
 * Renders one upgrade row of a custom list. renderItem keeps the item and its alpha in fields for
 * the helpers. It then draws in a fixed order so later parts lie on top: tinted body, left line,
 * title, progress bar, ready icon, default selection.
 */
package yio.tro.achikaps.menu.menu_renders.render_custom_list;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.gameplay.upgrades_list.UpgViewBackground;
import yio.tro.achikaps.menu.elements.gameplay.upgrades_list.UpgradeListItem;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Draws an upgrade row: a body tinted by the upgrade's background colour, a line on the left, the
 * title, the research progress bar while it shows, the ready mark of researched upgrades and the
 * selection on top.
 */
public class RenderUpgradesListItem extends AbstractRenderCustomListItem {

    private UpgradeListItem upgradeListItem;
    private TextureRegion whitePixel;
    private TextureRegion readyTexture;
    private HashMap<UpgViewBackground, Color> mapColors;
    private float alpha;


    /**
     * Colours for six background kinds are built once per renderer; a kind with no entry draws no
     * tinted body.
     */
    public RenderUpgradesListItem() {
        mapColors = new HashMap<>();
        mapColors.put(UpgViewBackground.red, new Color(1f, 0.35f, 0.35f, 1));
        mapColors.put(UpgViewBackground.yellow, new Color(1f, 0.9f, 0.3f, 1));
        mapColors.put(UpgViewBackground.cyan, new Color(0.3f, 0.9f, 1f, 1));
        mapColors.put(UpgViewBackground.green, new Color(0.35f, 1f, 0.4f, 1));
        mapColors.put(UpgViewBackground.blue, new Color(0.35f, 0.5f, 1f, 1));
        mapColors.put(UpgViewBackground.pink, new Color(1f, 0.5f, 0.8f, 1));
    }


    @Override
    public void loadTextures() {
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white_pixel.png", false);
        readyTexture = GraphicsYio.loadTextureRegion("menu/v_icon.png", true);
    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        upgradeListItem = (UpgradeListItem) item;
        alpha = getAlpha(upgradeListItem);

        renderBody();
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), upgradeListItem.leftLine);
        renderTextOptimized(upgradeListItem.title, alpha);
        renderProgress();
        renderReadyIcon();
        renderDefaultSelection(upgradeListItem);
    }


    private void renderBody() {
        Color tint = mapColors.get(upgradeListItem.upgViewBackground);
        if (tint == null) return;
        // The tint is undone right after, so the rest of the row and the list keep their colour.
        Color current = batch.getColor();
        // The components are kept in locals before setColor so the earlier colour can be put back.
        // The alpha is restored to the row alpha, not the earlier one.
        float r = current.r, g = current.g, b = current.b;
        // The body is the tint at a quarter of the row alpha, e.g. 0.25 at full alpha.
        batch.setColor(tint.r, tint.g, tint.b, 0.25f * alpha);
        GraphicsYio.drawByRectangle(batch, whitePixel, upgradeListItem.internalPosition);
        batch.setColor(r, g, b, alpha);
    }


    private void renderProgress() {
        float progressAlpha = upgradeListItem.progressAlphaFactor.get();
        // The bar is skipped entirely while its factor is 0.
        if (progressAlpha == 0) return;

        // Track and bar both scale with the progress factor: alpha 1 and factor 0.5 give a 0.1
        // track and a 0.5 bar.
        GraphicsYio.setBatchAlpha(batch, 0.2 * alpha * progressAlpha);
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), upgradeListItem.progressBackground);
        GraphicsYio.setBatchAlpha(batch, alpha * progressAlpha);
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), upgradeListItem.progressLine);
        GraphicsYio.setBatchAlpha(batch, alpha);
    }


    private void renderReadyIcon() {
        // The ready icon is drawn only while its factor is non-zero.
        if (upgradeListItem.iconFactor.get() == 0) return;
        GraphicsYio.drawByCircle(batch, readyTexture, upgradeListItem.readyIcon);
    }
}
