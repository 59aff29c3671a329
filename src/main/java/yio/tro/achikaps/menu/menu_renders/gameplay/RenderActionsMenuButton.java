/*
 * Draws the in-game actions button. loadTextures prepares its three images, and renderSecondLayer,
 * the only layer that draws anything, picks either the plain icon or the warning look. It then
 * darkens the button while it is selected. Each temporary alpha change is set back to 1 before the
 * method moves on, so later drawing on the shared batch starts from full opacity.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.ActionsMenuButton;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderActionsMenuButton extends MenuRender {

    TextureRegion defTexture;
    TextureRegion shadowTexture;
    TextureRegion brightTexture;

    @Override
    public void loadTextures() {
        defTexture = GraphicsYio.loadTextureRegion("menu/gameplay/actions_menu_icon.png", true);
        shadowTexture = GraphicsYio.loadTextureRegion("menu/gameplay/warning_shadow.png", true);
        brightTexture = GraphicsYio.loadTextureRegion("menu/gameplay/warning_bright.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        ActionsMenuButton currentElement = (ActionsMenuButton) element;
        GraphicsYio.setBatchAlpha(batch, 1);
        // In the warning state the bright image is drawn at full alpha, and the shadow is laid
        // over it at half the warning factor. A factor of 0.6, for example, gives the shadow an
        // alpha of 0.3.
        if (currentElement.isInWarningState()) {
            GraphicsYio.drawByRectangle(batch, brightTexture, currentElement.getViewPosition());
            GraphicsYio.setBatchAlpha(batch,  0.5 * currentElement.getWarningFactor().get());
            GraphicsYio.drawByRectangle(batch, shadowTexture, currentElement.getViewPosition());
            GraphicsYio.setBatchAlpha(batch, 1);
        } else {
            GraphicsYio.drawByRectangle(batch, defTexture, currentElement.getViewPosition());
        }
        // Selection covers the whole button with the black pixel at up to half opacity, scaled by
        // the select factor. It is drawn after the icon, so it darkens either look.
        if (currentElement.isSelected()) {
            GraphicsYio.setBatchAlpha(batch,  0.5 * currentElement.getSelectFactor().get());
            GraphicsYio.drawByRectangle(batch, getBlackPixel(), currentElement.getViewPosition());
            GraphicsYio.setBatchAlpha(batch, 1);
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
