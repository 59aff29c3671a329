/*
 * Animates one antenna of a transmitter, made of a start circle anchored near the transmitter body
 * and an end circle placed along the start circle's angle. The start angle keeps easing toward a
 * jittered target kept in end.angle. updateStartPosition() anchors the start and must run before
 * move() gives a real placement. Each move() eases the angle, re-places the end, now and then
 * re-rolls the target, grows the length with appearFactor and periodically asks the transmitter to
 * launch a wave from the end's center.
 */
package yio.tro.achikaps.game.game_objects.planets.transmitter;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class TrAntenna {

    public CircleYio start;
    public CircleYio end;
    Transmitter transmitter;
    /**
     * Stays zero until the transmitter sets it on linking, so until then the end circle sits on
     * the start circle.
     */
    public float targetLength;
    FactorYio appearFactor;
    float currentLength;
    double radiusFactor;
    double angleOffset;
    private float waveRadius;
    RepeatYio<TrAntenna> repeatRandomizeAngle;
    RepeatYio<TrAntenna> repeatLaunchWaves;


    public TrAntenna(Transmitter transmitter) {
        this.transmitter = transmitter;
        start = new CircleYio();
        start.setRadius(0.5 * GraphicsYio.borderThickness);
        end = new CircleYio();
        end.setRadius(1.5 * GraphicsYio.borderThickness);
        targetLength = 0;
        appearFactor = new FactorYio();
        appearFactor.appear(3, 0.5);
        currentLength = 0;
        waveRadius = 0.07f * GraphicsYio.width;
        initRepeats();
    }


    private void initRepeats() {
        repeatRandomizeAngle = new RepeatYio<TrAntenna>(this, 120) {
            @Override
            public void performAction() {
                parent.randomizeEndAngle();
            }
        };
        repeatLaunchWaves = new RepeatYio<TrAntenna>(this, 90) {
            @Override
            public void performAction() {
                parent.launchWave();
            }
        };
    }


    private void launchWave() {
        // Waves start at the end circle's current center with a radius of 0.07 of the screen
        // width, for example 70 at width 1000.
        transmitter.launchWave(end.center, waveRadius);
    }


    void move() {
        moveAngle();
        updateEndPosition();
        repeatRandomizeAngle.move();
        updateLength();
        repeatLaunchWaves.move();
    }


    private void updateLength() {
        // The length is only recomputed while appearFactor.move() reports true; a factor of 0.5
        // with targetLength 18 gives 9.
        if (!appearFactor.move()) return;
        currentLength = appearFactor.get() * targetLength;
    }


    private void randomizeEndAngle() {
        // The jitter 0.2 * (2r - 1) lies in [-0.2, 0.2), so the target stays within 0.2 radians of
        // the transmitter angle plus this antenna's offset.
        end.angle = transmitter.getAngle() + angleOffset + (0.2 * (2 * YioGdxGame.random.nextDouble() - 1));
    }


    private void moveAngle() {
        // Closes 5% of the gap on each call: going from 0 toward 0.2, the angle becomes 0.01, then
        // 0.0195.
        start.angle += 0.05 * (end.angle - start.angle);
    }


    private void updateEndPosition() {
        end.center.setBy(start.center);
        end.center.relocateRadial(currentLength, start.angle);
    }


    public void updateStartPosition() {
        start.center.setBy(transmitter.position);
        start.center.relocateRadial(radiusFactor * transmitter.getDefaultRadius(), transmitter.getAngle() + angleOffset);
        // start.angle is reset to the transmitter angle without the offset, so the end then swings
        // from there toward the randomized target.
        start.setAngle(transmitter.getAngle());
        randomizeEndAngle();
        updateEndPosition();
    }


    public void setTargetLength(float targetLength) {
        this.targetLength = targetLength;
    }
}
