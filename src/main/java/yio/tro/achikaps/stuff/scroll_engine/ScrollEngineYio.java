package yio.tro.achikaps.stuff.scroll_engine;

/**
 * Kinetic scrolling of a window (the slider, from a to b) over content that spans the limits.
 * While touched, each move shifts the slider by the speed given since the last move (the drag delta);
 * on release the last delta keeps going and fades by the friction. The slider may be pulled up to the
 * soft limit offset past the limits, and is eased back inside once released.
 * If the content is shorter than the slider, the slider rests at the bottom limit.
 */
public class ScrollEngineYio {

    static final double CORRECTION_RATE = 0.2;
    static final double OUT_OF_LIMITS_SPEED_LOSS = 0.5;
    static final double EPSILON_RATIO = 0.001;

    protected Slider slider;
    protected double sliderLength;
    protected double lowLimit, highLimit;
    protected double speed;
    protected double friction;
    protected double softLimitOffset;
    protected boolean touched;
    protected double lastDragSpeed;


    public ScrollEngineYio() {
        slider = new Slider();
        sliderLength = 0;
        lowLimit = 0;
        highLimit = 0;
        speed = 0;
        friction = 0;
        softLimitOffset = 0;
        touched = false;
        lastDragSpeed = 0;
    }


    public void move() {
        // While touched there is no inertia and no easing back; only the soft offset bounds the
        // drag.
        if (touched) {
            moveByDrag();
            return;
        }
        moveByInertia();
        if (!isInsideLimits()) {
            // On top of friction, speed is halved on every move spent outside, so a fling past the
            // end dies quickly.
            speed *= OUT_OF_LIMITS_SPEED_LOSS;
            applySoftCorrection();
        }
        // Runs last, so even a fast fling never ends up more than softLimitOffset outside.
        limitBySoftOffset();
    }


    protected void moveByDrag() {
        relocate(speed);
        // Kept so that release can continue with the last drag delta.
        lastDragSpeed = speed;
        // Zeroed so a move with no new drag delta does not shift the slider again.
        speed = 0;
        limitBySoftOffset();
    }


    private void moveByInertia() {
        if (speed == 0) return;
        relocate(speed);
        // With friction 0.02, speed 10 becomes 9.8, then 9.604.
        speed *= 1 - friction;
        // The cutoff ends the endless geometric fade. A slider length of 500 gives a cutoff of
        // 0.5.
        if (Math.abs(speed) < getEpsilon()) {
            speed = 0;
        }
    }


    private void applySoftCorrection() {
        double delta = getCorrectionDelta();
        // Once close enough, the slider snaps inside so the easing does not creep on forever.
        if (Math.abs(delta) < getEpsilon()) {
            hardCorrection();
            return;
        }
        // Each move covers a fifth of the remaining gap: 100 outside becomes 80, then 64.
        relocate(CORRECTION_RATE * delta);
    }


    /**
     * Shift that would bring the slider back inside the limits (0 when it is inside).
     */
    protected double getCorrectionDelta() {
        // A slider below the low limit cannot also be over the top, since the top limit is at
        // least the low limit plus the slider length.
        if (slider.a < lowLimit) return lowLimit - slider.a;
        if (slider.b > getTopLimit()) return getTopLimit() - slider.b;
        return 0;
    }


    private void limitBySoftOffset() {
        if (slider.a < lowLimit - softLimitOffset) {
            placeSlider(lowLimit - softLimitOffset);
        }
        if (slider.b > getTopLimit() + softLimitOffset) {
            placeSlider(getTopLimit() + softLimitOffset - sliderLength);
        }
    }


    /**
     * Puts the slider inside the limits at once.
     */
    public void hardCorrection() {
        if (slider.a < lowLimit) {
            placeSlider(lowLimit);
        } else if (slider.b > getTopLimit()) {
            placeSlider(getTopLimit() - sliderLength);
        }
    }


    protected void relocate(double delta) {
        placeSlider(slider.a + delta);
    }


    /**
     * Moves the slider so that it starts at a, keeping its length.
     */
    protected void placeSlider(double a) {
        slider.a = a;
        slider.b = a + sliderLength;
    }


    /**
     * Upper end the slider can reach: the high limit, or the low limit plus the slider length if the
     * content is shorter than the slider.
     */
    protected double getTopLimit() {
        // Limits 0 to 300 with slider length 500 give a top limit of 500, so the slider can rest
        // only at 0..500.
        return Math.max(highLimit, lowLimit + sliderLength);
    }


    protected boolean isInsideLimits() {
        // The exact comparison works because getCorrectionDelta returns a literal 0 when the
        // slider is inside.
        return getCorrectionDelta() == 0;
    }


    public boolean isOverTop() {
        return slider.b > getTopLimit();
    }


    protected double getEpsilon() {
        // Lengths below 1 still give an epsilon of 0.001.
        return EPSILON_RATIO * Math.max(1, sliderLength);
    }


    public void onTouchDown() {
        touched = true;
        speed = 0;
        lastDragSpeed = 0;
    }


    public void onTouchUp() {
        // A release without a press is ignored, so it cannot start inertia.
        if (!touched) return;
        touched = false;
        speed = lastDragSpeed;
        lastDragSpeed = 0;
    }


    public void resetToBottom() {
        speed = 0;
        placeSlider(lowLimit);
    }


    public void resetToTop() {
        speed = 0;
        placeSlider(getTopLimit() - sliderLength);
    }


    /**
     * While touched this is the drag delta for the next move; otherwise it is the current inertia.
     */
    public void setSpeed(double speed) {
        this.speed = speed;
    }


    public void giveImpulse(double impulse) {
        // Added to the current speed. While touched it adds to the next drag delta instead.
        speed += impulse;
    }


    public void setSlider(double a, double b) {
        // The length is set first because placeSlider uses it. b below a gives a negative length.
        sliderLength = b - a;
        placeSlider(a);
    }


    public Slider getSlider() {
        return slider;
    }


    public void setLimits(double lowLimit, double highLimit) {
        this.lowLimit = lowLimit;
        // The slider is not moved here; a position outside the new limits is eased back on later
        // untouched moves.
        this.highLimit = highLimit;
    }


    /**
     * Share of the speed lost on each move after release, e.g. 0.02.
     */
    public void setFriction(double friction) {
        // Friction 0 keeps the speed until the slider leaves the limits; friction 1 stops it after
        // one move.
        this.friction = friction;
    }


    public void setSoftLimitOffset(double softLimitOffset) {
        this.softLimitOffset = softLimitOffset;
    }


    /**
     * The visible window, in content coordinates.
     */
    public static class Slider {

        public double a, b;


        @Override
        public String toString() {
            return "[Slider: " + a + " - " + b + "]";
        }
    }
}
