/*
 * A slower, tougher Enemy with a spinning fan drawn just ahead of it. It is larger than the base
 * enemy, fires twice as often, and stops thrusting at reachRadius instead of wobbling. Inside 90%
 * of that range it brakes each tick to hold near firing distance. The fan angle spins every tick,
 * and the fan point is kept ahead of the view position along the heading.
 */
package yio.tro.achikaps_bug.game.combat;

import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;

public class FatEnemy extends Enemy{

    double minUpdateSpeed;
    public double fanAngle, fanDelta;
    public PointYio fanPosition;


    public FatEnemy(EnemiesModel enemiesModel) {
        super(enemiesModel);
        radius = 0.03f * GraphicsYio.width;
        // Runs after the base constructor, so gravityToTarget keeps the base value (about 0.00133
        // × width), which is close to this maxSpeed of 0.0015 × width.
        maxSpeed = radius * 0.05;
        minUpdateSpeed = maxSpeed / 100;
        fanAngle = Math.PI / 4;
        // The fan sits 20% of the radius ahead of the view position along viewAngle.
        fanDelta = 0.2f * radius;
        fanPosition = new PointYio();
    }


    @Override
    protected int getMaxHp() {
        return 25;
    }


    @Override
    protected EnemyBrain getEnemyBrain() {
        return new FatEnemyBrain(this);
    }


    @Override
    protected int getFiringFrequency() {
        return 75;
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
        // Spins the fan slower in the editor (0.05 rad per tick) than in play (0.15).
        fanAngle -= 0.05;
        updateFanPosition();
    }


    private void updateFanPosition() {
        fanPosition.setBy(viewPosition);
        fanPosition.relocateRadial(fanDelta, viewAngle);
    }


    @Override
    protected void onSetPosition(PointYio position) {
        super.onSetPosition(position);
        updateFanPosition();
    }


    private void updateFanAngle() {
        fanAngle -= 0.15;
    }


    @Override
    protected void movePosition() {
        if (hasTarget() && distanceTo(target) < reachRadius * 0.9) {
            // Damps speed by 10% per tick inside the firing range: a speed of 10 becomes 9, then
            // 8.1, so the enemy brakes to a near stop.
            speed.x *= 0.9;
            speed.y *= 0.9;
        }
        position.x += speed.x;
        position.y += speed.y;
        limitPositionByLevelBounds();
    }


    @Override
    protected void updateViewAngle() {
        // When the view point has not moved, the previous heading is kept so the fan does not
        // jump.
        if (lastViewPosition.x == viewPosition.x && lastViewPosition.y == viewPosition.y) return;
        viewAngle = lastViewPosition.angleTo(viewPosition);
    }


    protected boolean isFat() {
        return true;
    }


    @Override
    protected void moveToTarget() {
        // No thrust at all inside reachRadius, so the enemy coasts and then brakes in
        // movePosition.
        if (distanceTo(target) < reachRadius) return;

        angle = angleTo(target);
        speed.relocateRadial(gravityToTarget, angle);
        limitSpeed();
    }
}
