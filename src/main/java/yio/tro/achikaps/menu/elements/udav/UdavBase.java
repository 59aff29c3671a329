/*
 * A larger module that marks a colour's base, with a radius of 0.075 of screen width.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class UdavBase extends UdavModule {


    public UdavBase(UdavElement udavElement) {
        super(udavElement);

        radius = 0.075f * GraphicsYio.width;
    }


    boolean isTouched(PointYio touchPoint) {
        // The touch zone reaches 1.5 times the radius, so 0.1125 of screen width from the centre.
        return touchPoint.distanceTo(position) < 1.5 * radius;
    }


    @Override
    public void setColor(UdavColor color) {
        this.color = color;
    }
}
