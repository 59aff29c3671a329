/*
 * Models one expanding ring launched from an antenna tip and recycled through the transmitter's
 * pool. reset() readies it, launch() places it and starts appearFactor, and each move() sets the
 * radius to the factor times maxRadius. Once the factor reaches exactly 1, the wave is marked dead
 * and waits to be removed.
 */
package yio.tro.achikaps.game.game_objects.planets.transmitter;

import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class TrWave implements ReusableYio {

    Transmitter transmitter;
    public FactorYio appearFactor;
    public CircleYio viewPosition;
    boolean alive;
    float maxRadius;


    public TrWave(Transmitter transmitter) {
        this.transmitter = transmitter;
        viewPosition = new CircleYio();
        appearFactor = new FactorYio();
    }


    @Override
    public void reset() {
        viewPosition.reset();
        appearFactor.reset();
        alive = true;
        maxRadius = 0;
    }


    public void launch(PointYio position, double targetRadius) {
        appearFactor.appear(1, 0.01);
        viewPosition.center.setBy(position);
        maxRadius = (float) targetRadius;
    }


    void move() {
        if (!alive) return;
        appearFactor.move();
        checkToDie();
        // Runs after checkToDie so that the final step still sets the full radius.
        updateViewPosition();
    }


    private void updateViewPosition() {
        viewPosition.radius = appearFactor.get() * maxRadius;
    }


    private void checkToDie() {
        if (appearFactor.get() == 1) {
            alive = false;
        }
    }


    public boolean isAlive() {
        return alive;
    }


    public double getAlpha() {
        // Fades as it grows: a factor of 0 gives 0.6, 0.5 gives 0.3 and 1 gives 0.
        return 0.6 * (1 - appearFactor.get());
    }
}
