/*
 * A placed node that drifts until it sits at a suitable gap from the closest same-coloured module,
 * then plants. In magnet mode, each move pulls it toward that neighbour when it is farther than
 * four own radii plus the neighbour's radius. It pushes it away when it is within two own radii
 * plus that radius, and plants once the gap lies between the two. Otherwise a countdown from 180
 * moves runs down, after which isReadyToDie turns true. The drawn position eases toward the real
 * one every move, and planting or killing reports back to the element.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class UdavModule {

    public PointYio position, viewPosition;
    public float radius;
    public UdavColor color;
    public UdavActionType actionType;
    UdavElement udavElement;
    public boolean magnetMode, alive;
    int initialDieCounter;
    private RectangleYio pz;


    public UdavModule(UdavElement udavElement) {
        this.udavElement = udavElement;
        actionType = null;
        color = null;
        position = new PointYio();
        viewPosition = new PointYio();
        magnetMode = true;
        alive = true;
        radius = 0.02f * GraphicsYio.width;
        initialDieCounter = 180;
    }


    /**
     * Clamps the centre so the whole circle stays inside the element's play zone, checking each
     * side in turn.
     */
    public void limitByPlayZone() {
        pz = udavElement.playZone;
        if (position.x - radius < pz.x) {
            position.x = pz.x + radius;
        }
        if (position.x + radius > pz.x + pz.width) {
            position.x = pz.x + pz.width - radius;
        }
        if (position.y - radius < pz.y) {
            position.y = pz.y + radius;
        }
        if (position.y + radius > pz.y + pz.height) {
            position.y = pz.y + pz.height - radius;
        }
    }


    void move() {
        updateViewPosition();
        checkForMagnetMode();
    }


    private void checkForMagnetMode() {
        if (!magnetMode) return;

        pullCloser();
        pushAway();

        // Example with radius 10 and a neighbour of radius 20: the allowed gap runs from 40 to 60,
        // so at a distance of 50 the module plants.
        if (isReadyToPlant()) {
            plant();
        } else {
            moveInitialDieCount();
        }
    }


    private void moveInitialDieCount() {
        if (initialDieCounter > 0) {
            initialDieCounter--;
        }
    }


    boolean isReadyToDie() {
        return initialDieCounter == 0 && magnetMode;
    }


    void kill() {
        alive = false;
        udavElement.onModuleDeath(this);
    }


    void plant() {
        magnetMode = false;
        udavElement.onModulePlanted(this);
    }


    boolean isReadyToPlant() {
        // This depends on findClosestModule returning a module for this colour, since the result
        // is used directly.
        UdavModule target = udavElement.findClosestModule(color, position);

        if (position.distanceTo(target.position) < getMinDelta(target)) return false;
        if (position.distanceTo(target.position) > getMaxDelta(target)) return false;

        return true;
    }


    private float getMaxDelta(UdavModule target) {
        return 4 * radius + target.radius;
    }


    private float getMinDelta(UdavModule target) {
        return 2 * radius + target.radius;
    }


    private void pushAway() {
        UdavModule target = udavElement.findClosestModule(color, position);
        if (position.distanceTo(target.position) > getMinDelta(target)) return;
        double a = target.position.angleTo(position);
        // Steps 0.001 of screen width per move, straight away from the neighbour, then clamps back
        // into the zone.
        position.relocateRadial(0.001 * GraphicsYio.width, a);
        limitByPlayZone();
    }


    private void pullCloser() {
        UdavModule target = udavElement.findClosestModule(color, position);
        if (position.distanceTo(target.position) < getMaxDelta(target)) return;
        double a = position.angleTo(target.position);
        position.relocateRadial(0.001 * GraphicsYio.width, a);
        limitByPlayZone();
    }


    public boolean inMagnetMode() {
        return magnetMode;
    }


    /**
     * Moves the drawn position a tenth of the remaining gap each call, so it lags behind and eases
     * in.
     */
    private void updateViewPosition() {
        viewPosition.x += 0.1 * (position.x - viewPosition.x);
        viewPosition.y += 0.1 * (position.y - viewPosition.y);
    }


    public void setActionType(UdavActionType actionType) {
        this.actionType = actionType;
    }


    public void setColor(UdavColor color) {
        this.color = color;
    }
}
