/*
 * Renders the system-keyboard input element in its second layer only: shadow, background, the
 * input field with its value and caret, the done icon, then the outer border. renderSecondLayer
 * stores the element and its alpha in fields that the helpers read, so the helpers depend on that
 * call coming first.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.keyboard_native.NativeKeyboardElement;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Draws the input field of the system keyboard: panel with shadow, the value with a blinking
 * caret, and the done icon with its press highlight.
 */
public class RenderNativeKeyboard extends MenuRender {

    private NativeKeyboardElement nkElement;
    private TextureRegion backgroundTexture;
    private TextureRegion doneTexture;
    private float alpha;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
        doneTexture = GraphicsYio.loadTextureRegion("menu/gameplay/ok_icon.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        nkElement = (NativeKeyboardElement) element;
        alpha = nkElement.getAlpha();

        renderShadow(batch, nkElement.viewPosition, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, nkElement.viewPosition);
        renderInputField();
        renderDoneIcon();
        // The input field helper may leave the batch alpha at 0.5 * alpha, so alpha is set again
        // before the border. Setting it to 1 afterwards keeps later elements unfaded.
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.renderBorder(batch, getBlackPixel(), nkElement.viewPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInputField() {
        GraphicsYio.setBatchAlpha(batch, 0.5 * alpha);
        GraphicsYio.renderBorder(batch, getBlackPixel(), nkElement.inputPosition);
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), nkElement.valueText, alpha);
        renderCaret();
    }


    private void renderCaret() {
        // No caret is drawn while the element fades.
        if (alpha < 1) return;
        // Blinks twice a second.
        if ((System.currentTimeMillis() / 500) % 2 == 1) return;
        // Even half-seconds draw the caret: 1200 / 500 = 2 shows it, and 1700 / 500 = 3 hides it.
        // It sits just past the value text, 60% of the field's height and centred.
        float x = nkElement.valueText.position.x + nkElement.valueText.width + 0.005f * w;
        float height = 0.6f * nkElement.inputPosition.height;
        float y = nkElement.inputPosition.y + (nkElement.inputPosition.height - height) / 2;
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawLine(batch, getBlackPixel(), x, y, x, y + height, GraphicsYio.borderThickness * 2);
    }


    private void renderDoneIcon() {
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByCircle(batch, doneTexture, nkElement.doneIconPosition);
        if (!nkElement.doneSelectionEngine.isSelected()) return;
        // The highlight uses half the selection alpha: a selection of 0.8 at full element alpha
        // gives 0.4 black over the icon circle.
        GraphicsYio.setBatchAlpha(batch, 0.5 * nkElement.doneSelectionEngine.getAlpha() * alpha);
        GraphicsYio.drawByCircle(batch, getBlackPixel(), nkElement.doneIconPosition);
        GraphicsYio.setBatchAlpha(batch, alpha);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
