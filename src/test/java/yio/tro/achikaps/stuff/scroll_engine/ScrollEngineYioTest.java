/*
 * Tests a scroll engine whose slider, the span a..b, moves inside the limits 0..500. While
 * touched, the slider may overshoot by a soft offset, and after release it is pulled back inside.
 * After a fling it keeps gliding under friction.
 */
package yio.tro.achikaps.stuff.scroll_engine;

import org.junit.Test;

import static org.junit.Assert.*;

public class ScrollEngineYioTest {

    /**
     * Every test shares this setup: a 100-long slider at 0..100, limits 0..500, friction 0.05 and
     * a soft overshoot of 20.
     */
    private static ScrollEngineYio makeEngine() {
        ScrollEngineYio engine = new ScrollEngineYio();
        engine.setSlider(0, 100);
        engine.setLimits(0, 500);
        engine.setFriction(0.05);
        engine.setSoftLimitOffset(20);
        return engine;
    }


    /**
     * Sets the speed to delta before each of the given number of move calls.
     */
    private static void drag(ScrollEngineYio engine, double delta, int times) {
        for (int i = 0; i < times; i++) {
            engine.setSpeed(delta);
            engine.move();
        }
    }


    private static void moveMany(ScrollEngineYio engine) {
        for (int i = 0; i < 1000; i++) {
            engine.move();
        }
    }


    @Test
    public void dragStopsAtSoftLimitOffset() {
        ScrollEngineYio engine = makeEngine();
        engine.onTouchDown();
        drag(engine, -30, 5);

        // Five drags of -30 would reach -150, but a stops at -20, the soft offset below limit 0. b
        // follows to 80 because the slider keeps its length of 100.
        assertEquals(-20, engine.getSlider().a, 1e-9);
        assertEquals(80, engine.getSlider().b, 1e-9);
    }


    @Test
    public void releasedPastLimitComesBackInside() {
        ScrollEngineYio engine = makeEngine();
        engine.onTouchDown();
        // Twenty drags of +30 push b well past 500, so isOverTop must be true before release.
        drag(engine, 30, 20);
        assertTrue(engine.isOverTop());

        engine.onTouchUp();
        moveMany(engine);

        // After release and 1000 moves, b must settle back at the upper limit of 500.
        assertEquals(500, engine.getSlider().b, 1e-6);
        assertFalse(engine.isOverTop());
    }


    @Test
    public void flingKeepsGoingAfterReleaseAndStopsInsideLimits() {
        ScrollEngineYio engine = makeEngine();
        engine.onTouchDown();
        drag(engine, 10, 3);
        engine.onTouchUp();
        engine.move();
        // Three drags of 10 take a from 0 to 30. The first move after release adds another 10,
        // giving 40, so the speed survives onTouchUp.
        assertEquals(40, engine.getSlider().a, 1e-9);

        moveMany(engine);
        double a = engine.getSlider().a;
        // The bound 400 is the upper limit of 500 minus the slider length of 100.
        assertTrue(a > 40 && a <= 400);
    }


    @Test
    public void hardCorrectionPutsSliderInsideAtOnce() {
        ScrollEngineYio engine = makeEngine();
        // An impulse of -15 pushes a below 0, and hardCorrection must return it to 0 without any
        // further moves.
        engine.giveImpulse(-15);
        engine.move();
        engine.hardCorrection();

        assertEquals(0, engine.getSlider().a, 1e-9);
    }


    @Test
    public void shortContentRestsAtBottom() {
        ScrollEngineYio engine = makeEngine();
        // Limits 0..60 are shorter than the 100-long slider. After resetToTop, a must be 0 and
        // isOverTop must be false.
        engine.setLimits(0, 60);
        engine.resetToTop();

        assertEquals(0, engine.getSlider().a, 1e-9);
        assertFalse(engine.isOverTop());
    }
}
