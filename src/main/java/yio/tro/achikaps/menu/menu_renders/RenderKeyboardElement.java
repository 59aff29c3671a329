/*
 * Renders an on-screen keyboard element in its second layer; the first and third layers draw
 * nothing. renderSecondLayer stores the element and its alpha in fields that every helper reads,
 * so the helpers only work after that call. Drawing goes shadow, background, input field, keys,
 * then the outer border. Each key gets its own border, its label or enter icon, a shift fill and a
 * press highlight. The batch alpha changes freely inside and is reset to 1 at the end.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.keyboard.KeyboardElement;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Draws the game's on-screen keyboard: panel with shadow, the input field with the value and a
 * blinking caret, then every key with its label (enter as an icon) and press highlight.
 */
public class RenderKeyboardElement extends MenuRender {

    private KeyboardElement keyboardElement;
    private TextureRegion backgroundTexture;
    private TextureRegion enterTexture;
    private float alpha;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
        enterTexture = GraphicsYio.loadTextureRegion("menu/gameplay/ok_icon.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        keyboardElement = (KeyboardElement) element;
        alpha = keyboardElement.getAlpha();

        renderShadow(batch, keyboardElement.viewPosition, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, keyboardElement.viewPosition);
        renderInputField();
        renderKeys();
        // The helpers leave the batch alpha at differing values, such as 0.5 * alpha when the
        // caret is skipped or whatever the last key left. So it is set again before the border.
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.renderBorder(batch, getBlackPixel(), keyboardElement.viewPosition);
        // Back to 1 so elements drawn later are not faded by this one.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInputField() {
        GraphicsYio.setBatchAlpha(batch, 0.5 * alpha);
        GraphicsYio.renderBorder(batch, getBlackPixel(), keyboardElement.inputPosition);
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), keyboardElement.valueText, alpha);
        renderCaret();
    }


    private void renderCaret() {
        // While the element is still fading in or out, the caret is left out.
        if (alpha < 1) return;
        // Blinks twice a second.
        if ((System.currentTimeMillis() / 500) % 2 == 1) return;
        // Reaching this line means an even half-second: at 1200 ms, 1200 / 500 = 2 and the caret
        // shows, while at 1700 ms the quotient is 3 and it does not. The x sits just past the
        // right edge of the value text.
        float x = keyboardElement.valueText.position.x + keyboardElement.valueText.width + 0.005f * w;
        float height = 0.6f * keyboardElement.inputPosition.height;
        // Centred vertically: for an input height of 100, height is 60 and y is input y + 20, so
        // the line spans 20 to 80.
        float y = keyboardElement.inputPosition.y + (keyboardElement.inputPosition.height - height) / 2;
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawLine(batch, getBlackPixel(), x, y, x, y + height, GraphicsYio.borderThickness * 2);
    }


    private void renderKeys() {
        for (KeyboardElement.KbKey key : keyboardElement.keys) {
            // The key outline is faint, at 15% of the element alpha.
            GraphicsYio.setBatchAlpha(batch, 0.15 * alpha);
            GraphicsYio.renderBorder(batch, getBlackPixel(), key.position);
            GraphicsYio.setBatchAlpha(batch, alpha);
            if (key.action == KeyboardElement.KbKey.ENTER) {
                renderEnterIcon(key);
            } else {
                GraphicsYio.renderTextOptimized(batch, getBlackPixel(), key.title, alpha);
            }
            renderShiftState(key);
            renderKeySelection(key);
        }
    }


    private void renderShiftState(KeyboardElement.KbKey key) {
        // Shift gets a light dark fill only while upper case is on.
        if (key.action != KeyboardElement.KbKey.SHIFT) return;
        if (!keyboardElement.upperCase) return;
        GraphicsYio.setBatchAlpha(batch, 0.2 * alpha);
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), key.position);
        GraphicsYio.setBatchAlpha(batch, alpha);
    }


    private void renderEnterIcon(KeyboardElement.KbKey key) {
        // Taking the radius from the shorter side keeps the icon inside the key: an 80 by 60 key
        // gets radius 18, centred.
        float radius = 0.3f * Math.min(key.position.width, key.position.height);
        GraphicsYio.drawFromCenter(
                batch,
                enterTexture,
                key.position.x + key.position.width / 2,
                key.position.y + key.position.height / 2,
                radius
        );
    }


    private void renderKeySelection(KeyboardElement.KbKey key) {
        if (!key.selectionEngineYio.isSelected()) return;
        GraphicsYio.setBatchAlpha(batch, key.selectionEngineYio.getAlpha() * alpha);
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), key.position);
        GraphicsYio.setBatchAlpha(batch, alpha);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
