/*
 * Lets the player pick up a planet plan with a long tap and drag it. Every touch event updates
 * currentTouch and feeds the LongTapDetector. When the detector fires, the plans in position-map
 * sectors around the touch are gathered, the closest one within reach becomes currentPlan, and
 * selectionFactor animates in. While active, drags move that plan to the finger, and touch up
 * deactivates and fades the factor; move() has to be called each frame so the detector and the
 * factor advance.
 */
package yio.tro.achikaps.game;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.LongTapDetector;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class LongTapManager {

    boolean active;
    PlanetPlan currentPlan;
    LongTapDetector longTapDetector;
    GameController gameController;
    PosMapLooper<LongTapManager> posMapLooper;
    PmSectorIndex pmSectorIndex;
    ArrayList<PlanetPlan> nearbyPlans;
    public PointYio currentTouch;
    public FactorYio selectionFactor;


    public LongTapManager(GameController gameController) {
        this.gameController = gameController;
        active = false;
        resetPlan();
        pmSectorIndex = new PmSectorIndex();
        nearbyPlans = new ArrayList<>();
        currentTouch = new PointYio();
        selectionFactor = new FactorYio();

        initLongTapDetector();
        initPosMapLooper();
    }


    private void initPosMapLooper() {
        // The looper appends every PlanetPlan found in the visited sectors to nearbyPlans and
        // skips other object kinds.
        posMapLooper = new PosMapLooper<LongTapManager>(this, 3) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> touchableObjects) {
                for (PosMapObjectYio posMapObjectYio : touchableObjects) {
                    if (posMapObjectYio instanceof PlanetPlan) {
                        nearbyPlans.add((PlanetPlan) posMapObjectYio);
                    }
                }
            }
        };
    }


    private void updateNearbyPlans() {
        // Cleared first because performAction only appends.
        nearbyPlans.clear();
        PosMapYio posMapYio = gameController.planetsManager.posMapPlans;
        posMapYio.transformCoorToIndex(currentTouch, pmSectorIndex);
        posMapLooper.forNearbySectors(posMapYio, pmSectorIndex);
    }


    private void resetPlan() {
        currentPlan = null;
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                LongTapManager.this.onLongTapDetected();
            }
        };
    }


    public void move() {
        longTapDetector.move();
        selectionFactor.move();
    }


    public void onLongTapDetected() {
        active = true;
        resetPlan();

        updateCurrentPlan();

        // Resetting to zero makes each long tap replay the appear animation from the start.
        selectionFactor.setValues(0, 0);
        selectionFactor.appear(3, 2);
    }


    private void updateCurrentPlan() {
        resetPlan();

        updateNearbyPlans();
        PlanetPlan planetPlan = findClosestPlan();
        if (planetPlan == null) return;

        // A plan is picked only if the touch lies within its radius plus 2% of screen width; for
        // radius 30 on a 1000-wide screen that limit is 50.
        if (planetPlan.position.distanceTo(currentTouch) > planetPlan.getRadius() + GraphicsYio.width * 0.02f) return;
        currentPlan = planetPlan;
    }


    private PlanetPlan findClosestPlan() {
        PlanetPlan desiredObject = null;
        double minDist = 0;
        for (PlanetPlan planetPlan : nearbyPlans) {
            float dist = planetPlan.position.distanceTo(currentTouch);
            // minDist starts at 0 but is ignored until the first plan is taken, since
            // desiredObject is still null then.
            if (desiredObject != null && dist >= minDist) continue;
            minDist = dist;
            desiredObject = planetPlan;
        }
        return desiredObject;
    }


    public void onTouchDown(PointYio touchPoint) {
        // Kept current on every event because the long-tap handler searches around this point.
        currentTouch.setBy(touchPoint);
        longTapDetector.onTouchDown(touchPoint);
    }


    public boolean onTouchDrag(PointYio touchPoint) {
        currentTouch.setBy(touchPoint);
        longTapDetector.onTouchDrag(touchPoint);
        // True is returned only while a plan is being dragged, so the caller can tell the drag was
        // consumed.
        if (!active) return false;
        if (currentPlan == null) return false;

        relocateCurrentPlan();
        return true;
    }


    public PlanetPlan getCurrentPlan() {
        return currentPlan;
    }


    private void relocateCurrentPlan() {
        currentPlan.jumpToPosition(currentTouch);
    }


    public void onTouchUp(PointYio touchPoint) {
        currentTouch.setBy(touchPoint);
        longTapDetector.onTouchUp(touchPoint);
        // Every touch up ends the drag, whether or not a long tap happened; currentPlan stays set
        // until the next long tap resets it.
        deactivate();
    }


    public void deactivate() {
        active = false;
        selectionFactor.destroy(1, 5);
    }
}
