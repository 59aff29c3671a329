package yio.tro.achikaps.stuff;

/**
 * Decides once per touch whether a drag goes vertically or horizontally: as soon as the finger is more
 * than 2% of the screen width away from where it went down, the larger of the two offsets wins.
 */
public class DirectionDetector {

    static final double DETECTION_DISTANCE = 0.02;

    PointYio touchDownPoint;
    boolean detected;
    boolean directionVertical;


    public DirectionDetector() {
        touchDownPoint = new PointYio();
        detected = false;
        directionVertical = false;
    }


    public void touchDown(PointYio touchPoint) {
        touchDownPoint.setBy(touchPoint);
        detected = false;
        directionVertical = false;
    }


    public void touchDrag(PointYio touchPoint) {
        // Once decided, the direction holds until the next touchDown.
        if (detected) return;
        // Below 2% of the width, about 21.6 pixels at 1080, no decision is made, so small jitter
        // fixes no direction.
        if (touchDownPoint.distanceTo(touchPoint) < DETECTION_DISTANCE * GraphicsYio.width) return;

        detected = true;
        // Equal offsets count as horizontal.
        directionVertical = Math.abs(touchPoint.y - touchDownPoint.y) > Math.abs(touchPoint.x - touchDownPoint.x);
    }


    public boolean isDetected() {
        return detected;
    }


    public boolean isDirectionVertical() {
        return directionVertical;
    }
}
