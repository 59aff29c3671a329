/*
 * Draws the level selector's panels, fading them in with the element's appearance factor. Shadows
 * go first, then each panel texture with a black border, and the selected panel gets a translucent
 * square over its chosen cell. When a debug flag is on, it also marks every campaign level that is
 * not a random adventure level, building that list once on first use. renderSecondLayer stores the
 * selector and factor in fields before the helpers run, because the helpers read those fields.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.loading.campaign.LevelFactory;
import yio.tro.achikaps.game.loading.campaign.random_levels.RandomAdventureLevel;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.LevelSelector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderLevelSelector extends MenuRender {

    private LevelSelector selector;
    TextureRegion blackPixel;
    private float factor;
    ArrayList<Integer> uniqueLevels;


    public RenderLevelSelector() {
        uniqueLevels = null;
    }


    @Override
    public void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        selector = (LevelSelector) element;
        // The factor is read once per frame and reused by every helper, both as alpha and as a
        // size multiplier.
        factor = selector.getFactor().get();
        renderLevelSelector();
    }


    void renderLevelSelector() {
        // The current batch color is kept so that only alpha changes below and the color channels
        // stay as they were.
        c = batch.getColor();

        renderShadows();

        batch.setColor(c.r, c.g, c.b, factor);
        renderInternals();
        // Alpha goes back to 1 so the fade does not carry over to whatever the batch draws next.
        batch.setColor(c.r, c.g, c.b, 1);
    }


    private void renderInternals() {
        for (int i = 0; i < selector.textures.length; i++) {
            RectangleYio pos = selector.pos[i];
            batch.draw(selector.textures[i], pos.x, pos.y, pos.width, pos.height);
            GraphicsYio.renderBorder(batch, blackPixel, pos);

            renderSelection(pos, i);
        }

        if (DebugFlags.showUniqueCampaignLevels) {
            renderUniqueLevels();
        }
    }


    private void renderUniqueLevels() {
        if (uniqueLevels == null) {
            initUniqueLevels();
        }

        // The list is still built when the factor is low, but the markers are only drawn once the
        // selector is at least half shown.
        if (factor < 0.5) return;

        // At factor 1 the markers are drawn at alpha 0.2 with a size argument of 0.07 of screen
        // width; at factor 0.6 these shrink to 0.12 and 0.042.
        GraphicsYio.setBatchAlpha(batch, 0.2 * factor);
        for (int levelIndex : uniqueLevels) {
            PointYio levelPosition = selector.getLevelPosition(levelIndex);
            GraphicsYio.drawFromCenter(
                    batch,
                    blackPixel,
                    levelPosition.x,
                    levelPosition.y,
                    factor * 0.07f * GraphicsYio.width
            );
        }
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    /**
     * Scans indices 0 through getIndexOfLastLevel inclusive; for example, if the last index is 3
     * and level 2 is a random adventure, the list becomes [0, 1, 3].
     */
    private void initUniqueLevels() {
        uniqueLevels = new ArrayList<>();

        for (int i = 0; i <= YioGdxGame.getIndexOfLastLevel(); i++) {
            if (!(LevelFactory.getInstance().getCampaignLevel(i) instanceof RandomAdventureLevel)) {
                uniqueLevels.add(i);
            }
        }
    }


    /**
     * The cell is found on a grid of side 2 * iconRadius from the panel corner plus offsets: with
     * selIndexX 2 and iconRadius 10, x = pos.x + horOffset + 40 and the square is 20 wide.
     */
    private void renderSelection(RectangleYio pos, int i) {
        if (i != selector.selectedPanelIndex) return;
        if (selector.selectionFactor.get() <= 0) return;

        batch.setColor(c.r, c.g, c.b, selector.selectionFactor.get() * 0.5f);
        batch.draw(
                getBlackPixel(),
                pos.x + selector.horOffset + selector.selIndexX * 2 * selector.iconRadius,
                pos.y + selector.verOffset + selector.selIndexY * 2 * selector.iconRadius,
                selector.iconRadius * 2,
                selector.iconRadius * 2
        );
        // Alpha is returned to the panel factor rather than 1, because the loop keeps drawing
        // panels at the faded alpha.
        batch.setColor(c.r, c.g, c.b, factor);
    }


    private void renderShadows() {
        // Shadows are skipped while the selector is almost invisible (factor at or below 0.1).
        if (factor <= 0.1) return;

        for (int i = 0; i < selector.textures.length; i++) {
            renderShadow(batch, selector.pos[i], factor);
        }
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
