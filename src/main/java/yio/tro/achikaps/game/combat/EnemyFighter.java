/*
 * Base flying enemy that picks targets through a brain, drifts toward them with capped speed, and
 * fires bullets at a fixed tick interval. Each tick, move runs the brain (the limited brain when
 * attack is limited) and grows the size factor; while a target exists, it also ticks the fire
 * repeat, steers, and drops a dead target. It then updates the enemies position map, integrates
 * the position, clamps it to the level bounds, and eases the drawn position toward the real one.
 * Subclasses change behaviour through overridable hooks for brain creation, firing frequency, max
 * HP, steering, position integration and view angle. State is saved to and loaded from a tree node
 * and also encoded as a space-separated string.
 */
package yio.tro.achikaps.game.combat;

import com.badlogic.gdx.audio.Sound;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class EnemyFighter extends AbstractEnemy implements IAggressive {

    double angle; // to target
    /**
     * Calls tryToFireAtTarget every getFiringFrequency ticks, but it is only ticked while a target
     * is set.
     */
    RepeatYio<EnemyFighter> repeatFireAtTarget;
    double selectRadius;
    double viewAngle;
    /**
     * Drawn position before the latest easing step; the view angle is measured from it to the
     * current drawn position.
     */
    PointYio lastViewPosition = new PointYio();
    /**
     * Per-tick velocity; steering adds to it and limitSpeed caps its length at maxSpeed.
     */
    PointYio speed = new PointYio();
    /**
     * When null, the fighter neither fires nor steers; it only integrates its leftover speed.
     */
    GameObject target = null;
    /**
     * Grows from 0 at spawn; viewRadius is radius times this factor.
     */
    FactorYio sizeFactor;
    FactorYio selectFactor;
    /**
     * Firing range; steering stops adding speed within a third of it.
     */
    double reachRadius;
    double maxSpeed;
    /**
     * Per-tick acceleration toward the target, one fifth of maxSpeed.
     */
    double gravityToTarget;
    EnBrain brain;
    /**
     * Used in place of brain when attackLimited is set; it also gates every bullet through
     * canAttack.
     */
    EnBrainLimited brainLimited;
    boolean selectEffectActive;
    boolean attackLimited;


    public EnemyFighter(EnemiesManager enemiesManager) {
        super(enemiesManager);

        // With a screen width of 1000, this gives radius 20, maxSpeed ≈ 6.67 and gravityToTarget ≈
        // 1.33; subclasses overwrite radius and maxSpeed afterwards but not gravityToTarget.
        radius = GraphicsYio.width * 0.02f;
        sizeFactor = new FactorYio();
        // Starting at zero makes the fighter grow in from nothing.
        sizeFactor.setValues(0, 0);
        sizeFactor.appear(3, 1);
        selectFactor = new FactorYio();
        reachRadius = GraphicsYio.width * 0.3f;
        maxSpeed = radius / 3;
        gravityToTarget = maxSpeed / 5;
        // getEnemyBrain is overridable and runs here, before any subclass constructor body.
        brain = getEnemyBrain();
        brainLimited = new EnBrainLimited(this);
        selectEffectActive = false;
        attackLimited = false;

        // The repeat reads getFiringFrequency during construction; the subclass overrides return
        // constants, so they give the right value this early.
        initRepeats();
    }


    protected EnBrain getEnemyBrain() {
        return new EnBrain(this);
    }


    private void initRepeats() {
        repeatFireAtTarget = new RepeatYio<EnemyFighter>(this, getFiringFrequency()) {
            @Override
            public void performAction() {
                parent.tryToFireAtTarget();
            }
        };
    }


    @Override
    public void move() {
        // Dead fighters skip every update, including the position-map update.
        if (!isAlive()) return;

        moveBrain();
        sizeFactor.move();

        if (hasTarget()) {
            repeatFireAtTarget.move();
            moveToTarget();
            checkIfTargetIsAlive();
        }

        // The position map receives the position from before this tick's movement.
        enemiesManager.posMapEnemies.updateObjectPos(this);

        movePosition();
        updateViewPosition();
        updateViewAngle();
        updateViewRadius();
    }


    protected void movePosition() {
        // Scaled by the refresh-rate multiplier so the travel speed does not depend on the frame
        // rate.
        position.x += speed.x * RefreshRateDetector.getInstance().multiplier;
        position.y += speed.y * RefreshRateDetector.getInstance().multiplier;

        limitPositionByLevelBounds();
    }


    public void giveLittleRandomImpulse() {
        // Adds 2% of screen width to the speed in a random direction; this is not capped here,
        // because limitSpeed only runs inside moveToTarget.
        double a = Yio.getRandomAngle();
        double v = 0.02d * GraphicsYio.width;
        speed.x += v * Math.cos(a);
        speed.y += v * Math.sin(a);
    }


    private void moveBrain() {
        if (attackLimited) {
            brainLimited.move();
        } else {
            brain.move();
        }
    }


    @Override
    public void moveInEditorMode() {
        // The editor only animates size and selection; there is no brain, firing or movement.
        sizeFactor.move();
        updateViewRadius();
        moveSelection();
    }


    @Override
    public void setAttackLimited(boolean attackLimited) {
        this.attackLimited = attackLimited;
    }


    @Override
    public void setAttackRadius(double attackRadius) {
        brainLimited.setAttackRadius(attackRadius);
    }


    @Override
    public boolean isAttackLimited() {
        return attackLimited;
    }


    @Override
    public double getAttackRadius() {
        return brainLimited.getAttackRadius();
    }


    private void moveSelection() {
        if (!selectEffectActive) return;

        selectFactor.move();
        // Selection ring radius grows to three times the body radius, and the effect stops once
        // the factor reaches exactly 1.
        selectRadius = 3 * radius * selectFactor.get();

        if (selectFactor.get() == 1) {
            selectEffectActive = false;
        }
    }


    @Override
    public void startSelectEffect() {
        selectEffectActive = true;
        // Restarts the ring from zero, even if an earlier effect is still running.
        selectFactor.setValues(0, 0);
        selectFactor.appear(3, 1);
    }


    /**
     * Clamps the real position to the rectangle from (0, 0) to (boundWidth, boundHeight).
     */
    protected void limitPositionByLevelBounds() {
        if (position.x < 0) {
            position.x = 0;
        }

        if (position.y < 0) {
            position.y = 0;
        }

        if (position.x > enemiesManager.gameController.boundWidth) {
            position.x = enemiesManager.gameController.boundWidth;
        }

        if (position.y > enemiesManager.gameController.boundHeight) {
            position.y = enemiesManager.gameController.boundHeight;
        }
    }


    protected boolean hasTarget() {
        return target != null;
    }


    private void checkIfTargetIsAlive() {
        if (target.isAlive()) return;

        // Clears the target before asking the main brain for a new one, even when the limited
        // brain is in charge.
        target = null;
        brain.tryToFindNewTarget();
    }


    private void updateViewRadius() {
        viewRadius = sizeFactor.get() * radius;
    }


    protected void updateViewAngle() {
        // The heading follows the drawn movement rather than the real speed vector.
        viewAngle = lastViewPosition.angleTo(viewPosition);
    }


    protected void moveToTarget() {
        // Within a third of reach, no push is added; between a third and full reach, the direction
        // is jittered by up to ±0.5 rad, for example nextDouble 0.8 gives (1.6 − 1)·0.5 = 0.3 rad.
        if (distanceTo(target) < reachRadius / 3) return;
        angle = angleTo(target);
        if (distanceTo(target) < reachRadius) {
            angle += (YioGdxGame.random.nextDouble() * 2 - 1) * 0.5;
        }
        speed.relocateRadial(gravityToTarget, angle);
        limitSpeed();
    }


    protected void limitSpeed() {
        // Keeps the direction and shrinks the length to maxSpeed: speed (6, 8) with maxSpeed 5
        // becomes (3, 4).
        if (Yio.distance(0, 0, speed.x, speed.y) < maxSpeed) return;

        double a = Yio.angle(0, 0, speed.x, speed.y);
        speed.x = (float) (maxSpeed * Math.cos(a));
        speed.y = (float) (maxSpeed * Math.sin(a));
    }


    @Override
    public GameObject kill() {
        GameObject go = super.kill();
        // Every kill routed through here also runs onDeath, which notifies the manager and makes
        // the large explosion.
        onDeath();
        return go;
    }


    @Override
    public void onBulletHit(Bullet bullet) {
        // Hits on a dead fighter are ignored, and onDeath runs only when this hit turned alive
        // from true to false.
        if (!alive) return;
        super.onBulletHit(bullet);
        // bullet.start is the shooter; a fighter attacking a planet switches to a unit that shoots
        // at it.
        checkToChangeTarget(bullet.start);
        enemiesManager.gameController.explosionManager.makeExplosion(
                viewPosition.x, viewPosition.y,
                viewRadius / 2,
                2, 5, ExplosionManager.EXPLOSION_TYPE_FIRE
        );

        if (!alive) {
            onDeath();
        }
    }


    private void onDeath() {
        enemiesManager.onEnemyDeath(this);
        enemiesManager.gameController.explosionManager.makeExplosion(
                viewPosition.x, viewPosition.y,
                viewRadius,
                4, 15, ExplosionManager.EXPLOSION_TYPE_FIRE
        );
    }


    private void checkToChangeTarget(GameObject go) {
        if (!(target instanceof Planet)) return;
        if (!(go instanceof Unit)) return;
        setTarget(go);
    }


    protected void tryToFireAtTarget() {
        // A bullet is fired only if the limited brain allows attacking and the target is within
        // reach; the brain may then swap the target before the bullet is fired at it.
        if (!brainLimited.canAttack()) return;
        if (distanceTo(target) > reachRadius) return;
        brain.checkToChangeTarget();
        enemiesManager.gameController.bulletsManager.fireBullet(this, target);
    }


    private void updateViewPosition() {
        // The drawn position closes 10% of the remaining gap each tick, for example a gap of 100
        // becomes 90 and then 81.
        lastViewPosition.setBy(viewPosition);
        viewPosition.x += 0.1 * (position.x - viewPosition.x);
        viewPosition.y += 0.1 * (position.y - viewPosition.y);
    }


    @Override
    public boolean isVisible() {
        // Off-screen fighters are reported invisible before the base check runs.
        if (!enemiesManager.gameController.isPosInViewFrame(viewPosition, viewRadius)) return false;
        return super.isVisible();
    }


    @Override
    public double getViewAngle() {
        return viewAngle;
    }


    @Override
    public void setTarget(GameObject target) {
        this.target = target;
    }


    @Override
    public Sound getAttackSound() {
        return SoundManagerYio.attackEnemy;
    }


    @Override
    public void saveTo(NodeYio<String, String> nodeYio) {
        super.saveTo(nodeYio);

        nodeYio.addChild("angle", angle);
        nodeYio.addChild("view_angle", viewAngle);
        speed.saveTo(nodeYio.addChild("speed"));
        lastViewPosition.saveTo(nodeYio.addChild("last_view_position"));
        nodeYio.addChild("peaceful", isPeaceful());
        brainLimited.saveTo(nodeYio.addChild("brain_limited"));
        nodeYio.addChild("attack_limited", attackLimited);

        // The helicopter flag is stored under "is_fat"; the target is saved by id, or −1 when
        // there is none.
        nodeYio.addChild("is_fat", isHelicopter());
        nodeYio.addChild("is_drone", isDrone());

        nodeYio.addChild("target_id", hasTarget() ? target.getId() : -1);
    }


    protected boolean isDrone() {
        return false;
    }


    protected boolean isHelicopter() {
        return false;
    }


    @Override
    protected int getMaxHp() {
        return 5 * getHpMultiplier();
    }


    @Override
    public void loadFrom(NodeYio<String, String> nodeYio) {
        // Does not call super.loadFrom; it reads the position itself and then runs onSetPosition
        // so the limited brain and any subclass points follow it.
        position.loadFrom(nodeYio.getChild("position"));
        onSetPosition(position);

        brainLimited.loadFrom(nodeYio.getChild("brain_limited"));

        angle = nodeYio.getChild("angle").getDoubleValue();
        viewAngle = nodeYio.getChild("view_angle").getDoubleValue();
        speed.loadFrom(nodeYio.getChild("speed"));
        lastViewPosition.loadFrom(nodeYio.getChild("last_view_position"));
        // The peaceful, type-flag and target_id keys written by saveTo are not read here.
        attackLimited = nodeYio.getChild("attack_limited").getBooleanValue();

        // Snaps the drawn position to the loaded one so it does not ease in from an old spot.
        setViewPositionByRealPosition();
    }


    @Override
    public String encode() {
        // Appends the attack-limited flag, the attack radius rounded to two decimals, and the
        // peaceful flag to the base encoding.
        return super.encode() + " " +
                attackLimited + " " +
                Yio.roundUp(brainLimited.attackRadius, 2) + " " +
                isPeaceful();
    }


    @Override
    public void decode(String string) {
        // Token 3 must be the attack-limited flag appended by encode; the radius in token 4 is
        // applied only when the flag is true.
        String[] split = string.split(" ");

        setAttackLimited(Boolean.valueOf(split[3]));
        if (isAttackLimited()) {
            brainLimited.setAttackRadius(Double.valueOf(split[4]));
        }
    }


    @Override
    public void setPosition(PointYio pointYio) {
        super.setPosition(pointYio);
        onSetPosition(pointYio);
    }


    /**
     * Hook that subclasses extend to move their attached points whenever the position is set or
     * loaded.
     */
    protected void onSetPosition(PointYio pointYio) {
        brainLimited.onSetPosition(pointYio);
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public String toString() {
        return "[" + getClass().getSimpleName() + "]";
    }


    @Override
    public double getSelectRadius() {
        return selectRadius;
    }


    @Override
    public FactorYio getSelectFactor() {
        return selectFactor;
    }


    @Override
    public int getType() {
        return EnemyType.FIGHTER;
    }


    @Override
    public boolean isPeaceful() {
        return false;
    }


    @Override
    public boolean isSelectEffectActive() {
        return selectEffectActive;
    }


    protected int getFiringFrequency() {
        // Ticks between bullet attempts; subclasses override it with shorter intervals.
        return 150;
    }
}
