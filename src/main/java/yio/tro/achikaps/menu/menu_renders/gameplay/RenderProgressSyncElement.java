/*
 * Draws a progress sync panel: a shadow and background, then its buttons, a display box and a
 * title, then a border. Everything fades with one alpha read from the element at the start of each
 * frame. The helper methods change the batch alpha in steps and rely on the caller to restore it
 * before the border and at the end.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.achikaps.menu.elements.progress_sync.PseButton;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderProgressSyncElement extends MenuRender {

    private TextureRegion backgroundTexture;
    private ProgressSyncElement psElement;
    private float alpha;
    private RectangleYio viewPosition;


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
        // renderDisplay leaves the batch alpha at half the panel alpha, so the next line restores
        // it before the border is drawn.
        renderInternals();
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.renderBorder(batch, getBlackPixel(), viewPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        renderButtons();
        // Drawn after the buttons; it lowers the batch alpha, so anything drawn after it must set
        // the alpha again.
        renderDisplay();
        renderTitle();
    }



    private void renderTitle() {
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), psElement.title, alpha);
    }


    private void renderDisplay() {
        // With a panel alpha of 0.8, the display border is drawn at 0.4, while its title text
        // still receives 0.8.
        GraphicsYio.setBatchAlpha(batch, alpha * 0.5f);
        GraphicsYio.renderBorder(batch, getBlackPixel(), psElement.display.position);
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), psElement.display.title, alpha);
    }


    private void renderButtons() {
        for (PseButton button : psElement.buttons) {
            GraphicsYio.renderTextOptimized(batch, getBlackPixel(), button.title, alpha);
            // Only a selected button gets shading over its touch area.
            if (button.selectionEngineYio.isSelected()) {
                // The selection alpha is scaled by the panel alpha; for example, 0.5 times 0.8
                // gives 0.4. It is then set back to the panel alpha for the next button.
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
