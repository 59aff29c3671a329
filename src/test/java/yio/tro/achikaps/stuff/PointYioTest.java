/*
 * Checks PointYio geometry: angles in radians measured counter-clockwise from the x axis, moving
 * by distance and angle, rotation about the origin, exact and fast distance, and saving to and
 * loading from a NodeYio.
 */
package yio.tro.achikaps.stuff;

import org.junit.Test;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

import static org.junit.Assert.*;

public class PointYioTest {

    private static final double EPS = 1e-4;


    @Test
    public void angleIsCounterClockwiseFromXAxis() {
        PointYio p = new PointYio(1, 1);

        // (1, 5) is straight above (1, 1), giving π/2.
        assertEquals(Math.PI / 2, p.angleTo(new PointYio(1, 5)), EPS);
        // Straight left lies at π or -π, so either sign is accepted.
        assertEquals(Math.PI, Math.abs(p.angleTo(new PointYio(-3, 1))), EPS);
        assertEquals(-Math.PI / 2, p.angleTo(new PointYio(1, -2)), EPS);
    }


    @Test
    public void relocateRadialByDistanceAndAngleReachesTheOtherPoint() {
        PointYio p = new PointYio(2, 3);
        PointYio q = new PointYio(-4, 7);

        // Moving by the distance 2·√13 in the direction of q should land on q within EPS.
        p.relocateRadial(p.distanceTo(q), p.angleTo(q));

        assertEquals(q.x, p.x, EPS);
        assertEquals(q.y, p.y, EPS);
    }


    @Test
    public void rotateTurnsAroundOriginCounterClockwise() {
        PointYio p = new PointYio(2, 0);

        p.rotate(Math.PI / 2);

        assertEquals(0, p.x, EPS);
        assertEquals(2, p.y, EPS);
    }


    @Test
    public void fastDistanceIsNeverBelowRealDistance() {
        PointYio p = new PointYio(0, 0);
        PointYio q = new PointYio(3, -4);

        // A 3-4-5 triangle gives exactly 5.
        assertEquals(5, p.distanceTo(q), EPS);
        assertTrue(p.fastDistanceTo(q) >= p.distanceTo(q));
        assertEquals(0, p.fastDistanceTo(new PointYio(0, 0)), EPS);
    }


    @Test
    public void savedPointLoadsBack() {
        NodeYio<String, String> node = new NodeYio<>("position", null);
        new PointYio(12.5, -3.25).saveTo(node);

        PointYio loaded = new PointYio();
        loaded.loadFrom(node);

        // A delta of 0 demands the saved values come back exactly.
        assertEquals(12.5, loaded.x, 0);
        assertEquals(-3.25, loaded.y, 0);
    }
}
