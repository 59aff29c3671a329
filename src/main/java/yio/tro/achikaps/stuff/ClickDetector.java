package yio.tro.achikaps.stuff;

/**
 * Tells whether a touch was a click: released within CLICK_DELAY ms of going down, and never more than
 * 5% of the screen width away from where it went down.
 */
public class ClickDetector {

    static final long CLICK_DELAY = 300;
    static final double MAX_DISTANCE = 0.05;

    PointYio touchDownPoint;
    long touchDownTime;
    double maxDistance;
    boolean clicked;


    public ClickDetector() {
        touchDownPoint = new PointYio();
        touchDownTime = 0;
        maxDistance = 0;
        clicked = false;
    }


    public void onTouchDown(PointYio touchPoint) {
        touchDownPoint.setBy(touchPoint);
        touchDownTime = System.currentTimeMillis();
        // Reset so the new touch is not judged by the previous touch's distance.
        maxDistance = 0;
        clicked = false;
    }


    public void onTouchDrag(PointYio touchPoint) {
        updateMaxDistance(touchPoint);
    }


    public void onTouchUp(PointYio touchPoint) {
        // The up point counts as well, so a quick jump with no drag events still fails.
        updateMaxDistance(touchPoint);
        // For example, on a 1080 pixel wide screen the touch may wander at most 54 pixels, and up
        // must come within 300 ms of down.
        clicked = System.currentTimeMillis() - touchDownTime <= CLICK_DELAY
                && maxDistance <= MAX_DISTANCE * GraphicsYio.width;
    }


    private void updateMaxDistance(PointYio touchPoint) {
        maxDistance = Math.max(maxDistance, touchDownPoint.distanceTo(touchPoint));
    }


    /**
     * Result of the last touch up; false again from the next touch down.
     */
    public boolean isClicked() {
        return clicked;
    }
}
