/*
 * Runs one helper drone that flies between planets and carries out one task at a time. The manager
 * or other callers assign a task with one of the give/set/apply methods; each sets hasTask,
 * taskType and a move target. move() is called every frame: moveTask() checks whether the current
 * target is reached and either finishes the task, hands out minerals or switches to the next
 * taskType. The movement and visual steps follow. While idle, the fly-around repeat picks random
 * points near friendly planets.
 */
package yio.tro.achikaps.game.friendly;

import java.util.ArrayList;
import java.util.Iterator;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class FriendlyDrone extends GameObject{


    /**
     * Base period of the idle fly-around repeat; after its first run, flyAroundParent overrides
     * each countdown with 90 to 179.
     */
    public static final int FLY_AROUND_FREQUENCY = 180;
    FriendlyDroneManager friendlyDroneManager;
    /**
     * Heading in radians toward moveTarget, set through setAngle so viewAngle is rewrapped each
     * time it changes.
     */
    public double angle;  // angle of movement
    public double viewAngle;
    public double fanRotationAngle;
    public double fanDelta;
    FactorYio sizeFactor;
    /**
     * True only on frames where sizeFactor.move() reported a change; gates the viewRadius update.
     */
    private boolean sizeChanged;
    /**
     * readyToDie only marks the drone; the manager's kill repeat calls kill() later.
     */
    boolean hasToMove, hasTask, readyToDie;
    PointYio moveTarget;
    float maxStepDelta;
    /**
     * Set to three radii. Flying back and picking up a requested mineral finish within this
     * distance; other tasks use isNearTarget, which needs half of it.
     */
    float reachRadius;
    public ArrayList<PointYio> fanPositions;
    FdTaskType taskType;
    Mineral taskMineral;
    /**
     * Queue of minerals to collect as payment, in pick-up order; the head is always the current
     * move target.
     */
    ArrayList<Mineral> targetList;
    /**
     * Count and mineral type still to hand out in give_ordered_minerals; orderQuantity counts down
     * to zero.
     */
    int orderQuantity, orderMineralType;
    Planet targetPlanet;
    FriendlyEntity taskEntity;
    RepeatYio<FriendlyDrone> repeatFlyAroundPlanet;


    public FriendlyDrone(FriendlyDroneManager friendlyDroneManager) {
        this.friendlyDroneManager = friendlyDroneManager;
        angle = 0;
        radius = GraphicsYio.width * 0.015f;
        fanRotationAngle = Yio.getRandomAngle();
        sizeFactor = new FactorYio();
        viewRadius = radius;
        hasToMove = false;
        hasTask = false;
        moveTarget = new PointYio();
        maxStepDelta = radius * 0.3f;
        viewAngle = 0;
        reachRadius = radius * 3;
        taskMineral = null;
        taskType = null;
        targetPlanet = null;
        readyToDie = false;

        targetList = new ArrayList<>();

        initFanPositions();
        startSizeFactor();
        iniRepeats();
    }


    private void initFanPositions() {
        fanPositions = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            fanPositions.add(new PointYio());
        }
    }


    private void iniRepeats() {
        repeatFlyAroundPlanet = new RepeatYio<FriendlyDrone>(this, FLY_AROUND_FREQUENCY) {
            @Override
            public void performAction() {
                parent.flyAroundParent();
            }
        };
    }


    AbstractFriendlyPlanet getRandomFriendlyPlanet() {
        return friendlyDroneManager.getRandomFriendlyPlanet();
    }


    public void giveCandy(Planet targetPlanet) {
        this.targetPlanet = targetPlanet;
        hasTask = true;
        setMoveTarget(targetPlanet.position);
        taskType = FdTaskType.fly_with_candy;
    }


    public void giveRegularPresent(Planet targetPlanet) {
        this.targetPlanet = targetPlanet;
        hasTask = true;
        setMoveTarget(targetPlanet.position);
        taskType = FdTaskType.fly_with_regular_present;
    }


    public void assignGiveInitialPresent(Planet targetPlanet) {
        this.targetPlanet = targetPlanet;
        hasTask = true;
        setMoveTarget(targetPlanet.position);
        taskType = FdTaskType.fly_with_initial_present;
    }


    public void setTask(FriendlyEntity taskEntity, Mineral taskMineral) {
        this.taskMineral = taskMineral;
        this.taskEntity = taskEntity;
        hasTask = true;
        setMoveTarget(taskMineral.position);
        taskType = FdTaskType.move_to_mineral;
    }


    /**
     * Owning each queued mineral keeps updateTargetListByPrice from queueing it again for another
     * drone. If the list is empty, no target is set and the next moveTask switches straight to
     * delivering the order.
     */
    public void applyGatherPaymentAndGiveOrder(int price, int orderQuantity, int orderMineralType) {
        hasTask = true;
        taskType = FdTaskType.gather_payment;
        this.orderQuantity = orderQuantity;
        this.orderMineralType = orderMineralType;
        updateTargetListByPrice(price);

        for (Mineral mineral : targetList) {
            mineral.setOwner(this);
        }

        if (targetList.size() > 0) {
            setMoveTarget(targetList.get(0).viewPosition);
        }
    }


    /**
     * Scans player planets in order and queues unowned stored minerals that pass the isNot(18)
     * check, stopping at price. With price 3 and five matches, only the first three are queued.
     * With price 0, or too few matches, the list ends up shorter than price.
     */
    private void updateTargetListByPrice(int price) {
        targetList.clear();
        if (price == 0) return;

        for (Planet playerPlanet : getGameController().planetsManager.playerPlanets) {
            for (Mineral storedMineral : playerPlanet.getStoredMinerals()) {
                if (storedMineral.isNot(18)) continue;
                if (storedMineral.isOwned()) continue;
                targetList.add(storedMineral);
                if (targetList.size() >= price) return;
            }
        }
    }


    /**
     * Works only while idle. The point lies 1.5 to 3 planet radii from a random friendly planet,
     * because the random factor 0.5 + 0.5·r is in [0.5, 1) and is multiplied by 3. The next hop
     * comes after 90 to 179 ticks.
     */
    void flyAroundParent() {
        if (hasTask) return;
        AbstractFriendlyPlanet randomFriendlyPlanet = getRandomFriendlyPlanet();
        if (randomFriendlyPlanet == null) return;

        setMoveTarget(randomFriendlyPlanet.position);
        moveTarget.relocateRadial(
                (0.5 + 0.5 * YioGdxGame.random.nextDouble()) * 3 * randomFriendlyPlanet.getRadius(),
                Yio.getRandomAngle()
        );
        // relocateRadial moved moveTarget after setMoveTarget aimed at the planet centre, so the
        // heading must be recomputed.
        onMoveTargetChanged();
        repeatFlyAroundPlanet.setCountDown(90 + YioGdxGame.random.nextInt(90));
    }


    /**
     * Places four fans at fanDelta from the drawn position, at 45°, 135°, 225° and 315° relative
     * to viewAngle, so they turn with the body.
     */
    private void updateFanPositions() {
        for (int i = 0; i < fanPositions.size(); i++) {
            PointYio fp = fanPositions.get(i);
            fp.setBy(viewPosition);
            fp.relocateRadial(fanDelta, viewAngle + Math.PI / 4 + i * Math.PI / 2);
        }
    }


    public void setAngle(double angle) {
        this.angle = angle;
        adjustViewAngle();
    }


    /**
     * Task logic runs first, so a target changed this frame is already used for this frame's step.
     * The steps after that only smooth what is drawn.
     */
    @Override
    public void move() {
        moveTask();
        moveToTarget();
        updateViewPosition();
        moveSizeFactor();
        updateViewRadius();
        updateFanDelta();
        updateFanAngle();
        updateFanPositions();
        repeatFlyAroundPlanet.move();
        updateViewAngle();
    }


    private void moveTask() {
        if (!hasTask) return;
        if (taskType == null) return;

        switch (taskType) {
            case move_to_mineral:
                moveTaskWhenFlyingToMineral();
                break;
            case move_back_home:
                moveTaskWhenFlyingBack();
                break;
            case fly_with_initial_present:
                moveTaskInitialPresent();
                break;
            case fly_with_regular_present:
                moveTaskFlyRegularPresent();
                break;
            case fly_with_candy:
                moveTaskFlyWithCandy();
                break;
            case gather_payment:
                moveTaskGatherPayment();
                break;
            case give_ordered_minerals:
                moveTaskGiveOrderedMinerals();
                break;
        }
    }


    /**
     * Entered once payment is collected. It fills targetPlanet until the order is used up or the
     * planet is full. Any remainder is sent to a random walkable planet on a later arrival, and
     * the drone only goes home once orderQuantity reaches zero.
     */
    private void moveTaskGiveOrderedMinerals() {
        if (orderQuantity == 0) {
            applyTaskReturnBackHome();
            return;
        }

        if (!isNearTarget()) return;

        while (true) {
            if (targetPlanet == null) break;
            if (orderQuantity <= 0) break;
            if (!targetPlanet.canFitMoreMinerals()) break;

            MineralFactory.createMineral(getGameController(), orderMineralType, targetPlanet);
            orderQuantity--;
        }

        if (orderQuantity > 0) {
            targetPlanet = getGameController().planetsManager.getRandomWalkablePlanet();
            if (targetPlanet != null) {
                setMoveTarget(targetPlanet.position);
            }
        }
    }


    /**
     * Unlike startMovingBackHome, hasTask stays true when there is no friendly planet. The drone
     * then keeps its current target, and moveTaskWhenFlyingBack ends the task once it is within
     * reachRadius of it.
     */
    private void applyTaskReturnBackHome() {
        AbstractFriendlyPlanet randomFriendlyPlanet = getRandomFriendlyPlanet();
        if (randomFriendlyPlanet != null) {
            setMoveTarget(randomFriendlyPlanet.position);
        }
        taskType = FdTaskType.move_back_home;
    }


    /**
     * Collects one mineral per arrival. It pops the head of the queue and aims at the next one,
     * and takes the popped mineral off its base only when that base is a Planet. An empty queue
     * starts delivery toward the nearest planet that passes the isNot(8) check.
     */
    private void moveTaskGatherPayment() {
        if (targetList.size() == 0) {
            taskType = FdTaskType.give_ordered_minerals;
            targetPlanet = findClosestStoragePlanet();
            if (targetPlanet != null) {
                setMoveTarget(targetPlanet.position);
            }
            return;
        }

        if (!isNearTarget()) return;

        Mineral taskMineral = targetList.get(0);
        targetList.remove(0);

        if (targetList.size() > 0) {
            setMoveTarget(targetList.get(0).viewPosition);
        }

        if (!(taskMineral.getBase() instanceof Planet)) return;

        Planet basePlanet = (Planet) taskMineral.getBase();
        basePlanet.removeStoredMineral(taskMineral);
    }


    private Planet findClosestStoragePlanet() {
        Planet resultPlanet = null;
        double minDistance = 0;

        for (Planet playerPlanet : getGameController().planetsManager.playerPlanets) {
            if (playerPlanet.isNot(8)) continue;

            double distance = playerPlanet.viewPosition.distanceTo(viewPosition);

            // The null check lets the first match win even though minDistance starts at 0.
            if (resultPlanet != null && distance >= minDistance) continue;

            minDistance = distance;
            resultPlanet = playerPlanet;
        }

        return resultPlanet;
    }


    private void moveTaskFlyWithCandy() {
        if (!isNearTarget()) return;
        MineralFactory.createMineral(getGameController(), 16, targetPlanet);
        startMovingBackHome();
    }


    private GameController getGameController() {
        return friendlyDroneManager.friendlyBaseManager.gameController;
    }


    /**
     * Half of reachRadius is 1.5 drone radii. Since moveToTarget snaps onto the target when it is
     * closer than one step, arrival makes this check true.
     */
    private boolean isNearTarget() {
        return position.distanceTo(moveTarget) < reachRadius / 2;
    }


    private void moveTaskFlyRegularPresent() {
        if (!isNearTarget()) return;
        MineralFactory.createMineral(getGameController(), getGiftMineralType(), targetPlanet);

        startMovingBackHome();
    }


    /**
     * When no friendly planet can be found, the task is cleared at once instead of flying home.
     */
    private void startMovingBackHome() {
        AbstractFriendlyPlanet randomFriendlyPlanet = getRandomFriendlyPlanet();
        if (randomFriendlyPlanet != null) {
            setMoveTarget(randomFriendlyPlanet.position);
        } else {
            hasTask = false;
        }

        taskType = FdTaskType.move_back_home;
    }


    /**
     * Gives type 15 unless the target is a StoragePlanet. In that case the first friendly entity
     * chooses the type.
     */
    private int getGiftMineralType() {
        if (!(targetPlanet instanceof StoragePlanet)) return 15;

        return friendlyDroneManager.friendlyBaseManager.getFirstEntity().getRandomPresentType();
    }


    /**
     * Drops three type-15 minerals and one type-12 mineral on the target. The last one's view
     * position is put at the drone, so it is drawn starting from the drone. The drone is then
     * marked to die and the manager's kill countdown is cut to 1, so the removal happens outside
     * moveDrones.
     */
    private void moveTaskInitialPresent() {
        if (!isNearTarget()) return;

        GameController gameController = getGameController();

        for (int i = 0; i < 3; i++) {
            MineralFactory.createMineral(gameController, 15, targetPlanet);
        }

        Mineral mineral = MineralFactory.createMineral(gameController, 12, targetPlanet);
        if (mineral != null) {
            mineral.viewPosition.setBy(position);
        }

        readyToDie = true;
        friendlyDroneManager.repeatKillDrones.setCountDown(1);
        hasTask = false;
    }


    private void moveTaskWhenFlyingBack() {
        if (position.distanceTo(moveTarget) > reachRadius) return;
        hasTask = false;
    }


    /**
     * If the mineral's base is no longer a StoragePlanet, only the task type changes. The drone is
     * already within reachRadius of its target, so on the next frame moveTaskWhenFlyingBack clears
     * the task.
     */
    private void moveTaskWhenFlyingToMineral() {
        if (position.distanceTo(moveTarget) > reachRadius) return;

        if (!(taskMineral.getBase() instanceof StoragePlanet)) {
            taskType = FdTaskType.move_back_home;
            return;
        }

        StoragePlanet basePlanet = (StoragePlanet) taskMineral.getBase();
        basePlanet.removeStoredMineral(taskMineral);
        taskEntity.onMineralConsumed(taskMineral);

        applyTaskReturnBackHome();
    }


    /**
     * Puts viewAngle within π of angle so the easing turns the short way. With angle = −3 and
     * viewAngle = 3, 3 > −3 + π, so viewAngle becomes 3 − 2π ≈ −3.28, a gap of 0.28 instead of 6.
     */
    private void adjustViewAngle() {
        while (viewAngle > angle + Math.PI) {
            viewAngle -= 2 * Math.PI;
        }
        while (viewAngle < angle - Math.PI) {
            viewAngle += 2 * Math.PI;
        }
    }


    private void updateViewAngle() {
        // Closes 10% of the remaining gap each frame. With a gap of 1 rad, the first frame turns
        // 0.1.
        viewAngle += 0.1f * (angle - viewAngle);
    }


    /**
     * Each step is 0.3 radius times the refresh-rate multiplier along angle. When the target is
     * closer than one step, the drone snaps onto it, so it stops there without overshooting.
     */
    private void moveToTarget() {
        if (!hasToMove) return;

        if (position.distanceTo(moveTarget) < maxStepDelta * RefreshRateDetector.getInstance().multiplier) {
            position.setBy(moveTarget);
            stopMoving();
        } else {
            position.relocateRadial(maxStepDelta * RefreshRateDetector.getInstance().multiplier, angle);
        }
    }


    public void setMoveTarget(PointYio pointYio) {
        setMoveTarget(pointYio.x, pointYio.y);
    }


    public void setMoveTarget(double x, double y) {
        hasToMove = true;
        moveTarget.set(x, y);
        onMoveTargetChanged();
    }


    private void onMoveTargetChanged() {
        setAngle(position.angleTo(moveTarget));
    }


    private void stopMoving() {
        hasToMove = false;
    }


    private void updateFanDelta() {
        fanDelta = 0.7f * viewRadius;
    }


    private void updateViewRadius() {
        if (!sizeChanged) return;
        viewRadius = sizeFactor.get() * radius;
    }


    private void moveSizeFactor() {
        sizeChanged = sizeFactor.move();
    }


    private void updateFanAngle() {
        fanRotationAngle -= 0.05;
    }


    /**
     * The manager's onDroneDeath removes this drone from its list, so callers that loop over the
     * list must allow for that.
     */
    @Override
    public GameObject kill() {
        GameObject gameObject = super.kill();
        friendlyDroneManager.onDroneDeath(this);
        return gameObject;
    }


    /**
     * Starts the size at zero and grows it through appear, so a new drone scales in from nothing.
     */
    private void startSizeFactor() {
        sizeFactor.setValues(0, 0);
        sizeFactor.appear(3, 0.5d);
    }


    /**
     * Moves the drawn position 20% of the remaining gap per frame. A gap of 10 becomes 8, then
     * 6.4.
     */
    private void updateViewPosition() {
        viewPosition.x += (position.x - viewPosition.x) * 0.2f;
        viewPosition.y += (position.y - viewPosition.y) * 0.2f;
    }
}
