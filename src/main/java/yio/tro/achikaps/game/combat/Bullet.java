/*
 * A shot that travels from a start object to an end object while a FactorYio runs from 0 to 1,
 * then calls onBulletHit on the end and marks itself dead. Normal bullets place their view
 * position on the line between the two objects, plus an offset. Laser bullets shrink a thickness
 * instead and scatter explosion particles along the line. BulletsManager pools bullets: it calls
 * defaultValues, sets type, ends and multiplier, then calls launch before move runs each step.
 */
package yio.tro.achikaps.game.combat;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.ExplosionParticle;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class Bullet extends GameObject {

    GameObject start, end;
    FactorYio moveFactor;
    public double damageMultiplier;
    public int bulletType;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LASER = 1;
    BulletsManager bulletsManager;
    double viewAngle;
    PointYio delta; // offset added to view position of normal bullets

    // for laser
    double laserThickness, maxLaserThickness;
    float laserParticleSize;
    RepeatYio<Bullet> repeatSpawnLaserBubbles;
    private double tempAngle, tempDistance;
    private float tempX, tempY;


    public Bullet(BulletsManager bulletsManager) {
        this.bulletsManager = bulletsManager;
        moveFactor = new FactorYio();
        // Sizes scale with screen width; a laser particle is a third of the widest laser.
        viewRadius = GraphicsYio.width * 0.007f;
        maxLaserThickness = 0.01 * GraphicsYio.width;
        laserParticleSize = (float) (maxLaserThickness / 3);
        delta = new PointYio();

        defaultValues();
        initRepeats();
    }


    /**
     * Runs again whenever the pool reuses the bullet, so each shot starts normal, alive and with
     * multiplier 1.
     */
    public void defaultValues() {
        bulletType = TYPE_NORMAL;
        alive = true;
        setDamageMultiplier(1);
    }


    private void initRepeats() {
        repeatSpawnLaserBubbles = new RepeatYio<Bullet>(this, 0) {
            @Override
            public void performAction() {
                parent.spawnLaserBubble();
            }
        };
    }


    private void spawnLaserBubble() {
        // Picks a point between 10% and 90% of the way along the beam, measured from the start's
        // view position; for ends 200 apart, that is 20 to 180.
        tempDistance = YioGdxGame.random.nextDouble() * 0.8 + 0.1;
        tempDistance *= start.distanceTo(end);
        tempAngle = start.angleTo(end);
        tempX = (float) (start.viewPosition.x + tempDistance * Math.cos(tempAngle));
        tempY = (float) (start.viewPosition.y + tempDistance * Math.sin(tempAngle));

        ExplosionParticle explosionParticle = bulletsManager.gameController.explosionManager.getCurrentParticle();
        explosionParticle.placeSingleParticle(tempX, tempY);
        explosionParticle.setType(1);
        explosionParticle.setRealRadius(laserParticleSize);
    }


    public void setStart(GameObject start) {
        this.start = start;
    }


    public void setEnd(GameObject end) {
        this.end = end;
    }


    void launch() {
        // Resetting to 0 before appear restarts progress on a reused bullet. The view angle is
        // fixed here and not updated during flight.
        moveFactor.setValues(0, 0);
        moveFactor.appear(0, 1);
        viewAngle = start.angleTo(end);
        updateViewPosition();
    }


    @Override
    public boolean isVisible() {
        return alive;
    }


    public boolean isLaser() {
        return bulletType == TYPE_LASER;
    }


    public GameObject getStart() {
        return start;
    }


    public GameObject getEnd() {
        return end;
    }


    @Override
    public void move() {
        // Dead bullets stay in the pool list and still receive move, so they must return early.
        if (!alive) return;
        moveFactor.move();

        if (bulletType == TYPE_LASER) {
            moveLaserStuff();
        }

        // The hit fires on the step progress reaches 1. The final updateViewPosition still runs
        // afterwards, which leaves a laser at zero thickness.
        if (moveFactor.get() == 1) { // means bullet got to end
            onBulletReachedEnd();
            setAlive(false);
        }

        updateViewPosition();
    }


    private void moveLaserStuff() {
        repeatSpawnLaserBubbles.move();
    }


    private void onBulletReachedEnd() {
        switch (bulletType) {
            case TYPE_NORMAL:
                end.onBulletHit(this);
                break;
            case TYPE_LASER:
                end.onBulletHit(this);
                break;
        }
    }


    private void updateViewPosition() {
        switch (bulletType) {
            case TYPE_NORMAL:
                // Linear interpolation: start x 100, end x 300, progress 0.5 and zero delta give
                // 200. Ends are read every step, so a moving end is followed.
                viewPosition.x =
                        start.viewPosition.x + moveFactor.get() * (end.viewPosition.x - start.viewPosition.x) + delta.x;
                viewPosition.y =
                        start.viewPosition.y + moveFactor.get() * (end.viewPosition.y - start.viewPosition.y) + delta.y;
                break;
            case TYPE_LASER:
                // The laser thins as progress grows; progress 0.25 leaves 75% of
                // maxLaserThickness.
                laserThickness = maxLaserThickness * (1 - moveFactor.get());
                break;
        }
    }


    public double getLaserThickness() {
        return laserThickness;
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);
        // Ends are stored by id, and progress is stored through the factor.
        parent.addChild("start_id", start.getId());
        parent.addChild("end_id", end.getId());
        moveFactor.saveTo(parent.addChild("factor"));
        parent.addChild("view_angle", viewAngle);
    }


    public void resetDelta() {
        delta.set(0, 0);
    }


    public PointYio getDelta() {
        return delta;
    }


    public double getViewAngle() {
        return viewAngle;
    }


    public void setDamageMultiplier(double damageMultiplier) {
        this.damageMultiplier = damageMultiplier;
    }


    public void setAlive(boolean alive) {
        this.alive = alive;
    }
}
