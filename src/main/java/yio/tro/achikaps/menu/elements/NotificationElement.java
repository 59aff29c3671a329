package yio.tro.achikaps.menu.elements;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

/**
 * Short message in a strip at the top of the screen (SceneNotification). It slides in, stays for
 * a while and goes away by itself. It takes no touches, so the back buttons under it still work.
 * It is drawn by RenderNotificationElement on the third layer, above everything else.
 */
public class NotificationElement extends AbstractRectangularUiElement {

    public static final long SHOW_DURATION = 2500; // milliseconds
    public RenderableTextYio title;
    long timeToHide;


    public NotificationElement(MenuControllerYio menuControllerYio) {
        super(menuControllerYio);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        timeToHide = 0;
        // Set after super, which makes every element touchable by default.
        touchable = false;
        setAnimation(ANIM_UP);
        // The strip is 6% of the screen height and spans the full width; a height of 1280 gives a
        // strip 76.8 high.
        float height = 0.06f * GraphicsYio.height;
        setPosition(new RectangleYio(0, GraphicsYio.height - height, GraphicsYio.width, height));
    }


    /**
     * Shows the text as it is (already read from the language file) from now on for
     * SHOW_DURATION; a notification still on screen just takes the new text and time.
     */
    public void show(String message) {
        title.setString(message);
        title.updateMetrics();
        // Measured by the wall clock, so the time on screen is the same at any game speed or while
        // paused.
        timeToHide = System.currentTimeMillis() + SHOW_DURATION;
        // A notification that is hiding or already gone slides in again; one still appearing keeps
        // going.
        if (appearFactor.isInAppearState() && appearFactor.get() > 0) return;
        appear();
    }


    @Override
    protected void onMove() {
        title.centerHorizontal(viewPosition);
        title.centerVertical(viewPosition);
        title.updateBounds();
        checkToHide();
    }


    private void checkToHide() {
        // Only while appearing, so destroy is called once and not on every frame after the
        // deadline.
        if (!appearFactor.isInAppearState()) return;
        if (System.currentTimeMillis() < timeToHide) return;
        destroy();
    }


    @Override
    protected void onAppear() {

    }


    @Override
    protected void onDestroy() {

    }


    @Override
    protected void onTouchDown() {

    }


    @Override
    protected void onTouchDrag() {

    }


    @Override
    protected void onTouchUp() {

    }


    @Override
    protected void onClick() {

    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderNotificationElement;
    }
}
