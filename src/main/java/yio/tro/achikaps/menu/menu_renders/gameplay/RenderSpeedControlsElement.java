/*
 * Draws the in-game speed control buttons on the second menu layer, fading the whole group by the
 * element's alpha factor. Each item is drawn as an icon centred on its position. The play/pause
 * item picks its texture from the current game speed every time it is drawn, so it tracks the
 * speed without stored state. A selected item gets a translucent dark overlay over its touch
 * radius. After the overlay, the batch alpha returns to the group fade so the remaining items are
 * drawn the same way.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.speed_controls.SceItem;
import yio.tro.achikaps.menu.elements.gameplay.speed_controls.SpeedControlsElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderSpeedControlsElement extends MenuRender {

    private TextureRegion playIcon, pauseIcon, fastForwardIcon;
    private SpeedControlsElement speedControlsElement;


    @Override
    public void loadTextures() {
        playIcon = GraphicsYio.loadTextureRegion("menu/gameplay/separate_speed_controls/play.png", true);
        pauseIcon = GraphicsYio.loadTextureRegion("menu/gameplay/separate_speed_controls/pause.png", true);
        fastForwardIcon = GraphicsYio.loadTextureRegion("menu/gameplay/separate_speed_controls/fast_forward.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        // Kept in a field so renderSingleItem can read the group alpha factor without passing the
        // element along.
        speedControlsElement = (SpeedControlsElement) element;
        GraphicsYio.setBatchAlpha(batch, speedControlsElement.alphaFactor.get());
        for (SceItem item : speedControlsElement.items) {
            renderSingleItem(item);
        }
        // Reset to full opacity so renders that run after this one are not faded.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderSingleItem(SceItem item) {
        GraphicsYio.drawFromCenter(batch, getItemTexture(item), item.position.x, item.position.y, item.radius);
        if (!item.isSelected()) return;
        // The overlay strength follows the selection animation, e.g. a selectionFactor of 0.5
        // gives 0.4 * 0.5 = 0.2.
        GraphicsYio.setBatchAlpha(batch, 0.4 * item.selectionFactor.get());
        GraphicsYio.drawFromCenter(batch, getBlackPixel(), item.position.x, item.position.y, item.touchRadius);
        // Restores the group fade rather than 1, because the loop in renderSecondLayer still has
        // items to draw under that fade.
        GraphicsYio.setBatchAlpha(batch, speedControlsElement.alphaFactor.get());
    }


    private TextureRegion getItemTexture(SceItem item) {
        // Type 1 always shows fast forward, and type 0 is the play/pause toggle; other types fall
        // through to the end.
        switch (item.type) {
            case 1:
                return fastForwardIcon;
            case 0:
                // a stopped game shows the play button, a running one shows pause
                if (menuViewYio.yioGdxGame.gameController.speedManager.getSpeed() == 0) {
                    return playIcon;
                } else {
                    return pauseIcon;
                }
        }
        return null;
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
