package yio.tro.achikaps.stuff;

/**
 * Calls onLongTapDetected once when a finger stays down for the delay (in ms, 600 by default) without
 * moving more than 3% of the screen width from where it went down. move() must run every frame.
 */
public abstract class LongTapDetector {

    static final long DEFAULT_DELAY = 600;
    static final double MAX_DISTANCE = 0.03;

    PointYio touchDownPoint;
    long touchDownTime;
    long delay;
    boolean waiting;


    public LongTapDetector() {
        touchDownPoint = new PointYio();
        delay = DEFAULT_DELAY;
        waiting = false;
    }


    public void onTouchDown(PointYio touchPoint) {
        touchDownPoint.setBy(touchPoint);
        touchDownTime = System.currentTimeMillis();
        waiting = true;
    }


    public void onTouchDrag(PointYio touchPoint) {
        if (!waiting) return;
        // Moves of up to 3% of the width are tolerated, 32.4 pixels on a 1080 wide screen. Beyond
        // that, this touch can no longer give a long tap.
        if (touchDownPoint.distanceTo(touchPoint) <= MAX_DISTANCE * GraphicsYio.width) return;

        waiting = false;
    }


    public void onTouchUp(PointYio touchPoint) {
        waiting = false;
    }


    public void move() {
        if (!waiting) return;
        // Fires in the first frame at or after the delay, so it can be up to one frame late.
        if (System.currentTimeMillis() - touchDownTime < delay) return;

        // Cleared before the call, so one touch gives at most one callback.
        waiting = false;
        onLongTapDetected();
    }


    public abstract void onLongTapDetected();


    public void setDelay(long delay) {
        // Also affects a touch already waiting, since move reads delay every frame.
        this.delay = delay;
    }
}
