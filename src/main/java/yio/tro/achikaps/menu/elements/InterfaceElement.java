/*
 * Abstract base for menu elements that the menu controller moves, draws and feeds touches to. Each
 * element keeps an integer id and reports its appearance factor, screen rectangle, renderer and
 * touch flags, while subclasses supply the animation step and touch handling. Wheel scrolling,
 * artificial presses, forced destruction and pause/resume are optional hooks with empty or false
 * defaults. Static helpers test whether a point lies inside a rectangle, optionally widened by
 * margins.
 */
package yio.tro.achikaps.menu.elements;

import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public abstract class InterfaceElement {


    /**
     * Animation type and speed handed to FactorYio by subclasses, for example
     * LevelSelector.destroy and LevelSelector.appear.
     */
    public static final double DES_SPEED = 2;
    public static final int DES_TYPE = 2;
    public static final int SPAWN_TYPE = 2;
    public static final double SPAWN_SPEED = 2;

    public int id;

    public InterfaceElement(int id) {
        this.id = id;
    }

    public abstract void move();

    public abstract boolean checkToPerformAction();

    public abstract FactorYio getFactor();

    public abstract RectangleYio getPosition();

    public abstract boolean isButton();

    public abstract boolean isTouchable();

    public abstract boolean isVisible();

    public abstract MenuRender getRenderSystem();

    public abstract void destroy();

    public abstract void appear();

    public abstract boolean touchDown(int screenX, int screenY, int pointer, int button);

    public abstract boolean touchDrag(int screenX, int screenY, int pointer);

    public abstract boolean touchUp(int screenX, int screenY, int pointer, int button);

    public abstract void setTouchable(boolean touchable);

    public void forceDestroyToEnd() {

    }

    /**
     * Returns false by default, meaning the scroll was not handled; LevelSelector overrides it and
     * always returns true.
     */
    public boolean onMouseWheelScrolled(int amount) {
        return false;
    }

    public void pressArtificially() {

    }

    /**
     * Each overload unpacks its arguments and forwards to the eight-argument version, so all of
     * them share one rule.
     */
    public static boolean isTouchInsideRectangle(PointYio touchPoint, RectangleYio rectangleYio) {
        float x = touchPoint.x;
        float y = touchPoint.y;

        return isTouchInsideRectangle(x, y, rectangleYio);
    }

    public static boolean isTouchInsideRectangle(float x, float y, RectangleYio rectangleYio) {

        return isTouchInsideRectangle(x, y, rectangleYio.x, rectangleYio.y, rectangleYio.width, rectangleYio.height);
    }

    public static boolean isTouchInsideRectangle(float x, float y, RectangleYio rectangleYio, float horOffset, float verOffset) {

        return isTouchInsideRectangle(x, y, rectangleYio.x, rectangleYio.y, rectangleYio.width, rectangleYio.height, horOffset, verOffset);
    }

    public static boolean isTouchInsideRectangle(float x, float y, float rx, float ry, float width, float height) {

        return isTouchInsideRectangle(x, y, rx, ry, width, height, 0, 0);
    }

    /**
     * Edges count as inside, and the offsets widen the rectangle on both sides. Example: rx 10,
     * width 20, horOffset 5 accepts x from 5 to 35 inclusive; a negative offset shrinks the area
     * instead.
     */
    public static boolean isTouchInsideRectangle(float x, float y, float rx, float ry, float width, float height, float horOffset, float verOffset) {

        if(x < (rx - horOffset)) return false;

        if(x > (rx + width + horOffset)) return false;

        if(y < (ry - verOffset)) return false;

        if(y > (ry + height + verOffset)) return false;

        return true;
    }

    /**
     * Yields only the simple class name, e.g. "LevelSelector".
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public void onPause() {

    }

    public void onResume() {

    }
}
