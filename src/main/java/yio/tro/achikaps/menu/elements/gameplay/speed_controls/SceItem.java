/*
 * Holds one round button of the speed controls. It stores the button's kind, its centre, its drawn
 * and touch radii, and a selection animation factor. The owning element advances that factor each
 * frame and restarts it on touch.
 */
package yio.tro.achikaps.menu.elements.gameplay.speed_controls;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class SceItem {

    /**
     * Kind codes stored in type; the owning element switches on them when an item is clicked.
     */
    public static final int PLAY_PAUSE = 0;
    public static final int FAST_FORWARD = 1;

    public PointYio position;
    public int type;
    public float radius, touchRadius;
    public FactorYio selectionFactor;


    public SceItem(int type) {
        this.type = type;
        position = new PointYio();
        radius = 0;
        touchRadius = 0;
        selectionFactor = new FactorYio();
    }


    void move() {
        selectionFactor.move();
    }


    public void setRadius(float radius) {
        this.radius = radius;
    }


    public void setTouchRadius(float touchRadius) {
        this.touchRadius = touchRadius;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    /**
     * The hit test is a square with half-side touchRadius, not a circle. With centre (100,100) and
     * touchRadius 10, a touch at (108,108) still counts, though it lies about 11.3 away.
     */
    public boolean isTouched(PointYio touchPoint) {
        if (Math.abs(touchPoint.x - position.x) > touchRadius) return false;
        if (Math.abs(touchPoint.y - position.y) > touchRadius) return false;
        return true;
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }

}
