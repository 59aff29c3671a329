/*
 * Animates one decorative stick orbiting a Deproblemator. spawn() randomizes the stick's size,
 * offset, base angle and swing direction, and the owning planet then calls move() each frame. Each
 * move drifts the offset angle and places the stick's view circle relative to the planet's current
 * view position. It also swings the stick's angle back and forth. Once the planet's flare-up has
 * grown past this stick's offset, it starts the pull factor that scales the offset toward the
 * center.
 */
package yio.tro.achikaps.game.game_objects.planets.deproblemator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class DeproStick {

    FactorYio rotationFactor;
    double rotationSpeed;
    FactorYio pullFactor;
    public CircleYio viewPosition;
    Deproblemator deproblemator;
    double defAngle;
    double deltaDistance;
    double deltaAngle;
    double daSpeed;

    public DeproStick(Deproblemator deproblemator) {
        this.deproblemator = deproblemator;
        viewPosition = new CircleYio();
        rotationFactor = new FactorYio();
        // Each stick gets a speed in [0.2, 0.3), so the sticks swing out of step with each other.
        rotationSpeed = 0.2 + 0.1 * YioGdxGame.random.nextDouble();
        pullFactor = new FactorYio();
        // Pull starts at full offset and stays still until checkToStartPulling sets it going.
        pullFactor.setValue(1);
        pullFactor.stop();
    }


    /**
     * Order matters: initDelta reads the planet's default radius, and move() needs the delta and
     * angles already set.
     */
    public void spawn() {
        initRadius();
        initDelta();
        initDefAngle();
        initRotation();
        move();
    }


    private void initRotation() {
        if (YioGdxGame.random.nextBoolean()) {
            rotationFactor.appear(3, rotationSpeed);
        } else {
            rotationFactor.destroy(3, rotationSpeed);
        }
        rotationFactor.setValue(YioGdxGame.random.nextDouble());
    }


    private void initDefAngle() {
        defAngle = Yio.getRandomAngle();
        viewPosition.setAngle(defAngle);
    }


    private void initDelta() {
        // The sqrt biases the random value upward, so sticks crowd toward the outer part of the
        // range of 0.1 to 0.65 default radii.
        deltaDistance = (0.1 + 0.55 * Math.sqrt(YioGdxGame.random.nextDouble())) * deproblemator.getDefaultRadius();
        deltaAngle = Yio.getRandomAngle();
        // Drift per move lies in [-0.005, 0.005), so a stick can circle either way.
        daSpeed = 0.005 * (2 * YioGdxGame.random.nextDouble() - 1);
    }


    private void initRadius() {
        viewPosition.setRadius(0.15 * deproblemator.getDefaultRadius());
    }


    void move() {
        changeDelta();
        updateViewPosition();
        moveRotationFactor();
        applyRotation();
        checkToLaunchRotation();
        pullFactor.move();
        checkToStartPulling();
    }


    private void checkToStartPulling() {
        if (!deproblemator.flareUpMode) return;
        if (pullFactor.isInDestroyState()) return;
        // Sticks with a small offset start pulling earlier. For example, a deltaDistance equal to
        // 0.3 of viewRadius waits until the flare factor reaches 0.3.
        if (deproblemator.flareUpFactor.get() < deltaDistance / deproblemator.viewRadius) return;
        // The isInDestroyState guard above keeps this from being restarted on later frames.
        pullFactor.destroy(1, 2);
    }


    private void changeDelta() {
        deltaAngle += daSpeed;
    }


    private void checkToLaunchRotation() {
        // Reverses the sweep at each end, so the factor keeps bouncing between 0 and 1.
        if (rotationFactor.get() == 1 && rotationFactor.isInAppearState()) {
            rotationFactor.destroy(3, rotationSpeed);
            return;
        }
        if (rotationFactor.get() == 0 && rotationFactor.isInDestroyState()) {
            rotationFactor.appear(3, rotationSpeed);
        }
    }


    private void applyRotation() {
        // A factor of 0 gives defAngle - 0.75, and 1 gives defAngle + 0.75.
        viewPosition.angle = defAngle + 1.5 * (rotationFactor.get() - 0.5);
    }


    private void moveRotationFactor() {
        // Steps once per game speed unit, so the swing keeps pace with the speed setting.
        for (int i = 0; i < deproblemator.gameController.speedManager.getSpeed(); i++) {
            rotationFactor.move();
        }
    }


    private void updateViewPosition() {
        viewPosition.center.setBy(deproblemator.viewPosition);
        // The pulse widens the offset by up to 15 percent, and pullFactor scales it down toward
        // the planet's center.
        viewPosition.center.relocateRadial(
                (1 + 0.15 * deproblemator.pulseFactor.get()) * deltaDistance * pullFactor.get(),
                deltaAngle
        );
    }
}
