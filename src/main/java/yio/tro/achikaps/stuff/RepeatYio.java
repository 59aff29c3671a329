package yio.tro.achikaps.stuff;

import yio.tro.achikaps.RefreshRateDetector;

/**
 * Calls performAction once every frequency calls of move(). The count down starts at the frequency unless
 * given, so the first action comes after a full period. Each move counts as the refresh-rate multiplier
 * (so the period stays the same in time on faster screens) unless setIgnoreRefreshRate(true).
 */
public abstract class RepeatYio<ProviderClass> {

    protected ProviderClass parent;
    int frequency;
    double countDown;
    boolean ignoreRefreshRate;


    public RepeatYio(ProviderClass parent, int frequency) {
        this(parent, frequency, frequency);
    }


    public RepeatYio(ProviderClass parent, int frequency, int countDown) {
        this.parent = parent;
        this.frequency = frequency;
        this.countDown = countDown;
        ignoreRefreshRate = false;
    }


    public void move() {
        move(1);
    }


    /**
     * Counts this call as multiplier moves, e.g. the game speed.
     */
    public void move(int multiplier) {
        // The step is the multiplier times the refresh-rate factor. Frequency 10 with a factor of
        // 0.5 fires on every 20th move().
        countDown -= multiplier * getStepMultiplier();
        // Fires once the count down reaches 0 or below. Any overshoot is dropped, not carried into
        // the next period.
        if (countDown > 0) return;

        // The count down is reset before the action runs, so a setCountDown or setFrequency made
        // inside performAction is kept.
        resetCountDown();
        performAction();
    }


    private double getStepMultiplier() {
        if (ignoreRefreshRate) return 1;
        return RefreshRateDetector.getInstance().multiplier;
    }


    public abstract void performAction();


    public void resetCountDown() {
        countDown = frequency;
    }


    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }


    public int getCountDown() {
        // Rounded up, so a fractional remainder like 0.5 reads as 1.
        return (int) Math.ceil(countDown);
    }


    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }


    public int getFrequency() {
        return frequency;
    }


    public void setIgnoreRefreshRate(boolean ignoreRefreshRate) {
        this.ignoreRefreshRate = ignoreRefreshRate;
    }
}
