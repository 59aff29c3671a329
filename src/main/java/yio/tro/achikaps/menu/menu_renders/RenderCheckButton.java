/*
 * Draws CheckButtonYio elements entirely in the second pass: a faint touch highlight, a
 * separator-textured border, the title and, while selectionFactor is above 0, the active texture.
 * renderSecondLayer stores the element and its appearance factor in fields that the private
 * helpers share. The helpers run in a fixed order because each relies on the batch alpha left by
 * the one before, and the pass ends by restoring alpha to 1.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderCheckButton extends MenuRender{

    TextureRegion backgroundTexture;
    TextureRegion activeTexture;
    private TextureRegion separatorTexture;
    /**
     * Set at the start of each renderSecondLayer call and read by the helpers; valid only during
     * that call.
     */
    private CheckButtonYio checkButton;
    private float factor;
    TextureRegion blackPixel;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("menu/check_button/chk_bck.png", false);
        activeTexture = GraphicsYio.loadTextureRegion("menu/check_button/chk_active.png", true);
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        separatorTexture = GraphicsYio.loadTextureRegion("menu/separator.png", true);

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        checkButton = (CheckButtonYio) element;

        factor = checkButton.getFactor().get();

        // Runs first because it resets alpha to 1, after which updateAlpha applies the fade used
        // by the border.
        renderTouchPosition();

        updateAlpha();
        renderBorder();

        renderTitle();
        renderSelection();

        GraphicsYio.setBatchAlpha(batch, 1.0);
    }


    private void renderTitle() {
        if (checkButton.title == null) return;
        // The title fades with the square of factor, so during animation it is fainter than the
        // border: factor 0.5 gives 0.25.
        GraphicsYio.setFontAlpha(checkButton.font, factor * factor);
        checkButton.font.draw(
                batch,
                checkButton.title,
                checkButton.titlePosition.x,
                checkButton.titlePosition.y
        );
        GraphicsYio.setFontAlpha(checkButton.font, 1.0);
    }


    private void renderDebug() {
        GraphicsYio.drawByRectangle(batch, backgroundTexture, checkButton.viewPosition);
    }


    private void renderSelection() {
        if (checkButton.selectionFactor.get() == 0) return;
        // Never more opaque than the button itself: selectionFactor 1 with factor 0.4 gives 0.4.
        GraphicsYio.setBatchAlpha(batch, Math.min(checkButton.selectionFactor.get(), factor));
        GraphicsYio.drawByRectangle(batch, activeTexture, checkButton.viewPosition);
    }


    private void renderBorder() {
        // The border is 1.4 times the shared border thickness.
        GraphicsYio.renderBorder(batch, separatorTexture, checkButton.viewPosition, 1.4f * GraphicsYio.borderThickness);
    }


    private void updateAlpha() {
        // When factor is 1 the alpha stays at the 1 set by renderTouchPosition.
        if (factor == 1) return;
        GraphicsYio.setBatchAlpha(batch, factor);
    }


    private void renderTouchPosition() {
        // The touch highlight is at most 20% opaque; viewFactor 0.5 gives 0.1.
        if (checkButton.getViewFactor().get() <= 0) return;
        GraphicsYio.setBatchAlpha(batch, 0.2 * checkButton.getViewFactor().get());
        GraphicsYio.drawByRectangle(batch, blackPixel, checkButton.getTouchPosition());
        GraphicsYio.setBatchAlpha(batch, 1.0);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
