/*
 * A round on-screen button that holds a colour and an action type and grows in when it appears.
 * appear resets the animation factor to zero and starts it. Each move then advances the factor and
 * sets the drawn radius to the factor times the base radius. Touch tests ignore the drawn size and
 * use a wider fixed radius.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class UdavButton {

    public PointYio position;
    public float radius, touchRadius, viewRadius;
    public UdavActionType actionType;
    public UdavColor color;
    public boolean selected;
    UdavElement udavElement;
    FactorYio appearFactor;


    public UdavButton(UdavElement udavElement) {
        this.udavElement = udavElement;
        appearFactor = new FactorYio();
        position = new PointYio();
        radius = 0.03f * GraphicsYio.width;
        // 1.6 times the radius is 0.048 of screen width, so the touch circle is larger than the
        // drawn circle.
        touchRadius = 1.6f * radius;
        actionType = null;
        color = null;
        selected = false;

        appear();
    }


    public boolean isSelected() {
        return selected;
    }


    /**
     * This toggles rather than sets, so two calls leave the button unselected.
     */
    void select() {
        selected = !selected;
    }


    boolean isTouched(PointYio touchPoint) {
        return position.distanceTo(touchPoint) < touchRadius;
    }


    public void appear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
        viewRadius = 0;
    }


    public void setColor(UdavColor color) {
        this.color = color;
    }


    public void setActionType(UdavActionType actionType) {
        this.actionType = actionType;
    }


    void move() {
        appearFactor.move();

        updateViewRadius();
    }


    private void updateViewRadius() {
        viewRadius = appearFactor.get() * radius;
    }


    public void setPosition(double x, double y) {
        position.set(x, y);
    }
}
