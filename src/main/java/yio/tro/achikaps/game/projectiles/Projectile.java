/*
 * Models one projectile's flight in two layers: moveActually advances the real position in fixed
 * steps and hands the arrival to ProjectilesManager, while moveVisually eases, grows and spins the
 * drawn circle. Instances are pooled, so launch fills in a reset object and alive marks whether it
 * is in flight.
 */
package yio.tro.achikaps.game.projectiles;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

/**
 * Something flying straight from a planet to a point of the level. position is where it really is,
 * viewPosition the spinning circle that is drawn and eases after it.
 */
public class Projectile implements ReusableYio {

    ProjectilesManager projectilesManager;
    public boolean alive;
    public ProjectileType type;
    public CircleYio viewPosition;
    PointYio position;
    PointYio target;
    float speed;
    float radius;
    FactorYio appearFactor;


    public Projectile(ProjectilesManager projectilesManager) {
        this.projectilesManager = projectilesManager;
        viewPosition = new CircleYio();
        position = new PointYio();
        target = new PointYio();
        appearFactor = new FactorYio();
        reset();
    }


    @Override
    public void reset() {
        // Inert values for an object going back to the pool; a reset projectile does nothing until
        // launch.
        alive = false;
        type = null;
        position.set(0, 0);
        target.set(0, 0);
        speed = 0;
        radius = 0;
        viewPosition.center.set(0, 0);
        viewPosition.reset();
        appearFactor.setValues(0, 0);
    }


    public void launch(ProjectileType type, PointYio start, PointYio target, float speed, float radius) {
        this.type = type;
        position.setBy(start);
        this.target.setBy(target);
        this.speed = speed;
        this.radius = radius;
        viewPosition.center.setBy(start);
        viewPosition.setAngle(position.angleTo(target));
        appearFactor.setValues(0, 0);
        // The drawn size grows from zero, because the view radius is appearFactor times radius.
        appearFactor.appear(3, 1.5);
        // Set last, after every field that the moves read is ready.
        alive = true;
    }


    /**
     * One logic step toward the target; reaching it ends the flight and lets the manager apply
     * the hit.
     */
    void moveActually() {
        if (!alive) return;

        float step = speed * RefreshRateDetector.getInstance().multiplier;
        // The last step snaps onto the target, so the hit lands exactly on the point aimed at.
        if (position.distanceTo(target) <= step) {
            position.setBy(target);
            // Cleared before the callback, so the manager's sweep after this tick removes the
            // projectile.
            alive = false;
            projectilesManager.onProjectileArrived(this);
            return;
        }
        position.relocateRadial(step, position.angleTo(target));
    }


    void moveVisually() {
        if (!alive) return;

        appearFactor.move();
        float multiplier = RefreshRateDetector.getInstance().multiplier;
        // Capped at 1 so a high refresh multiplier cannot overshoot: at multiplier 1 half the gap
        // closes per call, while at 3 the 1.5 is capped and the circle lands on position.
        float ease = Math.min(1, 0.5f * multiplier);
        viewPosition.center.x += ease * (position.x - viewPosition.center.x);
        viewPosition.center.y += ease * (position.y - viewPosition.center.y);
        viewPosition.setRadius(appearFactor.get() * radius);
        // Spins 0.2 radians per call at multiplier 1.
        viewPosition.setAngle(viewPosition.angle + 0.2 * multiplier);
    }


    public boolean isCurrentlyVisible() {
        return projectilesManager.gameController.isPosInViewFrame(viewPosition.center, viewPosition.radius);
    }
}
