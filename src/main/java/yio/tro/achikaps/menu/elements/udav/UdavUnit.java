/*
 * A poolable soldier that walks in a straight line toward a target inside the play zone. setTarget
 * clamps the target, fixes the walking angle and starts walking. Each move eases the drawn
 * position toward the real one, then steps by speed, a fifth of the radius, along that angle. When
 * the remaining distance is under one step, the last step lands on the target. The unit also feeds
 * its real position to a position map through updatePosMapPosition, and kill reports its death to
 * the element.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class UdavUnit extends PosMapObjectYio implements ReusableYio {

    private PointYio position, target;
    public PointYio viewPosition;
    public UdavColor color;
    double walkAngle;
    float walkDelta;
    public float radius;
    boolean hasToWalk;
    UdavElement udavElement;
    private RectangleYio pz;
    public boolean alive;
    float speed;


    public UdavUnit(UdavElement udavElement) {
        this.udavElement = udavElement;
        position = new PointYio();
        viewPosition = new PointYio();
        target = new PointYio();
        radius = 0.01f * GraphicsYio.width;
        speed = 0.2f * radius;
    }


    @Override
    public void reset() {
        position.reset();
        viewPosition.reset();
        target.reset();
        color = null;
        hasToWalk = false;
        alive = true;
    }


    public void setTarget(double x, double y) {
        target.set(x, y);
        limitTargetByPlayZone();
        hasToWalk = true;
        // The angle is computed only here, so a later setPosition without a new setTarget keeps
        // walking on the old heading.
        walkAngle = position.angleTo(target);
    }


    public void setPosition(double x, double y) {
        position.set(x, y);
        limitByPlayZone();
    }


    public void setPosition(PointYio position) {
        this.position.setBy(position);
        limitByPlayZone();
    }


    public void setColor(UdavColor color) {
        this.color = color;
    }


    void move() {
        updateViewPosition();

        walkToTarget();
    }


    private void walkToTarget() {
        if (!hasToWalk) return;

        walkDelta = position.distanceTo(target);

        // With radius 10 the speed is 2: at 5 away the unit steps 2; at 1.5 away it steps the full
        // 1.5 and stops.
        if (walkDelta < speed) {
            hasToWalk = false;
        } else {
            walkDelta = speed;
        }

        position.relocateRadial(walkDelta, walkAngle);
    }


    /**
     * This uses the same radius margin as limitByPlayZone, so a unit that reaches its target stays
     * fully inside the zone.
     */
    public void limitTargetByPlayZone() {
        pz = udavElement.playZone;
        if (target.x - radius < pz.x) {
            target.x = pz.x + radius;
        }
        if (target.x + radius > pz.x + pz.width) {
            target.x = pz.x + pz.width - radius;
        }
        if (target.y - radius < pz.y) {
            target.y = pz.y + radius;
        }
        if (target.y + radius > pz.y + pz.height) {
            target.y = pz.y + pz.height - radius;
        }
    }


    public void limitByPlayZone() {
        pz = udavElement.playZone;
        if (position.x - radius < pz.x) {
            position.x = pz.x + radius;
        }
        if (position.x + radius > pz.x + pz.width) {
            position.x = pz.x + pz.width - radius;
        }
        if (position.y - radius < pz.y) {
            position.y = pz.y + radius;
        }
        if (position.y + radius > pz.y + pz.height) {
            position.y = pz.y + pz.height - radius;
        }
    }


    void kill() {
        alive = false;
        udavElement.onUnitDeath(this);
    }


    public boolean isAlive() {
        return alive;
    }


    private void updateViewPosition() {
        viewPosition.x += 0.1f * (position.x - viewPosition.x);
        viewPosition.y += 0.1f * (position.y - viewPosition.y);
    }


    /**
     * The position-map entry follows the real position, not the eased drawn one.
     */
    @Override
    protected void updatePosMapPosition() {
        posMapPosition.setBy(position);
    }
}
