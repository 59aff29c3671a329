/*
 * Models a hostile mobile object that picks a target, steers toward it with capped acceleration,
 * fires at it periodically and explodes when it dies. Each tick, move runs one of two brains
 * (chosen by attackLimited), grows the size factor, and, if there is a target, fires, steers and
 * drops the target once it is dead. It then records the position in the enemies position map,
 * integrates speed into a position clamped to the level bounds, and eases a separate view position
 * used for drawing. The brains write the shared target field directly, and the enemy calls back
 * into them for firing permission and target switches. In the editor, moveInEditorMode replaces
 * move and only animates size and selection.
 */
package yio.tro.achikaps_bug.game.combat;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.game_objects.GameObject;
import yio.tro.achikaps_bug.game.game_objects.RestorableYio;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class Enemy extends GameObject implements RestorableYio{

    EnemiesModel enemiesModel;
    /**
     * View position from the previous tick; the heading viewAngle is measured from this point to
     * the current view position.
     */
    PointYio lastViewPosition;
    /**
     * Per-tick velocity that movePosition adds to position; steering and random impulses add to
     * it, and limitSpeed caps its length.
     */
    PointYio speed;
    GameObject target;
    FactorYio sizeFactor;
    /**
     * Derived from radius in the constructor: with a screen width of 1000, radius is 20,
     * reachRadius 300, maxSpeed about 6.67 and gravityToTarget (the thrust added each tick) about
     * 1.33.
     */
    double reachRadius, maxSpeed, gravityToTarget;
    RepeatYio<Enemy> repeatFireAtTarget;
    EnemyBrain brain;
    double angle;
    double viewAngle;
    boolean selectEffectActive;
    FactorYio selectFactor;
    double selectRadius;
    /**
     * Always built, even when attackLimited is false, because tryToFireAtTarget asks it canAttack
     * and saveTo stores its attack radius.
     */
    EnemyBrainLimited brainLimited;
    boolean attackLimited; // means that this enemy can chase you only in small radius


    public Enemy(EnemiesModel enemiesModel) {
        this.enemiesModel = enemiesModel;
        lastViewPosition = new PointYio();
        speed = new PointYio();
        target = null;
        radius = 0.02f * GraphicsYio.width;
        sizeFactor = new FactorYio();
        // Size starts at zero and is animated up, so viewRadius grows the enemy in from nothing
        // after it spawns.
        sizeFactor.setValues(0, 0);
        sizeFactor.appear(3, 1);
        selectFactor = new FactorYio();
        reachRadius = 0.3f * GraphicsYio.width;
        maxSpeed = radius / 3;
        gravityToTarget = maxSpeed / 5;
        // getEnemyBrain and getFiringFrequency (through initRepeats) are overridable and run
        // inside this constructor. Subclass overrides take effect, but they must not read subclass
        // fields, which are not yet assigned at this point.
        brain = getEnemyBrain();
        brainLimited = new EnemyBrainLimited(this);
        selectEffectActive = false;
        attackLimited = false;
        initRepeats();
    }


    protected EnemyBrain getEnemyBrain() {
        return new EnemyBrain(this);
    }


    private void initRepeats() {
        repeatFireAtTarget = new RepeatYio<Enemy>(this, getFiringFrequency()) {
            @Override
            public void performAction() {
                parent.tryToFireAtTarget();
            }
        };
    }


    protected int getFiringFrequency() {
        return 150;
    }


    @Override
    public void move() {
        if (!isAlive()) return;

        // The brain runs first, so a target found this tick is fired at and steered toward in the
        // same tick.
        moveBrain();
        sizeFactor.move();
        if (hasTarget()) {
            repeatFireAtTarget.move();
            moveToTarget();
            // Runs after firing and steering, which both use target, because it may set target to
            // null.
            checkIfTargetIsAlive();
        }
        enemiesModel.posMapEnemies.updateObjectPos(this);
        movePosition();
        updateViewPosition();
        updateViewAngle();
        updateViewRadius();
    }


    protected void movePosition() {
        // With no target, no steering happens, so the enemy coasts on whatever speed it already
        // has.
        position.x += speed.x;
        position.y += speed.y;
        limitPositionByLevelBounds();
    }


    /**
     * Adds a kick of 0.02 × screen width (20 at width 1000) in a random direction; when there is a
     * target, limitSpeed caps the result on the next steering tick.
     */
    public void giveLittleRandomImpulse() {
        double a = Yio.getRandomAngle();
        double power = 0.02 * GraphicsYio.width;
        speed.x += power * Math.cos(a);
        speed.y += power * Math.sin(a);
    }


    private void moveBrain() {
        // The limited brain keeps the enemy near its spawn point; the normal brain searches the
        // whole map.
        if (attackLimited) {
            brainLimited.move();
        } else {
            brain.move();
        }
    }


    public void moveInEditorMode() {
        sizeFactor.move();
        updateViewRadius();
        moveSelection();
    }


    public void setAttackLimited(boolean attackLimited) {
        this.attackLimited = attackLimited;
    }


    public void setAttackRadius(double attackRadius) {
        brainLimited.setAttackRadius(attackRadius);
    }


    public boolean isAttackLimited() {
        return attackLimited;
    }


    public double getAttackRadius() {
        return brainLimited.getAttackRadius();
    }


    private void moveSelection() {
        if (!selectEffectActive) return;
        selectFactor.move();

        // The selection ring grows to three times the radius, so it is 30 at factor 0.5 with a
        // radius of 20.
        selectRadius = 3 * radius * selectFactor.get();

        // The effect ends only when the factor is exactly 1.
        if (selectFactor.get() == 1) {
            selectEffectActive = false;
        }
    }


    public void startSelectEffect() {
        selectEffectActive = true;
        selectFactor.setValues(0, 0);
        selectFactor.appear(3, 1);
    }


    protected void limitPositionByLevelBounds() {
        // Clamps to [0, boundWidth] × [0, boundHeight]. Speed is left unchanged, so an enemy
        // pushing outward stays pinned at the edge.
        if (position.x < 0) position.x = 0;
        if (position.y < 0) position.y = 0;
        if (position.x > enemiesModel.gameController.boundWidth) position.x = enemiesModel.gameController.boundWidth;
        if (position.y > enemiesModel.gameController.boundHeight) position.y = enemiesModel.gameController.boundHeight;
    }


    protected boolean hasTarget() {
        return target != null;
    }


    private void checkIfTargetIsAlive() {
        if (!target.isAlive()) {
            target = null;
            // Looks for a replacement at once instead of waiting for the brain's periodic search.
            brain.tryToFindNewTarget();
        }
    }


    private void updateViewRadius() {
        // Scales the drawn radius by the spawn-in factor.
        viewRadius = sizeFactor.get() * radius;
    }


    protected void updateViewAngle() {
        viewAngle = lastViewPosition.angleTo(viewPosition);
    }


    protected void moveToTarget() {
        // Inside a third of reachRadius no thrust is added, and the enemy coasts. Inside
        // reachRadius the heading is jittered by up to ±0.5 rad, so the enemy wobbles around the
        // target instead of flying straight at it.
        if (distanceTo(target) < reachRadius / 3) return;

        angle = angleTo(target);

        if (distanceTo(target) < reachRadius) {
            angle += 0.5 * (2 * YioGdxGame.random.nextDouble() - 1);
        }

        // Adds a thrust vector of length gravityToTarget toward the heading to the current speed.
        speed.relocateRadial(gravityToTarget, angle);
        limitSpeed();
    }


    protected void limitSpeed() {
        double currentSpeed = Yio.distance(0, 0, speed.x, speed.y);
        // Rescales speed to exactly maxSpeed along its current direction: with speed (6, 8),
        // length 10, and maxSpeed 5, it becomes (3, 4).
        if (currentSpeed < maxSpeed) return;

        double a = Yio.angle(0, 0, speed.x, speed.y);
        speed.x = (float) (maxSpeed * Math.cos(a));
        speed.y = (float) (maxSpeed * Math.sin(a));
    }


    public boolean isPeaceful() {
        return false;
    }


    @Override
    public GameObject kill() {
        GameObject result = super.kill();
        // Death by kill and death by bullet both end in onDeath, which reports to the model and
        // makes the large explosion.
        onDeath();
        return result;
    }


    @Override
    public void onBulletHit(Bullet bullet) {
        if (!alive) return;
        super.onBulletHit(bullet);
        checkToChangeTarget(bullet.start);
        enemiesModel.gameController.explosionController.makeExplosion(viewPosition.x, viewPosition.y, viewRadius / 2, 2, 5, 1);
        // The base handler may drop alive to false. Only that transition, checked after the small
        // hit explosion, triggers the death handling.
        if (!alive) {
            onDeath();
        }
    }


    private void onDeath() {
        enemiesModel.onEnemyDeath(this);
        enemiesModel.gameController.explosionController.makeExplosion(viewPosition.x, viewPosition.y, viewRadius, 4, 15, 1);
    }


    private void checkToChangeTarget(GameObject newTarget) {
        // An enemy attacking a planet switches to a unit that shoots it; a unit target is never
        // swapped for another attacker.
        if (target instanceof Planet && newTarget instanceof Unit) {
            setTarget(newTarget);
        }
    }


    protected void tryToFireAtTarget() {
        // canAttack is false while the limited brain has parked the enemy on its home marker, so
        // the enemy never fires at that invisible object.
        if (!brainLimited.canAttack()) return;

        if (distanceTo(target) > reachRadius) return;

        // May redirect the enemy from a planet to a random unit on it just before firing, so that
        // unit is the one shot at.
        brain.checkToChangeTarget();

        enemiesModel.gameController.bulletsModel.fireBullet(this, target);
    }


    private void updateViewPosition() {
        lastViewPosition.setBy(viewPosition);
        // Moves the view point 10% of the remaining gap each tick: with the view at 0 and the
        // position at 100, it goes to 10, then 19, then 27.1.
        viewPosition.x += (position.x - viewPosition.x) * 0.1;
        viewPosition.y += (position.y - viewPosition.y) * 0.1;
    }


    @Override
    public boolean isVisible() {
        // Enemies outside the camera frame are culled before the base visibility check.
        if (!enemiesModel.gameController.isPosInViewFrame(viewPosition, viewRadius)) return false;
        return super.isVisible();
    }


    public double getViewAngle() {
        return viewAngle;
    }


    public void setTarget(GameObject target) {
        this.target = target;
    }


    @Override
    public void saveTo(NodeYio<String, String> nodeRoot) {
        super.saveTo(nodeRoot);
        nodeRoot.addChild("angle", angle);
        nodeRoot.addChild("view_angle", viewAngle);
        speed.saveTo(nodeRoot.addChild("speed"));
        lastViewPosition.saveTo(nodeRoot.addChild("last_view_position"));
        nodeRoot.addChild("peaceful", isPeaceful());
        brainLimited.saveTo(nodeRoot.addChild("brain_limited"));
        nodeRoot.addChild("attack_limited", attackLimited);
        nodeRoot.addChild("is_fat", isHelicopter());
        // -1 marks that there is no target.
        int targetId = -1;
        if (hasTarget()) {
            targetId = target.getId();
        }
        nodeRoot.addChild("target_id", targetId);
    }


    protected boolean isHelicopter() {
        return false;
    }


    @Override
    public void loadFrom(NodeYio<String, String> nodeRoot) {
        // The position is restored first so that onSetPosition can place the limited brain's home
        // marker before the attack radius is read.
        position.loadFrom(nodeRoot.getChild("position"));
        onSetPosition(position);
        brainLimited.loadFrom(nodeRoot.getChild("brain_limited"));
        angle = nodeRoot.getChild("angle").getDoubleValue();
        viewAngle = nodeRoot.getChild("view_angle").getDoubleValue();
        speed.loadFrom(nodeRoot.getChild("speed"));
        lastViewPosition.loadFrom(nodeRoot.getChild("last_view_position"));
        attackLimited = nodeRoot.getChild("attack_limited").getBooleanValue();
        // Snaps the view to the restored position so the enemy does not glide in from a stale view
        // point.
        setViewPositionByRealPosition();
    }


    @Override
    public void setPosition(PointYio position) {
        super.setPosition(position);
        onSetPosition(position);
    }


    protected void onSetPosition(PointYio position) {
        brainLimited.onSetPosition(position);
    }


    @Override
    public String toString() {
        return "[" + this.getClass().getSimpleName() + "]";
    }


    @Override
    public void updateReferences() {

    }


    public double getSelectRadius() {
        return selectRadius;
    }


    public FactorYio getSelectFactor() {
        return selectFactor;
    }


    public boolean isSelectEffectActive() {
        return selectEffectActive;
    }
}
