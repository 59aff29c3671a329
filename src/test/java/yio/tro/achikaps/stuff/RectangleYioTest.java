/*
 * Checks RectangleYio: growing by a negative amount moves every side inward around the same
 * centre, a point on an edge counts as inside, and a circle turns into its bounding square.
 */
package yio.tro.achikaps.stuff;

import org.junit.Test;

import static org.junit.Assert.*;

public class RectangleYioTest {

    private static final double EPS = 1e-5;


    @Test
    public void negativeIncreaseShrinksEverySideAroundTheSameCenter() {
        RectangleYio r = new RectangleYio(0.05, 0.1, 0.9, 0.65);

        // Each side moves in by 0.01, so x 0.05 becomes 0.06 and width 0.9 becomes 0.88.
        r.increase(-0.01);

        assertEquals(0.06, r.x, EPS);
        assertEquals(0.11, r.y, EPS);
        assertEquals(0.88, r.width, EPS);
        assertEquals(0.63, r.height, EPS);
    }


    @Test
    public void pointInsideCountsEdgesAndExcludesOutside() {
        RectangleYio r = new RectangleYio(10, 20, 30, 40);

        // Centre, far corner (40, 60) and near corner (10, 20) are inside; one unit past the right
        // or bottom edge is not.
        assertTrue(r.isPointInside(new PointYio(25, 40)));
        assertTrue(r.isPointInside(new PointYio(40, 60)));
        assertTrue(r.isPointInside(new PointYio(10, 20)));
        assertFalse(r.isPointInside(new PointYio(41, 40)));
        assertFalse(r.isPointInside(new PointYio(25, 19)));
    }


    @Test
    public void circleGivesItsBoundingSquare() {
        RectangleYio r = new RectangleYio();

        // Centre (5, 7) and radius 2 give corner (3, 5) and side 4.
        r.setBy(new CircleYio(5, 7, 2));

        assertEquals(3, r.x, EPS);
        assertEquals(5, r.y, EPS);
        assertEquals(4, r.width, EPS);
        assertEquals(4, r.height, EPS);
    }
}
