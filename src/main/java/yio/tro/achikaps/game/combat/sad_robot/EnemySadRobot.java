/*
 * Models a walking enemy made of two joints that step alternately toward a target point, with four
 * legs drawn off the joints. Each frame, move runs moveMain, which updates the view radius, sets
 * the body angle from the joint angles, animates the joints and legs, and sets the position to the
 * joints' midpoint. It then refreshes the enemy position map, lets EnBrainSadRobot pick a target
 * or arm the explosion, and tries the next step. If every probed direction is blocked, the robot
 * enters stuck mode: it retries steps only when repeatCheckToMarchForward fires and arms itself
 * after a 600-call countdown.
 */
package yio.tro.achikaps.game.combat.sad_robot;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.Iterator;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.combat.Bullet;
import yio.tro.achikaps.game.combat.EnemiesManager;
import yio.tro.achikaps.game.combat.IAggressive;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.InvisibleLinkPlanet;
import yio.tro.achikaps.game.game_objects.planets.LaserPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.TurretPlanet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class EnemySadRobot extends AbstractEnemy implements IAggressive{

    /**
     * The delay is counted in move calls while the robot is stuck.
     */
    public static final int STUCK_SELF_DESTRUCT_DELAY = 60 * 10;

    FactorYio appearFactor;
    public float explosionRadius;
    PointYio sum, curPoint;
    public ArrayList<SrJoint> joints;
    public ArrayList<SrLeg> legs;
    public PointYio target;
    /**
     * angle is the joints' mean direction, viewAngle is copied from it each frame, targetAngle is
     * the heading for the next step, and selectRadius is the radius of the selection ring.
     */
    double angle, viewAngle, targetAngle, selectRadius;
    public boolean readyToExplode;
    float walkDistance;
    float maxJointDistance;
    float maxJointDeltaAngle;
    boolean selectEffectActive, walkingEnabled;
    /**
     * stuckMode is set only by onStuck and is never cleared afterward, so once stuck the robot
     * keeps counting down toward self-destruct.
     */
    boolean stuckMode;
    FactorYio selectFactor;
    EnBrainSadRobot brain;
    RepeatYio<EnemySadRobot> repeatCheckToMarchForward;
    int selfDestructCounter;


    public EnemySadRobot(EnemiesManager enemiesManager) {
        super(enemiesManager);
        appearFactor = new FactorYio();
        appearFactor.setValues(0, 0);
        // The robot grows in from nothing: appearFactor scales both the body radius and the leg
        // length.
        appearFactor.appear(3, 1);
        angle = Yio.getRandomAngle();
        viewAngle = angle;
        selectFactor = new FactorYio();
        selectEffectActive = false;
        target = new PointYio();
        walkingEnabled = false;
        sum = new PointYio();
        curPoint = new PointYio();
        brain = new EnBrainSadRobot(this);
        alive = true;
        readyToExplode = false;
        stuckMode = false;
        // The order matters: metrics set radius and maxJointDistance first, joints must exist
        // before legs attach to them, and SrLeg reads the robot radius in its constructor.
        initMetrics();
        initJoints();
        initLegs();
        initRepeats();
    }


    private void initRepeats() {
        repeatCheckToMarchForward = new RepeatYio<EnemySadRobot>(this, 60) {
            @Override
            public void performAction() {
                parent.checkToMarchForward();
            }
        };
    }


    private void initJoints() {
        joints = new ArrayList<>();
        joints.add(new SrJoint(this));
        joints.add(new SrJoint(this));
    }


    private void initLegs() {
        legs = new ArrayList<>();
        // Each joint carries a pair of opposite diagonal legs, at -45° and 135° on the first joint
        // and at -135° and 45° on the second, relative to the joint angle.
        addLeg(joints.get(0), -0.25 * Math.PI);
        addLeg(joints.get(1), -0.75 * Math.PI);
        addLeg(joints.get(0), 0.75 * Math.PI);
        addLeg(joints.get(1), 0.25 * Math.PI);
    }


    private void addLeg(SrJoint joint, double deltaAngle) {
        SrLeg srLeg = new SrLeg(joint);
        srLeg.setDeltaAngle(deltaAngle);
        legs.add(srLeg);
    }


    private void initMetrics() {
        radius = GraphicsYio.width * 0.04f;
        // A step may place a joint at most 0.7 robot radii from the other joint's hook, and the
        // two joints' angles may differ by at most 30 degrees.
        maxJointDistance = 0.7f * radius;
        maxJointDeltaAngle = (float) (Math.PI / 6);
        // The explosion radius is the mean of the laser and turret planets' reach radii.
        explosionRadius = (LaserPlanet.REACH_RADIUS + TurretPlanet.REACH_RADIUS) / 2f;
    }


    @Override
    public void startSelectEffect() {
        selectEffectActive = true;
        selectFactor.setValues(0, 0);
        selectFactor.appear(3, 1);
    }


    private void moveSelection() {
        if (!selectEffectActive) return;

        selectFactor.move();
        // The selection ring grows to 3 robot radii, and the effect switches off once the factor
        // reaches exactly 1.
        selectRadius = radius * 3 * selectFactor.get();
        if (selectFactor.get() == 1) selectEffectActive = false;
    }


    @Override
    public void moveInEditorMode() {
        moveMain();
        moveSelection();
    }


    @Override
    public void move() {
        if (!isAlive()) return;

        moveMain();

        // The position map is refreshed after moveMain so that lookups see this frame's position.
        enemiesManager.posMapEnemies.updateObjectPos(this);

        brain.move();

        // Outside stuck mode a step is attempted every frame; isMoving turns the attempt into a
        // no-op while a joint is still mid-step.
        if (stuckMode) {
            repeatCheckToMarchForward.move();
            checkToSelfDestruct();
        } else {
            checkToMarchForward();
        }
    }


    private void checkToSelfDestruct() {
        if (readyToExplode) return;
        // The robot arms itself once the countdown reaches 0; after it is armed, the counter no
        // longer changes.
        if (selfDestructCounter > 0) {
            selfDestructCounter--;
            return;
        }
        readyToExplode = true;
    }


    public boolean hasTarget() {
        // Having a target is tracked by walkingEnabled rather than by the target point, which is
        // always allocated.
        return walkingEnabled;
    }


    public GameController getGameController() {
        return enemiesManager.gameController;
    }


    private void moveMain() {
        appearFactor.move();
        updateViewRadius();
        updateAngle();
        updateViewAngle();
        moveJoints();
        moveLegs();
        updateViewPosition();
        // The logical position is copied from the joints' midpoint, so position and viewPosition
        // match after each moveMain.
        updatePosition();
    }


    private void updatePosition() {
        position.setBy(viewPosition);
    }


    private void updateViewAngle() {
        viewAngle = angle;
    }


    private void updateViewPosition() {
        // Averages all the joint hooks; joints always holds the two added in the constructor, so
        // the division is never by zero.
        viewPosition.set(0, 0);
        for (SrJoint joint : joints) {
            viewPosition.x += joint.hook.x;
            viewPosition.y += joint.hook.y;
        }
        viewPosition.x /= joints.size();
        viewPosition.y /= joints.size();
    }


    private void checkToMarchForward() {
        if (!walkingEnabled) return;
        if (isMoving()) return;

        Iterator<SrJoint> iterator = joints.iterator();
        SrJoint first = iterator.next();
        SrJoint second = iterator.next();
        // walkDistance starts as the full distance to the target; SrJoint.makeStep caps it at
        // maxJointDistance.
        walkDistance = viewPosition.distanceTo(target);

        // Within a quarter of explosionRadius of the target, the robot only closes up: if its
        // joints are spread more than 90% of maxJointDistance it takes a half-length step, and
        // otherwise it stays put.
        if (walkDistance < explosionRadius / 4) {
            double distance = first.hook.distanceTo(second.hook);
            if (distance > 0.9 * maxJointDistance) {
                walkDistance = maxJointDistance / 2;
            } else {
                return;
            }
        }

        targetAngle = viewPosition.angleTo(target);

        if (!checkToOvercomeObstacles()) return;

        // The joint whose last step is older moves next, placing itself relative to the other
        // joint's hook; at the start both times are 0, so the second joint steps first.
        if (first.wasEarlierThan(second)) {
            first.makeStep(walkDistance, targetAngle, second);
        } else {
            second.makeStep(walkDistance, targetAngle, first);
        }
    }


    private boolean checkToOvercomeObstacles() {
        // Tries heading offsets in steps of maxJointDeltaAngle / 2 (15°) up to 60°, checking the
        // positive side before the negative, so the smallest free turn wins.
        for (double a = 0; a <= 2 * maxJointDeltaAngle; a += maxJointDeltaAngle / 2) {
            if (isChangedAngleFree(a)) {
                targetAngle += a;
                return true;
            }
            if (isChangedAngleFree(-a)) {
                targetAngle -= a;
                return true;
            }
        }

        // If no direction is free, the step is skipped and stuck mode begins.
        onStuck();
        return false;
    }


    private void onStuck() {
        // Repeated failures do not restart the self-destruct countdown.
        if (stuckMode) return;

        stuckMode = true;
        selfDestructCounter = STUCK_SELF_DESTRUCT_DELAY;
    }


    boolean isChangedAngleFree(double da) {
        curPoint.setBy(viewPosition);
        // A direction is probed at a point two maxJointDistance ahead of the body midpoint.
        curPoint.relocateRadial(2 * maxJointDistance, targetAngle + da);
        return isPointFreeToGo(curPoint);
    }


    boolean isPointFreeToGo(PointYio pointYio) {
        // Only planets in the position-map sector of the probe point are checked, and
        // InvisibleLinkPlanet entries are skipped; the point is blocked if it lies closer to a
        // planet's centre than that planet's radius plus twice the robot's radius.
        for (PosMapObjectYio posMapObjectYio : getGameController().planetsManager.posMapPlanets.getSectorByPos(pointYio.x, pointYio.y)) {
            Planet planet = (Planet) posMapObjectYio;
            if (planet instanceof InvisibleLinkPlanet) continue;
            if (pointYio.distanceTo(planet.position) < planet.getRadius() + 2 * getRadius()) return false;
        }

        return true;
    }


    boolean isMoving() {
        for (SrJoint srJoint : joints) {
            if (srJoint.isMoving()) return true;
        }

        return false;
    }


    private void moveJoints() {
        for (SrJoint srJoint : joints) {
            srJoint.move();
        }
    }


    @Override
    public GameObject kill() {
        // This guard makes sure onDeath reports the death to the manager only once.
        if (!alive) return null;

        GameObject result = super.kill();
        onDeath();
        return result;
    }


    @Override
    public void onBulletHit(Bullet b) {
        if (!alive) return;

        super.onBulletHit(b);
        makeLittleDecorativeExplosion();

        // If this hit killed the robot, the manager is notified just as it is in kill.
        if (!alive) onDeath();
    }


    public void makeLittleDecorativeExplosion() {
        enemiesManager.gameController.explosionManager.makeExplosion(viewPosition.x, viewPosition.y, viewRadius / 2, 2, 5, ExplosionManager.EXPLOSION_TYPE_FIRE);
    }


    private void onDeath() {
        enemiesManager.onSadRobotDied(this);
    }


    @Override
    public void onTouchedByNearbyExplosion() {
        // A nearby explosion arms the robot immediately, bypassing the brain's distance and
        // standing-still checks.
        readyToExplode = true;
    }


    private void updateAngle() {
        // The body angle is the direction of the sum of the joints' unit vectors; e.g. joints at 0
        // and π/2 give π/4.
        sum.set(0, 0);

        for (SrJoint srJoint : joints) {
            curPoint.set(0, 0);
            curPoint.relocateRadial(1, srJoint.angle);
            sum.x += curPoint.x;
            sum.y += curPoint.y;
        }

        double angle = Yio.angle(0, 0, sum.x, sum.y);
        setAngle(angle);
    }


    private void moveLegs() {
        for (SrLeg srLeg : legs) {
            srLeg.move();
        }
    }


    public void setAngle(double angle) {
        this.angle = angle;
        adjustViewAngle();
    }


    private void adjustViewAngle() {
        while (viewAngle > angle + Math.PI) viewAngle -= 2 * Math.PI;
        while (viewAngle < angle - Math.PI) viewAngle += 2 * Math.PI;
    }


    @Override
    protected int getMaxHp() {
        return 6;
    }


    @Override
    public Sound getAttackSound() {
        return SoundManagerYio.bigExplosionSecondary;
    }


    @Override
    public int getType() {
        return 4;
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public boolean isSelectEffectActive() {
        return selectEffectActive;
    }


    @Override
    public FactorYio getSelectFactor() {
        return selectFactor;
    }


    @Override
    public void setAttackLimited(boolean attackLimited) {

    }


    @Override
    public double getSelectRadius() {
        return selectRadius;
    }


    @Override
    public double getViewAngle() {
        return viewAngle;
    }


    @Override
    public boolean isAttackLimited() {
        return false;
    }


    @Override
    public boolean isPeaceful() {
        return false;
    }


    @Override
    public void setAttackRadius(double attackRadius) {

    }


    @Override
    public void setTarget(GameObject target) {
        // A null target is ignored, leaving the previous target and walking state unchanged.
        if (target == null) return;

        setTarget(target.position);
    }


    public void setTarget(PointYio pointYio) {
        setTarget(pointYio.x, pointYio.y);
    }


    public void setTarget(double x, double y) {
        target.set(x, y);
        // Any target point enables walking; in this class only loadFrom turns walking off again.
        walkingEnabled = true;
    }


    @Override
    public double getAttackRadius() {
        return 0;
    }


    @Override
    public boolean isTargetSaved() {
        return false;
    }


    @Override
    public void setPosition(PointYio pointYio) {
        // After the base position is set, both joints snap to it and take the robot's angle,
        // collapsing the body onto one point.
        super.setPosition(pointYio);
        onSetPosition();
    }


    private void onSetPosition() {
        for (SrJoint srJoint : joints) {
            srJoint.onRobotPositionSet();
        }
    }


    private void updateViewRadius() {
        viewRadius = radius * appearFactor.get();
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        // Only angle and the walking flag are saved beyond the base data; loadFrom never reads
        // "walking" and always resets walking to false, so a loaded robot searches for a target
        // again.
        rootNode.addChild("angle", angle);
        rootNode.addChild("walking", walkingEnabled);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        // Reads position directly instead of calling super.loadFrom, then rebuilds the joints
        // around it.
        position.loadFrom(rootNode.getChild("position"));
        setAngle(rootNode.getChild("angle").getDoubleValue());
        setViewPositionByRealPosition();
        onSetPosition();
        walkingEnabled = false;
    }
}
