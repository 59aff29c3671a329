/*
 * Tracks a drag gesture that aims outward from a colour's base. Touch down, drag and up each store
 * the finger point and recompute the target. The drag only becomes active after the finger moves
 * more than a tenth of screen width from where it went down. Releasing while active marks the
 * gesture detected. While active, move eases a drawn target point a tenth of the way toward the
 * real target each call.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class UdavDragDetector {

    UdavElement udavElement;
    boolean detected, active;
    public PointYio touchDownPoint, currentPoint, targetPoint, viewTargetPoint;
    public float thickness, targetRadius;
    public UdavColor color;


    public UdavDragDetector(UdavElement udavElement) {
        this.udavElement = udavElement;
        color = null;
        touchDownPoint = new PointYio();
        targetPoint = new PointYio();
        currentPoint = new PointYio();
        viewTargetPoint = new PointYio();
        detected = false;
        active = false;
        targetRadius = 0.06f * GraphicsYio.width;
        thickness = targetRadius / 4;
    }


    void move() {
        if (!active) return;
        viewTargetPoint.x += 0.1 * (targetPoint.x - viewTargetPoint.x);
        viewTargetPoint.y += 0.1 * (targetPoint.y - viewTargetPoint.y);
    }


    /**
     * The target lies on the ray from the base through the finger, at three times the finger's
     * distance: a finger 50 units right of the base puts it 150 units right. Color must already be
     * set so getBase can supply the centre.
     */
    void updateTargetPoint() {
        PointYio center = udavElement.getBase(color).position;
        float d = center.distanceTo(currentPoint);
        double a = center.angleTo(currentPoint);
        targetPoint.setBy(center);
        targetPoint.relocateRadial(3 * d, a);
    }


    void onTouchDown(PointYio touchPoint) {
        // Clearing both flags stops a detection from an earlier gesture from carrying into this
        // one.
        detected = false;
        active = false;
        touchDownPoint.setBy(touchPoint);
        currentPoint.setBy(touchPoint);
        updateTargetPoint();
    }


    void onTouchDrag(PointYio touchPoint) {
        currentPoint.setBy(touchPoint);
        checkToActivate();
        updateTargetPoint();
    }


    private void checkToActivate() {
        if (active) return;

        if (touchDownPoint.distanceTo(currentPoint) > 0.1f * GraphicsYio.width) {
            active = true;
            // The drawn target starts at the base, so it visibly slides outward from there.
            viewTargetPoint.setBy(udavElement.getBase(color).position);
        }
    }


    void onTouchUp(PointYio touchPoint) {
        currentPoint.setBy(touchPoint);
        updateTargetPoint();

        if (active) {
            detected = true;
        }

        active = false;
    }


    public boolean isActive() {
        return active;
    }


    boolean isDetected() {
        return detected;
    }


    public void setColor(UdavColor color) {
        this.color = color;
    }
}
