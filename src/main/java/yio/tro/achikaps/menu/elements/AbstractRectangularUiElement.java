package yio.tro.achikaps.menu.elements;

import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

/**
 * Base for menu elements that live in one rectangle: it animates viewPosition from position with
 * the appear factor, tracks a touch that starts inside the rectangle and tells a click from a drag.
 * Subclasses fill in the hooks; getAlpha is the factor that their renders fade with.
 */
public abstract class AbstractRectangularUiElement extends InterfaceElement {

    /**
     * The numbers are shared with ButtonYio's animation types, which is why they skip values; keep
     * the two in step.
     */
    public static final int ANIM_UP = 1;
    public static final int ANIM_DOWN = 2;
    public static final int ANIM_FROM_CENTER = 5;
    public static final int ANIM_DOWN_SHORT = 7;
    public static final int ANIM_NONE = 8;

    public MenuControllerYio menuControllerYio;
    public RectangleYio position;
    public RectangleYio viewPosition;
    protected FactorYio appearFactor;
    public PointYio currentTouch;
    protected PointYio lastTouch;
    public boolean touched;
    protected boolean touchable;
    protected ClickDetector clickDetector;
    int animType;


    public AbstractRectangularUiElement(MenuControllerYio menuControllerYio) {
        // Such elements are found by reference, not by id.
        super(-1);
        this.menuControllerYio = menuControllerYio;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        currentTouch = new PointYio();
        lastTouch = new PointYio();
        touched = false;
        touchable = true;
        clickDetector = new ClickDetector();
        // Without a chosen animation the element only fades, which also suits elements that sit
        // inside another one.
        animType = ANIM_NONE;
    }


    @Override
    public void move() {
        appearFactor.move();
        updateViewPosition();
        onMove();
    }


    /**
     * The offsets follow ButtonYio's animations of the same number; at factor 1 viewPosition equals
     * position whatever the type.
     */
    protected void updateViewPosition() {
        float f = appearFactor.get();
        viewPosition.setBy(position);
        switch (animType) {
            // At f = 0 the bottom sits at screen height, just off screen; at f = 1 it is back at
            // position.y.
            case ANIM_UP:
                // Comes from above the top edge of the screen.
                viewPosition.y += (1 - f) * (GraphicsYio.height - position.y);
                break;
            // At f = 0, y = -height, fully below the screen; with y 100, height 50 and f 0.5, y =
            // 25.
            case ANIM_DOWN:
                // Comes from below the bottom edge of the screen.
                viewPosition.y = f * (position.y + position.height) - position.height;
                break;
            case ANIM_FROM_CENTER:
                // Grows from a point at the centre: at f = 0.5 a 200 wide rectangle is 100 wide,
                // inset 50 on each side.
                viewPosition.width = f * position.width;
                viewPosition.height = f * position.height;
                viewPosition.x = position.x + (position.width - viewPosition.width) / 2;
                viewPosition.y = position.y + (position.height - viewPosition.height) / 2;
                break;
            case ANIM_DOWN_SHORT:
                // Starts 0.2 screen widths below its place; with a width of 1000 and f 0.5 it is
                // 100 lower.
                viewPosition.y -= (1 - f) * 0.2f * GraphicsYio.width;
                break;
            // An unknown type is drawn at position, as with none.
            default:
            case ANIM_NONE:
                break;
        }
    }


    protected abstract void onMove();


    /**
     * Types as in ButtonYio: 1 up, 2 down, 5 from center, 7 short slide from below, 8 none.
     */
    public void setAnimation(int animType) {
        this.animType = animType;
        // Recomputed at once, so viewPosition is right even before the next move.
        updateViewPosition();
    }


    public void setPosition(RectangleYio position) {
        this.position.setBy(position);
        // Recomputed at once, so viewPosition is right even before the next move.
        updateViewPosition();
    }


    public float getAlpha() {
        return appearFactor.get();
    }


    @Override
    public void appear() {
        appearFactor.appear(3, 1.3);
        onAppear();
    }


    protected abstract void onAppear();


    @Override
    public void destroy() {
        appearFactor.destroy(1, 2);
        // A touch in progress is dropped, so a click cannot land on a hiding element.
        touched = false;
        onDestroy();
    }


    protected abstract void onDestroy();


    @Override
    public void forceDestroyToEnd() {
        // Skips the fade: the factor is zero at once, so isVisible turns false right away.
        appearFactor.setValues(0, 0);
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!isReadyForTouches()) return false;
        updateCurrentTouch(screenX, screenY);
        // At the start of a touch lastTouch equals currentTouch, so the first drag is measured
        // from the down point.
        lastTouch.setBy(currentTouch);
        // Touches are taken only at factor 1, where viewPosition equals position for every
        // animation type.
        touched = isTouchInsideRectangle(currentTouch, viewPosition);
        // A touch outside leaves touched false, so the drag and up events of that touch are
        // ignored.
        if (!touched) return false;

        clickDetector.onTouchDown(currentTouch);
        onTouchDown();
        return true;
    }


    /**
     * Touches are taken only while the element is fully shown and not on its way out.
     */
    protected boolean isReadyForTouches() {
        if (!touchable) return false;
        if (appearFactor.isInDestroyState()) return false;
        // Any factor below 1, including the middle of appearing, refuses the touch.
        return appearFactor.get() == 1;
    }


    protected abstract void onTouchDown();


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        if (!touched) return false;
        updateCurrentTouch(screenX, screenY);
        clickDetector.onTouchDrag(currentTouch);
        onTouchDrag();
        return true;
    }


    protected abstract void onTouchDrag();


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Only a touch that began inside the rectangle gets here.
        if (!touched) return false;
        updateCurrentTouch(screenX, screenY);
        clickDetector.onTouchUp(currentTouch);
        onTouchUp();
        // onTouchUp runs before onClick, and touched is still true during both.
        if (clickDetector.isClicked()) {
            onClick();
        }
        // Cleared only after both hooks have run.
        touched = false;
        return true;
    }


    protected abstract void onTouchUp();


    protected abstract void onClick();


    private void updateCurrentTouch(int screenX, int screenY) {
        lastTouch.setBy(currentTouch);
        currentTouch.set(screenX, screenY);
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public boolean isVisible() {
        // Counts as visible from the first frame of appearing until it is fully gone.
        return appearFactor.get() > 0;
    }


    @Override
    public boolean isTouchable() {
        return touchable;
    }


    @Override
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }


    @Override
    public boolean isButton() {
        return false;
    }
}
