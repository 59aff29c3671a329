package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.NotificationElement;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Draws a notification: a strip with shadow, background and border, and its message on top, all
 * faded with the element.
 */
public class RenderNotificationElement extends MenuRender {

    private NotificationElement notificationElement;
    private TextureRegion backgroundTexture;
    private float alpha;


    @Override
    public void loadTextures() {
        // Background texture of the notification strip.
        backgroundTexture = GraphicsYio.loadTextureRegion("pixels/save_slot_bg.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    /**
     * Third layer, so the notification stays above every other element.
     */
    @Override
    public void renderThirdLayer(InterfaceElement element) {
        notificationElement = (NotificationElement) element;
        // One renderer serves every notification, so these fields are set again on each call.
        alpha = notificationElement.getAlpha();

        // The shadow is drawn here too, since the first and second layers are left empty.
        renderShadow(batch, notificationElement.viewPosition, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, notificationElement.viewPosition);
        GraphicsYio.renderBorder(batch, getBlackPixel(), notificationElement.viewPosition);
        // The message gets its alpha as an argument, so it fades along with the strip.
        GraphicsYio.renderTextOptimized(batch, getBlackPixel(), notificationElement.title, alpha);
        // The batch is shared, so alpha goes back to 1 for later renders.
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
