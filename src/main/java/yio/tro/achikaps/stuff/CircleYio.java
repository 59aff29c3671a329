/*
 * Mutable circle with a centre, a radius and an angle, built for reuse from an object pool. Each
 * setter returns this so calls can be chained.
 */
package yio.tro.achikaps.stuff;

import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class CircleYio implements ReusableYio{

    public PointYio center;
    public float radius;
    public double angle;


    public CircleYio() {
        // The centre is allocated once here, and set() and setBy() later overwrite it in place.
        center = new PointYio();
        reset();
    }


    public CircleYio(double x, double y, double radius) {
        this();

        set(x, y, radius);
    }


    public CircleYio set(double x, double y, double radius) {
        center.set(x, y);
        setRadius(radius);

        return this;
    }


    public CircleYio setRadius(double radius) {
        // The radius is kept as a float, so a double argument loses precision.
        this.radius = (float) radius;
        return this;
    }


    public CircleYio setAngle(double angle) {
        this.angle = angle;
        return this;
    }


    /**
     * Copies the centre coordinates, the radius and the angle into this circle's own centre
     * object, so the two circles share no state afterwards.
     */
    public CircleYio setBy(CircleYio other) {
        set(other.center.x, other.center.y, other.radius);
        setAngle(other.angle);

        return this;
    }


    @Override
    public String toString() {
        return "[CircleYio: " + center + ", radius=" + radius + "]";
    }


    @Override
    public void reset() {
        radius = 0;
        angle = 0;
    }
}
