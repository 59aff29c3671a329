package yio.tro.achikaps.stuff.factor_yio;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Animated value between 0 and 1. appear(type, speed) sends it towards 1 and destroy(type, speed) towards 0;
 * each move() call is one step. The type picks how it travels:
 * 0 - linear, a constant step of 0.05 * speed;
 * 1 - gravity, accelerates from its current dy by 0.004 * speed per step;
 * 2 - lighty, starts at full pace and brakes so it stops exactly at the end;
 * 3 - material, a short acceleration, then the same braking;
 * 6 - smooth, accelerates and brakes equally (symmetric ease in-out).
 * dy is kept between animations (so a reversal first has to overcome it) unless setDy/setValues change it.
 * The value lands exactly on 0 or 1, and dy becomes 0 there.
 */
public class FactorYio {

    private static final int TYPE_LINEAR = 0;
    private static final int TYPE_GRAVITY = 1;
    private static final int TYPE_LIGHTY = 2;
    private static final int TYPE_MATERIAL = 3;
    private static final int TYPE_SMOOTH = 6;
    static final double LINEAR_STEP = 0.05;
    static final double BASE_ACCELERATION = 0.004;
    static final double MATERIAL_ACCELERATION_RATIO = 4;

    double value;
    double dy;
    double gravity; // direction times speed: > 0 while appearing, < 0 while destroying, 0 when stopped
    int type;


    public FactorYio() {
        value = 0;
        dy = 0;
        gravity = 0;
        type = TYPE_LINEAR;
    }


    public void appear(int type, double speed) {
        // The sign of speed is ignored; only appear or destroy sets the direction.
        launch(type, Math.abs(speed));
    }


    public void destroy(int type, double speed) {
        launch(type, -Math.abs(speed));
    }


    private void launch(int type, double gravity) {
        this.type = type;
        this.gravity = gravity;
        // Linear gets its step at once. Other types keep the dy they had, so a reversal starts out
        // carried the old way.
        if (type == TYPE_LINEAR) {
            dy = gravity * LINEAR_STEP;
        }
    }


    /**
     * Makes one step towards the current target.
     *
     * @return true if the value changed
     */
    public boolean move() {
        if (!hasToMove()) return false;

        double previous = value;
        double direction = Math.signum(gravity);
        double speed = Math.abs(gravity);

        switch (type) {
            case TYPE_LINEAR:
                // Speed 2 gives a step of 0.1, so 10 moves go from 0 to 1.
                dy = gravity * LINEAR_STEP;
                break;
            case TYPE_GRAVITY:
                // There is no cap, so dy grows until an end is hit. At speed 1 from rest the steps
                // are 0.004, 0.008, ..., and 1 is reached after 22 moves.
                dy += gravity * BASE_ACCELERATION;
                break;
            case TYPE_LIGHTY:
                // Recomputed from the distance left each move. At speed 1 from 0 the first step is
                // sqrt(0.008), about 0.089. Once the distance is below 0.008 the step exceeds it,
                // and applyLimits lands the value on the end.
                dy = direction * getBrakingSpeed(speed * BASE_ACCELERATION);
                break;
            case TYPE_SMOOTH:
                // Acceleration equals deceleration, so the speed climbs by the same amount it
                // later loses while braking.
                accelerateTowardsBrakingCurve(direction, speed * BASE_ACCELERATION, speed * BASE_ACCELERATION);
                break;
            default: // TYPE_MATERIAL and unknown types
                // Accelerates four times as fast as it brakes: at speed 1, 0.016 per move up and
                // 0.004 braking.
                accelerateTowardsBrakingCurve(
                        direction,
                        speed * BASE_ACCELERATION * MATERIAL_ACCELERATION_RATIO,
                        speed * BASE_ACCELERATION
                );
                break;
        }

        value += dy;
        applyLimits();
        return value != previous;
    }


    /**
     * Speed at which braking with the given deceleration stops exactly at the target.
     */
    private double getBrakingSpeed(double deceleration) {
        // From v² = 2ad: at distance 0.5 with deceleration 0.004 this is sqrt(0.004), about 0.063.
        return Math.sqrt(2 * deceleration * getDistanceToTarget());
    }


    private void accelerateTowardsBrakingCurve(double direction, double acceleration, double deceleration) {
        double allowedSpeed = getBrakingSpeed(deceleration);
        double currentSpeed = dy * direction; // negative when still carried away from the target
        // At or above the curve, the speed is set onto the curve and no acceleration is added, so
        // braking starts just in time.
        if (currentSpeed >= allowedSpeed) {
            dy = direction * allowedSpeed;
            return;
        }
        // The cap stops acceleration from ever passing the braking curve.
        dy = direction * Math.min(currentSpeed + acceleration, allowedSpeed);
    }


    private double getDistanceToTarget() {
        // Only reached from move(), where gravity is never 0.
        if (gravity > 0) return 1 - value;
        return value;
    }


    private void applyLimits() {
        // Both checks run, but a value cannot be both at least 1 and at most 0, so at most one
        // applies.
        if (value >= 1) {
            value = 1;
            dy = 0;
        }
        if (value <= 0) {
            value = 0;
            dy = 0;
        }
    }


    /**
     * True while the value is not yet at the end it is heading for.
     */
    public boolean hasToMove() {
        // A stopped factor (gravity 0) never moves, whatever its value.
        if (gravity > 0) return value < 1;
        if (gravity < 0) return value > 0;
        return false;
    }


    /**
     * Ends the current animation where it is.
     */
    public void stop() {
        // The value stays where it is.
        gravity = 0;
        dy = 0;
    }


    /**
     * Back to 0 and not moving.
     */
    public void reset() {
        value = 0;
        stop();
    }


    public void setValues(double value, double dy) {
        setValue(value);
        setDy(dy);
    }


    public void setValue(double value) {
        // Only the value is clamped to 0..1; dy is left as given.
        this.value = Math.max(0, Math.min(1, value));
    }


    public void setDy(double dy) {
        // Not clamped. For the linear type the next move() overwrites it.
        this.dy = dy;
    }


    public float get() {
        return (float) value;
    }


    public double getGravity() {
        return gravity;
    }


    public boolean isInAppearState() {
        return gravity > 0;
    }


    public boolean isInDestroyState() {
        return gravity < 0;
    }


    /**
     * Only value and dy are written; type and gravity are not part of the node.
     */
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("value", value);
        node.addChild("dy", dy);
    }
}
