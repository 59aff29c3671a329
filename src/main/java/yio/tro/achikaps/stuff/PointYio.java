package yio.tro.achikaps.stuff;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Mutable 2D point with float coordinates. Angles are in radians, counter-clockwise from the x axis,
 * so angleTo and relocateRadial agree: p.relocateRadial(p.distanceTo(q), p.angleTo(q)) brings p to q.
 */
public class PointYio {

    public float x, y;


    public PointYio() {
        reset();
    }


    public PointYio(double x, double y) {
        set(x, y);
    }


    public void reset() {
        x = 0;
        y = 0;
    }


    public PointYio set(double x, double y) {
        this.x = (float) x;
        this.y = (float) y;
        return this;
    }


    public PointYio setBy(PointYio pointYio) {
        x = pointYio.x;
        y = pointYio.y;
        return this;
    }


    public PointYio add(PointYio pointYio) {
        x += pointYio.x;
        y += pointYio.y;
        return this;
    }


    /**
     * Moves the point by the distance in the direction of the angle (backward when the distance is negative).
     */
    public PointYio relocateRadial(double distance, double angle) {
        // For example, distance 2 at angle PI moves x by -2.
        x += distance * Math.cos(angle);
        y += distance * Math.sin(angle);
        return this;
    }


    /**
     * Rotates the point around the origin (0, 0) by the angle.
     */
    public PointYio rotate(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newX = x * cos - y * sin;
        double newY = x * sin + y * cos;
        // newX and newY come from the old x and y before set overwrites them. Rotating (1, 0) by
        // PI/2 gives about (0, 1).
        return set(newX, newY);
    }


    public float distanceTo(PointYio pointYio) {
        double dx = pointYio.x - x;
        double dy = pointYio.y - y;
        // Computed in double and only cast to float at the end.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Cheap estimate for comparisons: the Manhattan distance |dx| + |dy|, never less than the real distance
     * and at most sqrt(2) times it.
     */
    public float fastDistanceTo(PointYio pointYio) {
        // For an offset of (3, 4) this gives 7, against a true distance of 5.
        return Math.abs(pointYio.x - x) + Math.abs(pointYio.y - y);
    }


    /**
     * Direction from this point to the other one, in [-PI, PI].
     */
    public double angleTo(PointYio pointYio) {
        // atan2 takes y first. Two equal points give 0.
        return Math.atan2(pointYio.y - y, pointYio.x - x);
    }


    public void saveTo(NodeYio<String, String> node) {
        // The keys "x" and "y" must match the ones loadFrom reads.
        node.addChild("x", x);
        node.addChild("y", y);
    }


    public void loadFrom(NodeYio<String, String> node) {
        x = node.getChild("x").getFloatValue();
        y = node.getChild("y").getFloatValue();
    }


    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
