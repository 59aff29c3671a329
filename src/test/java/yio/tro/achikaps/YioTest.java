/*
 * Unit tests for the static helpers of Yio: the shortest distance between angles, the angle from
 * one point to another, rounding to a number of digits, turning a frame count into a clock string,
 * the whole-number check, and adding to or removing from a list by iterator. Each test calls Yio
 * directly and shares no state but the tolerance.
 */
package yio.tro.achikaps;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

public class YioTest {

    /**
     * Tolerance for the double results, since sums and differences of Math.PI are not exact in
     * floating point.
     */
    private static final double EPS = 1e-9;


    @Test
    public void distanceBetweenAnglesTakesTheShortWayAcrossTurns() {
        // 0.1 and 2π−0.1 lie 2π−0.2 apart by plain subtraction, but only 0.2 apart across the
        // turn, and the shorter way is expected.
        assertEquals(0.2, Yio.distanceBetweenAngles(0.1, 2 * Math.PI - 0.1), EPS);
        // −6π+1 is the angle 1 moved back three whole turns, so its distance to 0.5 is 0.5.
        assertEquals(0.5, Yio.distanceBetweenAngles(-6 * Math.PI + 1, 0.5), EPS);
        // 3π is π plus one whole turn, so π is expected: the largest a distance can be.
        assertEquals(Math.PI, Yio.distanceBetweenAngles(0, 3 * Math.PI), EPS);
    }


    @Test
    public void angleGoesFromFirstPointToSecond() {
        assertEquals(Math.PI / 2, Yio.angle(1, 1, 1, 4), EPS);
        // Swapping the two points flips the sign, so the order of the arguments matters.
        assertEquals(-Math.PI / 2, Yio.angle(1, 4, 1, 1), EPS);
    }


    @Test
    public void roundUpKeepsGivenDigits() {
        assertEquals(25.3, Yio.roundUp(25.26, 1), EPS);
        assertEquals(12.35, Yio.roundUp(12.3456, 2), EPS);
        assertEquals(-1.3, Yio.roundUp(-1.26, 1), EPS);
    }


    @Test
    public void convertTimeReadsSixtyFramesPerSecond() {
        // At 60 frames a second, 59 frames is under a second and shows 0:00; 65 seconds is 1:05;
        // 3661 seconds is 1 h 1 min 1 s, and only then does an hours field appear.
        assertEquals("0:00", Yio.convertTime(59));
        assertEquals("1:05", Yio.convertTime(60 * 65));
        assertEquals("1:01:01", Yio.convertTime(60 * 3661));
    }


    @Test
    public void isNumericAcceptsOnlyWholeNumbers() {
        assertTrue(Yio.isNumeric("41"));
        assertTrue(Yio.isNumeric("-7"));
        assertFalse(Yio.isNumeric("1.5"));
        // An empty string and a lone minus sign are both rejected, although "-7" is accepted.
        assertFalse(Yio.isNumeric(""));
        assertFalse(Yio.isNumeric("-"));
    }


    @Test
    public void addByIteratorInsertsAtFrontAndAddToEndAppends() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));

        Yio.addByIterator(list, "front");
        Yio.addToEndByIterator(list, "end");

        assertEquals(Arrays.asList("front", "a", "b", "end"), list);
    }


    @Test
    public void removeByIteratorRemovesOnlyThatInstance() {
        // new String gives an object that is equal to "x" but not the same object. The second
        // removal returning false and the literal staying in the list show that removal goes by
        // identity.
        String twin = new String("x");
        ArrayList<String> list = new ArrayList<>(Arrays.asList("x", twin));

        assertTrue(Yio.removeByIterator(list, twin));
        assertFalse(Yio.removeByIterator(list, twin));

        assertEquals(1, list.size());
        assertNotSame(twin, list.get(0));
    }
}
