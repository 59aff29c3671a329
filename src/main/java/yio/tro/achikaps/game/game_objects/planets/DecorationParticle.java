/*
 * Places a decorative particle around its base planet using polar coordinates and eases its drawn
 * size towards a target. Each move() recomputes the screen position from the base's view position,
 * nudges viewRadius towards radius, refreshes the drawn angle and advances factorYio.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class DecorationParticle {

    public double viewAngle;
    public double da;
    public double viewRadius;
    boolean needsToUpdateViewRadius;
    double radius;
    public float maxDistance;
    public PointYio speed;
    Planet base;
    public PointYio polarPosition; // x - distance, y - angle
    public FactorYio factorYio;
    public PointYio viewPosition;
    boolean updateViewAngleAllowed;


    public DecorationParticle(Planet base) {
        this.base = base;
        polarPosition = new PointYio();
        speed = new PointYio();
        factorYio = new FactorYio();
        viewPosition = new PointYio();
        needsToUpdateViewRadius = false;
        radius = 0;
        viewRadius = 0;
        updateViewAngleAllowed = true;
        da = 0;
    }


    void move() {
        updateViewPosition();
        updateViewRadius();
        updateViewAngle();
        factorYio.move();
    }


    void updateViewAngle() {
        if (!updateViewAngleAllowed) return;

        // The drawn angle is a quarter turn behind the polar angle, along the tangent of the
        // orbit; setUpdateViewAngleAllowed(false) freezes it.
        viewAngle = polarPosition.y - Math.PI / 2;
    }


    void updateViewRadius() {
        if (!needsToUpdateViewRadius) return;

        // Closes 10% of the gap per move and stops once within 1 unit: going from 0 towards 10 it
        // reads 1, 1.9, 2.71 and so on.
        viewRadius += 0.1f * (radius - viewRadius);

        if (Math.abs(radius - viewRadius) < 1) {
            needsToUpdateViewRadius = false;
        }
    }


    void updateViewPosition() {
        viewPosition.x = (float) (base.viewPosition.x + polarPosition.x * Math.cos(polarPosition.y));
        viewPosition.y = (float) (base.viewPosition.y + polarPosition.x * Math.sin(polarPosition.y));
    }


    public void setRadius(double radius) {
        this.radius = radius;
        needsToUpdateViewRadius = true;
    }


    public void setUpdateViewAngleAllowed(boolean updateViewAngleAllowed) {
        this.updateViewAngleAllowed = updateViewAngleAllowed;
    }


    /**
     * Only a radius grown above zero counts as visible, so a particle stays hidden until
     * setRadius() has started the easing.
     */
    public boolean isVisible() {
        return viewRadius > 0;
    }
}
