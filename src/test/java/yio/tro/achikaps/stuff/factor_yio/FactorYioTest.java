/*
 * Exercises an animated factor that heads toward 1 on appear and toward 0 on destroy, advancing
 * one step per move() call. The first argument of appear and destroy selects the motion type and
 * the second sets the speed. Each test drives the factor with move() until it reports no more
 * movement, then checks the end value, the state flags and the gravity sign.
 */
package yio.tro.achikaps.stuff.factor_yio;

import org.junit.Test;

import static org.junit.Assert.*;

public class FactorYioTest {

    /**
     * These are the motion types passed as the first argument to appear and destroy in the loop
     * tests; only these five are covered.
     */
    private static final int[] TYPES = {0, 1, 2, 3, 6};


    /**
     * Calls move() until it returns false and counts the steps. The assertion fails the test after
     * 10000 steps, so a factor that never settles cannot hang the run.
     */
    private static int moveUntilStill(FactorYio factor) {
        int moves = 0;
        while (factor.move()) {
            moves++;
            assertTrue("does not settle", moves < 10000);
        }
        return moves;
    }


    @Test
    public void appearEndsExactlyAtOneAndThenStaysStill() {
        for (int type : TYPES) {
            FactorYio factor = new FactorYio();
            factor.appear(type, 1);
            moveUntilStill(factor);

            // A tolerance of 0 demands exactly 1, not merely a nearby value, for every type.
            assertEquals("type " + type, 1f, factor.get(), 0);
            assertFalse(factor.hasToMove());
            assertFalse(factor.move());
            assertTrue(factor.isInAppearState());
        }
    }


    @Test
    public void destroyEndsExactlyAtZero() {
        for (int type : TYPES) {
            FactorYio factor = new FactorYio();
            factor.setValues(1, 0);
            factor.destroy(type, 1);
            moveUntilStill(factor);

            assertEquals("type " + type, 0f, factor.get(), 0);
            assertTrue(factor.isInDestroyState());
            // After destroy settles, gravity must still be negative.
            assertTrue(factor.getGravity() < 0);
        }
    }


    @Test
    public void linearTypeStepsBySpeedTimesBaseStep() {
        FactorYio factor = new FactorYio();
        factor.appear(0, 2);
        factor.move();
        factor.move();

        // Starting from a new factor, two moves at speed 2 must give 2 × 2 × LINEAR_STEP, so each
        // linear step adds speed times LINEAR_STEP.
        assertEquals(2 * 2 * FactorYio.LINEAR_STEP, factor.get(), 1e-6);
    }


    @Test
    public void higherSpeedArrivesSooner() {
        FactorYio slow = new FactorYio();
        FactorYio fast = new FactorYio();
        slow.appear(3, 1);
        fast.appear(3, 2);

        assertTrue(moveUntilStill(fast) < moveUntilStill(slow));
    }


    @Test
    public void keptDyDelaysTheTurn() {
        FactorYio factor = new FactorYio();
        // The factor starts at 0.5 with a downward dy of -0.05. appear keeps that dy, so after one
        // move the value must still be below 0.5 instead of rising toward 1.
        factor.setValues(0.5, -0.05);
        factor.appear(1, 1);
        factor.move();

        assertTrue(factor.get() < 0.5f);
    }


    @Test
    public void stopEndsTheAnimation() {
        FactorYio factor = new FactorYio();
        factor.appear(3, 1);
        factor.move();
        float value = factor.get();
        // Calling stop() after one step must freeze the value reached so far and clear both the
        // appear state and the gravity.
        factor.stop();

        assertFalse(factor.move());
        assertEquals(value, factor.get(), 0);
        assertFalse(factor.isInAppearState());
        assertEquals(0, factor.getGravity(), 0);
    }
}
