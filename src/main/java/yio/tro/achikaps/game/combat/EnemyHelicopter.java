/*
 * Slow, tough fighter variant with a single rotor point drawn ahead of it, a reach based on the
 * laser planet's reach, and a helicopter brain. It replaces the fighter's steering with a version
 * that has no random jitter and stops at full reach unless the target is a turret planet, damps
 * its speed near the target, and fires every 75 ticks.
 */
package yio.tro.achikaps.game.combat;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.planets.LaserPlanet;
import yio.tro.achikaps.game.game_objects.planets.TurretPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class EnemyHelicopter extends EnemyFighter {


    double minUpdateSpeed;


    public double fanAngle;
    public double fanDelta;
    public PointYio fanPosition;


    public EnemyHelicopter(EnemiesManager enemiesManager) {
        super(enemiesManager);

        radius = GraphicsYio.width * 0.03f;
        // Top speed is a tenth of the radius, the slowest of the fighter kinds.
        maxSpeed = radius * 0.1;
        minUpdateSpeed = maxSpeed / 100;

        fanAngle = Yio.getRandomAngle();
        fanDelta = radius * 0.2f;
        fanPosition = new PointYio();

        reachRadius = LaserPlanet.REACH_RADIUS + GraphicsYio.width * 0.05f;
    }


    @Override
    protected int getMaxHp() {
        return 25 * getHpMultiplier();
    }


    @Override
    protected EnBrain getEnemyBrain() {
        return new EnBrainHelicopter(this);
    }


    @Override
    public void move() {
        super.move();
        updateFanAngle();
        updateFanPosition();
    }


    @Override
    public void moveInEditorMode() {
        super.moveInEditorMode();
        fanAngle -= 0.05;
        updateFanPosition();
    }


    private void updateFanPosition() {
        fanPosition.setBy(viewPosition);
        // The single rotor point sits fanDelta ahead of the drawn position along the heading.
        fanPosition.relocateRadial(fanDelta, viewAngle);
    }


    @Override
    protected void onSetPosition(PointYio pointYio) {
        super.onSetPosition(pointYio);
        updateFanPosition();
    }


    private void updateFanAngle() {
        fanAngle -= 0.15;
    }


    @Override
    protected void movePosition() {
        // Inside 99% of reach, speed decays by 15% per tick; no refresh-rate multiplier is
        // applied.
        if (hasTarget() && distanceTo(target) < reachRadius * 0.99) {
            speed.x = (float) (speed.x * 0.85);
            speed.y = (float) (speed.y * 0.85);
        }
        position.x += speed.x;
        position.y += speed.y;

        limitPositionByLevelBounds();
    }


    @Override
    protected void updateViewAngle() {
        if (lastViewPosition.x == viewPosition.x && lastViewPosition.y == viewPosition.y) return;
        viewAngle = lastViewPosition.angleTo(viewPosition);
    }


    @Override
    protected void moveToTarget() {
        if (distanceTo(target) < getWalkDistanceToCurrentTarget()) return;
        angle = angleTo(target);
        speed.relocateRadial(gravityToTarget, angle);
        limitSpeed();
    }


    private double getWalkDistanceToCurrentTarget() {
        // Closes in to a third of reach on turret planets; for any other target, it stops pushing
        // at the edge of its full reach.
        if (target instanceof TurretPlanet) return reachRadius / 3;
        return reachRadius;
    }


    @Override
    protected int getFiringFrequency() {
        return 75;
    }


    @Override
    public int getType() {
        return EnemyType.HELICOPTER;
    }


    @Override
    protected boolean isHelicopter() {
        return true;
    }
}
