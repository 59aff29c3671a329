package yio.tro.achikaps.stuff.tabs_engine;

import yio.tro.achikaps.stuff.scroll_engine.ScrollEngineYio;

/**
 * Scroll engine over equal tabs, each as long as the slider, tab i starting at lowLimit + i * length.
 * It is dragged like a scroll engine; once released, a magnet pulls the slider onto a tab: the next
 * one in the direction of a fling, else the nearest. The magnet accelerates by at most the magnet max
 * power per move and brakes so that it stops on the tab (without a max power it jumps there).
 */
public class TabsEngineYio extends ScrollEngineYio {

    static final double FLING_RATIO = 0.01;

    int numberOfTabs;
    int currentTabIndex;
    double magnetMaxPower;


    public TabsEngineYio() {
        numberOfTabs = 1;
        currentTabIndex = 0;
        magnetMaxPower = 0;
    }


    @Override
    public void move() {
        if (touched) {
            moveByDrag();
            // While dragging, the tab follows the nearest one, so a release without a fling or a
            // swipe starts from it.
            currentTabIndex = getNearestTabIndex();
            return;
        }
        moveByMagnet();
    }


    private void moveByMagnet() {
        double delta = getTabPosition(currentTabIndex) - slider.a;
        // Without a max power the magnet jumps straight onto the tab. Within epsilon it snaps
        // there too, so it never creeps forward in ever smaller steps.
        if (magnetMaxPower <= 0 || Math.abs(delta) < getEpsilon()) {
            placeSlider(getTabPosition(currentTabIndex));
            speed = 0;
            return;
        }

        double direction = Math.signum(delta);
        // This is the highest speed from which braking by magnetMaxPower per move still stops on
        // the tab. For example, power 2 and a distance of 100 give sqrt(400) = 20.
        double allowedSpeed = Math.sqrt(2 * magnetMaxPower * Math.abs(delta));
        // This is the speed toward the tab. It is negative while the slider still moves away, and
        // then it accelerates by the power each move.
        double currentSpeed = speed * direction;
        if (currentSpeed >= allowedSpeed) {
            currentSpeed = allowedSpeed;
        } else {
            currentSpeed = Math.min(currentSpeed + magnetMaxPower, allowedSpeed);
        }
        speed = direction * currentSpeed;

        // A step that would reach or pass the tab ends on it instead of overshooting.
        if (Math.abs(speed) >= Math.abs(delta)) {
            placeSlider(getTabPosition(currentTabIndex));
            speed = 0;
            return;
        }
        relocate(speed);
    }


    @Override
    public void onTouchUp() {
        if (!touched) return;
        // The drag speed is kept before the superclass handles the release.
        double flingSpeed = lastDragSpeed;
        super.onTouchUp();
        currentTabIndex = getTabIndexAfterRelease(flingSpeed);
        // The magnet starts from rest and does not carry the fling's speed.
        speed = 0;
    }


    private int getTabIndexAfterRelease(double flingSpeed) {
        double position = getPositionInTabs();
        // A fling is faster than 1% of a tab length per move. It goes to the next tab even before
        // half way: from 2.3, forward gives 3 and backward gives ceil(2.3) - 1 = 2. From exactly
        // 2.0 they give 3 and 1.
        if (flingSpeed > FLING_RATIO * getTabLength()) {
            return limitTabIndex((int) Math.floor(position) + 1);
        }
        if (flingSpeed < -FLING_RATIO * getTabLength()) {
            return limitTabIndex((int) Math.ceil(position) - 1);
        }
        return getNearestTabIndex();
    }


    private double getPositionInTabs() {
        // A zero tab length would divide by zero, so every position then counts as tab 0.
        if (getTabLength() <= 0) return 0;
        return (slider.a - lowLimit) / getTabLength();
    }


    private int getNearestTabIndex() {
        return limitTabIndex((int) Math.round(getPositionInTabs()));
    }


    private int limitTabIndex(int index) {
        return Math.max(0, Math.min(numberOfTabs - 1, index));
    }


    private double getTabLength() {
        return sliderLength;
    }


    private double getTabPosition(int index) {
        return lowLimit + index * getTabLength();
    }


    /**
     * Starts moving delta tabs away from the current one (negative to the left), staying inside the tabs.
     */
    public void swipeTab(int delta) {
        currentTabIndex = limitTabIndex(currentTabIndex + delta);
    }


    public void teleportToTab(int index) {
        currentTabIndex = limitTabIndex(index);
        speed = 0;
        placeSlider(getTabPosition(currentTabIndex));
    }


    @Override
    public void resetToBottom() {
        teleportToTab(0);
    }


    /**
     * The tab the slider is on or is heading to.
     */
    public int getCurrentTabIndex() {
        return currentTabIndex;
    }


    /**
     * True while the slider is past the limits, pulled there or coming back.
     */
    public boolean isInSoftCorrectionMode() {
        return !isInsideLimits();
    }


    public void setNumberOfTabs(int numberOfTabs) {
        // At least one tab is kept, so limitTabIndex never returns -1.
        this.numberOfTabs = Math.max(1, numberOfTabs);
        currentTabIndex = limitTabIndex(currentTabIndex);
    }


    public void setMagnetMaxPower(double magnetMaxPower) {
        this.magnetMaxPower = magnetMaxPower;
    }
}
