/*
 * Enemy turret that shoots at nearby player planets. A scan repeat, run only while the gun has no
 * target, collects player planets within reach from the planet position map and picks the closest
 * valid one. While a target is held, the gun eases its angle toward it and a fire repeat shoots
 * bullets until the target dies, after which scanning resumes soon. Each scan that finds nothing
 * raises emptyTargetsStreak, which isReadyToBeSalvaged compares with SALVAGE_LIMIT.
 */
package yio.tro.achikaps.game.combat.bases;

import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

import yio.tro.achikaps.SoundManagerYio;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.combat.IAggressive;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;

public class EnemyMachineGun extends AbstractEnemyPlanet implements IAggressive {

    public static final float REACH_RADIUS = GraphicsYio.width * 0.4f;
    /**
     * Delays for the scan and fire repeats, which tick only in move: the scan one while idle and
     * the fire one while a target is held.
     */
    public static final int SCAN_DELAY = 180;
    public static final int FIRE_DELAY = 6;
    /**
     * A gun is ready to be salvaged only after more than this many scans in a row find nothing, so
     * on the eleventh.
     */
    public static final int SALVAGE_LIMIT = 10;
    ArrayList<GameObject> targets;
    GameObject currentTarget;
    double targetAngle, damageMultiplier;
    RepeatYio<EnemyMachineGun> repeatCheckToFire;
    RepeatYio<EnemyMachineGun> repeatUpdateTargets;
    PmSectorIndex pmSectorIndex;
    private int posMapReachRadius;
    PosMapLooper posMapLooper;
    public int emptyTargetsStreak;


    public EnemyMachineGun(GameController gameController) {
        super(gameController);
        // Reach in position-map sectors, rounded down and then increased by one so a partly
        // covered sector is still scanned: a reach of 2.5 sectors gives 3.
        posMapReachRadius = (int) (getReachRadius() / gameController.planetsManager.posMapPlanets.sectorSize) + 1;
        targets = new ArrayList<>();
        pmSectorIndex = new PmSectorIndex();
        angle = (float) Yio.getRandomAngle();
        currentTarget = null;
        damageMultiplier = 0;
        emptyTargetsStreak = 0;
        initRepeats();
        updateDamageMultiplier();
        initPosMapLooper();
    }


    /**
     * Bullet damage scale by difficulty. A difficulty outside 0 to 2 keeps the previous
     * multiplier, which starts at 0.
     */
    public void updateDamageMultiplier() {
        switch (GameRules.difficulty) {
            case 0:
                damageMultiplier = 0.25;
                break;
            case 1:
                damageMultiplier = 0.35;
                break;
            case 2:
                damageMultiplier = 0.4;
                break;
        }
    }


    private void initPosMapLooper() {
        posMapLooper = new PosMapLooper<EnemyMachineGun>(this, posMapReachRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> nearbyObjects) {
                for (PosMapObjectYio pmObject : nearbyObjects) {
                    // Assumes the planet position map holds only Planet objects. Enemy planets are
                    // skipped, and so are planets beyond the reach circle, since the nearby
                    // sectors can extend past it.
                    Planet planet = (Planet) pmObject;
                    if (!planet.isPlayerPlanet()) continue;
                    if (distanceTo(planet) > getReachRadius()) continue;
                    parent.targets.add(planet);
                }
            }
        };
    }


    private void initRepeats() {
        repeatUpdateTargets = new RepeatYio<EnemyMachineGun>(this, SCAN_DELAY) {
            @Override
            public void performAction() {
                parent.checkToUpdateTargets();
            }
        };
        // The first scan comes after 3 ticks instead of a full SCAN_DELAY.
        repeatUpdateTargets.setCountDown(3);

        repeatCheckToFire = new RepeatYio<EnemyMachineGun>(this, FIRE_DELAY) {
            @Override
            public void performAction() {
                parent.checkToFireAtTarget();
            }
        };
    }


    private void checkToUpdateTargets() {
        // While any target in the cached list is still valid, that list is reused without
        // rescanning the map.
        if (hasTarget()) return;
        if (isAtLeastOneTargetValid()) {
            tryToChooseTarget();
        } else {
            updateTargets();
        }
    }


    private void updateTargets() {
        targets.clear();

        // Refills targets from the sectors around pmSectorIndex, which onSetPosition keeps
        // current.
        posMapLooper.forNearbySectors(gameController.planetsManager.posMapPlanets, pmSectorIndex);
        tryToChooseTarget();

        if (hasTarget()) {
            emptyTargetsStreak = 0;
        } else {
            emptyTargetsStreak++;
        }
    }


    private void tryToChooseTarget() {
        if (hasTarget()) return;
        if (!isAtLeastOneTargetValid()) return;
        setCurrentTarget(getClosestTarget());
    }


    public void setCurrentTarget(GameObject currentTarget) {
        this.currentTarget = currentTarget;
        if (currentTarget != null) {
            // targetAngle is the direction to the target shifted back by a quarter turn. The loops
            // move angle by whole turns into [targetAngle - PI, targetAngle + PI] so the easing in
            // move turns the short way: angle 0.1 with targetAngle 6.0 becomes about 6.38, which
            // leaves a turn of 0.38 instead of 5.9.
            targetAngle = angleTo(currentTarget) - Math.PI / 2;
            while (angle < targetAngle - Math.PI) angle += Math.PI * 2;
            while (angle > targetAngle + Math.PI) angle -= Math.PI * 2;
        }
    }


    @Override
    public void onSetPosition() {
        gameController.planetsManager.posMapPlanets.transformCoorToIndex(this.position, pmSectorIndex);
    }


    @Override
    public void move() {
        super.move();

        // Guns neither aim nor scan in the editor.
        if (gameController.gameMode == GameMode.EDITOR) return;

        if (hasTarget()) {
            repeatCheckToFire.move();
            // Closes 15% of the remaining gap each tick, so the turn slows as it nears the target.
            angle += (targetAngle - angle) * 0.15;
        } else {
            repeatUpdateTargets.move();
        }
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();
        if (!hasTarget()) {
            // An idle gun spins slowly, at a rate scaled by game speed.
            angle -= 0.005 * getGameSpeed();
        }
    }


    private void checkToFireAtTarget() {
        if (!hasTarget()) return;
        if (!currentTarget.isAlive()) {
            resetTarget();
            return;
        }
        fireAtTarget();
    }


    private void resetTarget() {
        setCurrentTarget(null);
        // Schedules a fresh scan after 20 ticks rather than a full SCAN_DELAY.
        repeatUpdateTargets.setCountDown(20);
    }


    private void fireAtTarget() {
        PointYio delta = gameController.bulletsManager.fireBullet(this, currentTarget, damageMultiplier).getDelta();
        double m = YioGdxGame.random.nextDouble() * 0.5 + 0.5;
        // Shifts the bullet's delta by 0.25 to 0.5 of the gun radius (0.5 * m, with m in [0.5, 1))
        // in a random direction, so successive shots differ.
        delta.relocateRadial(0.5 * m * radius, Yio.getRandomAngle());
    }


    @Override
    public Sound getAttackSound() {
        return SoundManagerYio.attackMachineGun;
    }


    @Override
    protected int getMaxHp() {
        return 11;
    }


    public boolean hasTarget() {
        return currentTarget != null;
    }


    private boolean isAtLeastOneTargetValid() {
        for (GameObject target : targets) {
            if (!isTargetValid(target)) continue;
            return true;
        }
        return false;
    }


    private GameObject getRandomTarget() {
        while (true) {
            int random = YioGdxGame.random.nextInt(targets.size());
            GameObject target = targets.get(random);
            if (isTargetValid(target)) return target;
        }
    }


    private GameObject getClosestTarget() {
        GameObject bestTarget = null;
        // minDist is ignored until the first valid target sets bestTarget, and with no valid
        // target the result is null.
        double minDist = 0;
        for (GameObject target : targets) {
            if (!isTargetValid(target)) continue;
            double d = distanceTo(target);
            if (bestTarget == null || d < minDist) {
                minDist = d;
                bestTarget = target;
            }
        }
        return bestTarget;
    }


    private boolean isTargetValid(GameObject target) {
        // Checked again at selection time because cached targets may have died since the scan.
        if (!target.isAlive()) return false;
        if (target instanceof Planet) {
            Planet planet = (Planet) target;
            if (planet.ignoredByEnemies()) return false;
        }
        if (distanceTo(target) > getReachRadius()) return false;
        return true;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_enemy_machine_gun";
    }


    @Override
    public String getNameKey() {
        return "enemy_machine_gun";
    }


    @Override
    protected void initType() {
        type = 22;
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2f;
    }


    @Override
    public float getReachRadius() {
        return REACH_RADIUS;
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        gameController.planetsManager.showBuffAreas(BuffViewType.enemy);
    }


    public boolean isReadyToBeSalvaged() {
        if (emptyTargetsStreak > SALVAGE_LIMIT) return true;
        return false;
    }
}
