/*
 * Moves one decorative point around an ellipse centred on its ScienceCenter. Each move() advances
 * movementFactor, turns it into an angle from 0 to 2π, scales the radii r1 and r2 by the centre's
 * view factor, rotates the point by baseAngle plus the centre's angle and shifts it to
 * viewPosition. When movementFactor.move() returns false, the factor is restarted from 0 and the
 * orbit repeats.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ScParticle {

    float r1;
    float r2;
    ScienceCenter scienceCenter;
    public CircleYio position;
    public FactorYio movementFactor;
    double baseAngle;
    double currentAngle;


    public ScParticle(ScienceCenter scienceCenter) {
        this.scienceCenter = scienceCenter;
        position = new CircleYio();
        movementFactor = new FactorYio();

        launchFactor();
    }


    void move() {
        moveFactor();
        updatePosition();
    }


    private void moveFactor() {
        if (movementFactor.move()) return;
        launchFactor();
    }


    /**
     * The point is built at the origin, then rotated, then translated. For example, a factor of
     * 0.25 gives an angle of π/2, which puts the point at (0, r2·view) before rotation.
     */
    private void updatePosition() {
        position.center.set(0,0);
        currentAngle = Math.PI * 2 * movementFactor.get();
        position.center.x += r1 * scienceCenter.getViewFactor().get() * Math.cos(currentAngle);
        position.center.y += r2 * scienceCenter.getViewFactor().get() * Math.sin(currentAngle);
        position.center.rotate(baseAngle + scienceCenter.angle);
        position.center.x += scienceCenter.viewPosition.x;
        position.center.y += scienceCenter.viewPosition.y;
    }


    /**
     * Restarts the factor at 0 and starts it growing again through appear.
     */
    private void launchFactor() {
        movementFactor.setValues(0, 0);
        movementFactor.appear(0, 0.1);
    }

}
