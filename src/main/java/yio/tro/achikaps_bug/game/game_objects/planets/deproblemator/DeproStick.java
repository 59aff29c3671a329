/*
 * Animates one decorative stick that hovers around a Deproblemator. The owner creates it, calls
 * spawn once, then calls move every frame. spawn randomises the stick's size, its offset from the
 * owner's centre, its base angle and its starting rotation phase. Each move drifts the offset
 * angle and re-centres the stick on the owner's view position. It also swings the stick's angle
 * back and forth and, during flare-up, switches pullFactor into its destroy state. pullFactor
 * multiplies the stick's offset distance.
 */
package yio.tro.achikaps_bug.game.game_objects.planets.deproblemator;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class DeproStick {

    Deproblemator deproblemator;
    public CircleYio viewPosition;
    FactorYio rotationFactor;
    double rotationSpeed;
    FactorYio pullFactor;
    double defAngle;
    double deltaAngle;
    double daSpeed;
    double deltaDistance;


    public DeproStick(Deproblemator deproblemator) {
        this.deproblemator = deproblemator;
        viewPosition = new CircleYio();
        rotationFactor = new FactorYio();
        // Each stick gets its own swing speed in [0.2, 0.3), so the sticks drift out of step with
        // each other.
        rotationSpeed = 0.2 + 0.1 * YioGdxGame.random.nextDouble();
        pullFactor = new FactorYio();
        // pullFactor starts at 1 and is stopped, so the full offset distance applies until
        // checkToStartPulling changes it.
        pullFactor.setValue(1);
        pullFactor.stop();
    }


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
        // The random start value spreads the sticks over different points of the swing, whichever
        // direction was chosen above.
        rotationFactor.setValue(YioGdxGame.random.nextDouble());
    }


    private void initDefAngle() {
        defAngle = Yio.getRandomAngle();
        viewPosition.setAngle(defAngle);
    }


    private void initDelta() {
        // k lies in [0.1, 0.65), and sqrt pushes it toward the outer end. For example, a random
        // value of 0.25 gives 0.1 + 0.55 * 0.5 = 0.375 of the default radius.
        double k = 0.1 + 0.55 * Math.sqrt(YioGdxGame.random.nextDouble());
        deltaDistance = deproblemator.getDefaultRadius() * k;
        deltaAngle = Yio.getRandomAngle();
        // The drift speed lies in [-0.005, 0.005), so sticks orbit slowly in either direction.
        daSpeed = 0.005 * (2 * YioGdxGame.random.nextDouble() - 1);
    }


    private void initRadius() {
        viewPosition.setRadius(deproblemator.getDefaultRadius() * 0.15);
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
        // Sticks with smaller offsets react first. A stick whose deltaDistance is 0.4 of
        // viewRadius starts pulling once flareUpFactor reaches 0.4.
        if (deproblemator.flareUpFactor.get() < deltaDistance / deproblemator.viewRadius) return;
        pullFactor.destroy(1, 2);
    }


    private void changeDelta() {
        deltaAngle += daSpeed;
    }


    private void checkToLaunchRotation() {
        // This makes the factor ping-pong: on reaching 1 while appearing it reverses to destroy,
        // and on reaching 0 while destroying it reverses to appear.
        if (rotationFactor.get() == 1 && rotationFactor.isInAppearState()) {
            rotationFactor.destroy(3, rotationSpeed);
        } else if (rotationFactor.get() == 0 && rotationFactor.isInDestroyState()) {
            rotationFactor.appear(3, rotationSpeed);
        }
    }


    private void applyRotation() {
        // rotationFactor in [0, 1] maps to an angle within ±0.75 radians of defAngle.
        viewPosition.angle = defAngle + 1.5 * (rotationFactor.get() - 0.5);
    }


    private void moveRotationFactor() {
        // The factor is advanced once per speed step, so the swing keeps pace with the game speed
        // setting.
        for (int k=0; k<deproblemator.gameController.speedManager.getSpeed(); k++) {
            rotationFactor.move();
        }
    }


    private void updateViewPosition() {
        viewPosition.center.setBy(deproblemator.viewPosition);
        // The owner's pulse stretches the offset by up to 15%, and pullFactor scales the whole
        // distance.
        viewPosition.center.relocateRadial(
                deltaDistance * (1 + 0.15 * deproblemator.pulseFactor.get()) * pullFactor.get(),
                deltaAngle
        );
    }
}
