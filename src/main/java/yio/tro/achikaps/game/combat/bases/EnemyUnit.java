/*
 * Small moving dot that travels once along an enemy link. beginMovement fixes a start point and a
 * displacement. Each moveVisually call then raises moveValue toward 1, places the unit by linear
 * interpolation and marks it dead at the end. defaultValues returns the unit to the idle state,
 * and only alive units move.
 */
package yio.tro.achikaps.game.combat.bases;

import yio.tro.achikaps.game.SpeedManager;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class EnemyUnit {

    EnemiesManager enemiesManager;
    public PointYio position;
    public float radius;
    boolean alive;
    float moveValue, moveDelta;
    PointYio delta, hook;
    public EnemyLink currentLink;
    private final SpeedManager speedManager;


    public EnemyUnit(EnemiesManager enemiesManager) {
        this.enemiesManager = enemiesManager;
        this.speedManager = enemiesManager.gameController.speedManager;
        position = new PointYio();
        moveValue = 0;
        // At game speed 1, moveValue grows by 0.01 per visual tick, so a trip takes about 100
        // ticks.
        moveDelta = 0.01f;
        delta = new PointYio();
        hook = new PointYio();
        defaultValues();
    }


    public boolean isAlive() {
        return alive;
    }


    public boolean isVisible() {
        return enemiesManager.gameController.isPosInViewFrame(position, radius);
    }


    public void move() {

    }


    public void moveVisually() {
        if (!alive) return;

        updateMoveValue();
        updatePosition();
        checkToDie();
    }


    private void updateMoveValue() {
        moveValue += moveDelta * speedManager.getSpeed();
        // Clamped so the last position lands exactly at hook + delta.
        if (moveValue > 1) {
            moveValue = 1;
            alive = false;
        }
    }


    public void defaultValues() {
        hook.reset();
        position.reset();
        delta.reset();
        alive = false;
        radius = GraphicsYio.width * 0.006f;
        currentLink = null;
    }


    private void checkToDie() {
        if (moveValue == 1) {
            alive = false;
        }
    }


    private void updatePosition() {
        // A moveValue of 0.5 puts the unit halfway between the shifted start and the shifted end.
        position.x = hook.x + moveValue * delta.x;
        position.y = hook.y + moveValue * delta.y;
    }


    public void beginMovement(EnemyLink enemyLink, boolean forward) {
        currentLink = enemyLink;
        if (forward) {
            beginMovement(enemyLink.one.position, enemyLink.two.position);
        } else {
            beginMovement(enemyLink.two.position, enemyLink.one.position);
        }
    }


    public void beginMovement(PointYio a, PointYio b) {
        alive = true;
        moveValue = 0;
        hook.setBy(a);
        double angle = a.angleTo(b);
        // shift the start sideways so units move beside the link line
        hook.relocateRadial(1.5 * radius, angle - Math.PI / 2);
        // delta comes from the unshifted points, so the end point gets the same sideways offset
        // and the path runs parallel to the link.
        delta.x = b.x - a.x;
        delta.y = b.y - a.y;
    }
}
