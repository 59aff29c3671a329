/*
 * Draws a quick construction panel: a background, a black line along its top edge, a title, and a
 * row of planet buttons with shading on the selected one. The panel fades with its factor, but it
 * draws no shadow and no full border.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.quick_construction.QcButton;
import yio.tro.achikaps.menu.elements.gameplay.quick_construction.QuickConstructionPanel;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderQuickConstructionPanel extends MenuRender {

    private TextureRegion background;
    private QuickConstructionPanel quickConstructionPanel;
    private RectangleYio pos;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        quickConstructionPanel = (QuickConstructionPanel) element;
        pos = quickConstructionPanel.getPosition();

        // This factor applies to the background, top line, title and button textures.
        GraphicsYio.setBatchAlpha(batch, quickConstructionPanel.getFactor().get());
        renderBackground();
        renderTopLine();
        renderTitle();
        // Buttons are drawn last so that the selection shading lies over them.
        renderButtons();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderButtons() {
        for (QcButton qcButton : quickConstructionPanel.qcButtons) {
            // Hidden buttons draw nothing and take no selection shading.
            if (!qcButton.visible) continue;

            // The planet texture is stretched over the button's rectangle.
            GraphicsYio.drawByRectangle(batch, renderBuildQueue.getPlanetTexture(qcButton.planetType), qcButton.position);
            if (qcButton.isSelected()) {
                renderButtonSelection(qcButton);
            }
        }
    }


    private void renderButtonSelection(QcButton qcButton) {
        // A select factor of 1 gives 0.5 alpha. The batch alpha is then set to 1, so buttons drawn
        // after a selected one draw at full alpha instead of the panel factor.
        GraphicsYio.setBatchAlpha(batch, 0.5 * qcButton.selectFactor.get());
        GraphicsYio.drawByRectangle(batch, getBlackPixel(), qcButton.position);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderTitle() {
        // titleFont belongs to the panel; it is faded with the factor and restored to opaque
        // afterwards.
        GraphicsYio.setFontAlpha(quickConstructionPanel.titleFont, quickConstructionPanel.getFactor().get());
        quickConstructionPanel.titleFont.draw(batch, quickConstructionPanel.title, quickConstructionPanel.titlePosition.x, quickConstructionPanel.titlePosition.y);
        GraphicsYio.setFontAlpha(quickConstructionPanel.titleFont, 1);
    }


    private void renderTopLine() {
        // The line runs from the top-left corner to the top-right corner at y equal to pos.y plus
        // pos.height, using the standard border thickness.
        GraphicsYio.drawLine(batch, getBlackPixel(), pos.x, pos.y + pos.height, pos.x + pos.width, pos.y + pos.height, GraphicsYio.borderThickness);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, pos);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
