/*
 * Implements a pointing marker that highlights one element and blocks touches away from it.
 * targetAt computes a focus point from the element's centre, moved by one radius along the reverse
 * of the angle from the screen centre, and starts the appear animation. move grows viewRadius with
 * the appear factor and hides the marker when the factor falls back to 0. touchDown consumes
 * touches farther than five radii from the focus and, for nearer ones, starts hiding and lets them
 * through.
 */
package yio.tro.achikaps.menu.elements;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ForefingerMenu extends InterfaceElement {

    FactorYio appearFactor;
    double radius, viewRadius;
    boolean visible;
    PointYio focusPoint;
    InterfaceElement targetElement;
    double viewAngle;
    double touchRadius;


    public ForefingerMenu(int id) {
        super(id);
        targetElement = null;
        appearFactor = new FactorYio();
        radius = 0;
        visible = false;
        focusPoint = new PointYio();
    }


    @Override
    public void move() {
        if (!visible) return;

        // viewRadius is computed before the factor moves, so it trails the factor by one frame.
        viewRadius = appearFactor.get()*radius;
        if (appearFactor.move()){
            if (appearFactor.get() == 0){
                visible = false;
            }
        }
    }


    public void targetAt(InterfaceElement element) {
        targetElement = element;
        focusPoint.x = element.getPosition().x + (float)0.5*element.getPosition().width;
        focusPoint.y = element.getPosition().y + (float)0.5*element.getPosition().height;
        // Radius is 5% of screen width and the touch zone five times that; on a 720-pixel width
        // these are 36 and 180.
        radius = 0.05f*GraphicsYio.width;
        touchRadius = 5*radius;
        // The angle runs from the screen centre to the target; adding PI in the next step offsets
        // the focus along the opposite direction.
        viewAngle = Yio.angle(GraphicsYio.width/2f, GraphicsYio.height/2f, focusPoint.x, focusPoint.y);
        focusPoint.relocateRadial(radius, viewAngle + Math.PI);
        appear();
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public void destroy() {
        // The factor's speed is reset to 0 before it starts going down.
        appearFactor.setDy(0);
        appearFactor.destroy(1, 3);
    }


    @Override
    public void appear() {
        visible = true;
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
    }


    @Override
    public boolean isVisible() {
        return visible;
    }


    @Override
    public RectangleYio getPosition() {
        return null;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Returning true swallows touches outside the circle, so only the area around the focus
        // reaches elements below.
        if (Yio.distance(focusPoint.x, focusPoint.y, screenX, screenY) > touchRadius){
            return true;
        }

        destroy();
        return false;
    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    /**
     * Always reports touchable, and setTouchable below ignores its argument.
     */
    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderForefingerMenu;
    }


    public PointYio getFocusPoint() {
        return focusPoint;
    }


    public float getViewRadius() {
        return (float)viewRadius;
    }


    public double getViewAngle() {
        return viewAngle;
    }

}
