/*
 * Draws the progress sync panel: shadow, background, the buttons with their selection overlays, a
 * display frame with its title, the panel title and a border, all faded by the element's alpha.
 * The alpha is read once per call into a field; helpers change batch alpha for overlays and
 * half-strength frames, so renderSecondLayer sets it back to the panel alpha before the border and
 * to 1 at the end.
 */
package yio.tro.achikaps_bug.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.menu.elements.InterfaceElement;
import yio.tro.achikaps_bug.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.achikaps_bug.menu.elements.progress_sync.PseButton;
import yio.tro.achikaps_bug.menu.menu_renders.MenuRender;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class RenderProgressSyncElement extends MenuRender {

    private ProgressSyncElement psElement;
    private TextureRegion backgroundTexture;
    private RectangleYio viewPosition;
    private float alpha;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        psElement = (ProgressSyncElement) element;
        alpha = psElement.getAlpha();
        viewPosition = psElement.viewPosition;
        renderShadow(batch, viewPosition, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, viewPosition);
        renderInternals();
        // renderDisplay leaves batch alpha at half strength, so the panel alpha is restored before
        // drawing the border.
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.renderBorder(batch, getBlackPixel(), viewPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        renderButtons();
        renderDisplay();
        renderTitle();
    }


    private void renderTitle() {
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), psElement.title, alpha);
    }


    private void renderDisplay() {
        // The display frame is drawn at half the panel alpha, while its text is given the full
        // panel alpha directly.
        GraphicsYio.setBatchAlpha(batch, 0.5f * alpha);
        GraphicsYio.renderBorder(batch, getBlackPixel(), psElement.display.position);
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), psElement.display.title, alpha);
    }


    private void renderButtons() {
        for (PseButton button : psElement.buttons) {
            GraphicsYio.renderTextOptimized(batch, getBlackPixel(), button.title, alpha);
            if (button.selectionEngineYio.isSelected()) {
                // Overlay alpha is the selection alpha times the panel alpha, e.g. 0.6 and 0.5
                // give 0.3; the panel alpha is restored afterwards for the next button.
                GraphicsYio.setBatchAlpha(batch, button.selectionEngineYio.getAlpha() * alpha);
                GraphicsYio.drawByRectangle(batch, getBlackPixel(), button.touchPosition);
                GraphicsYio.setBatchAlpha(batch, alpha);
            }
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }

}
