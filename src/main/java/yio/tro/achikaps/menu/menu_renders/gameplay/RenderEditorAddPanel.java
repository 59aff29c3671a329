/*
 * Draws the editor's add panel: background, a line along its top edge, textured buttons with
 * selection overlays, then text labels. renderSecondLayer stores the panel and its position
 * rectangle before the helpers read them. Apart from the selection overlays, everything is drawn
 * at the panel's appearance factor as alpha.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.editor.EapButton;
import yio.tro.achikaps.menu.elements.gameplay.editor.EapLabel;
import yio.tro.achikaps.menu.elements.gameplay.editor.EditorAddPanel;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderEditorAddPanel extends MenuRender{

    private TextureRegion background;
    private EditorAddPanel editorAddPanel;
    private RectangleYio pos;
    private TextureRegion white;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        editorAddPanel = (EditorAddPanel) element;
        pos = editorAddPanel.getPosition();

        // The panel factor is set once as batch alpha, and background, top line and buttons all
        // use it.
        GraphicsYio.setBatchAlpha(batch, editorAddPanel.getFactor().get());
        renderBackground();
        renderTopLine();
        renderButtons();
        renderLabels();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderLabels() {
        // Labels are drawn last, so they appear above the buttons. The shared font's alpha follows
        // the panel factor and is reset to 1 afterwards.
        GraphicsYio.setFontAlpha(editorAddPanel.font, editorAddPanel.getFactor().get());
        for (EapLabel eapLabel : editorAddPanel.eapLabels) {
            GraphicsYio.renderText(batch, editorAddPanel.font, eapLabel.textString, eapLabel.textPosition);
        }
        GraphicsYio.setFontAlpha(editorAddPanel.font, 1);
    }


    private void renderButtons() {
        for (EapButton button : editorAddPanel.eapButtons) {
            GraphicsYio.drawByRectangle(batch, button.textureRegion, button.position);
            if (button.isSelected()) renderButtonSelection(button);
        }
    }


    private void renderButtonSelection(EapButton button) {
        // Overlay alpha is half the button's selection factor and does not include the panel
        // factor. The square is centred on the button, with getTouchOffset as its size, so it can
        // reach past the button's rectangle.
        GraphicsYio.setBatchAlpha(batch, button.selectFactor.get() * 0.5);
        GraphicsYio.drawFromCenter(batch, getBlackPixel(), button.position.x + button.position.width / 2, button.position.y + button.position.height / 2, button.getTouchOffset());
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderTopLine() {
        // The line runs from the left edge to the right edge at y plus height, which is the
        // rectangle's top edge, using the standard border thickness.
        GraphicsYio.drawLine(batch, getBlackPixel(), pos.x, pos.y + pos.height, pos.x + pos.width, pos.y + pos.height, GraphicsYio.borderThickness);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, pos);
    }
}
