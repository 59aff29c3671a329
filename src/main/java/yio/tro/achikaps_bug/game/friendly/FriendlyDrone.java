/*
 * Runs one helper drone: each frame it advances its current task, flies in a straight line toward
 * `moveTarget`, and eases its drawn position, size, heading and four fan points toward the real
 * values. Outside code starts a task through one of the give or set methods, which store the task
 * data, set `hasTask` and aim the drone with `setMoveTarget`. Each task later moves on to
 * `move_back_home` or ends at once, and clearing `hasTask` lets the fly-around repeat send the
 * idle drone to wander near a random friendly planet. The task logic and the motion code share
 * `moveTarget`, `hasToMove` and `angle`.
 */
package yio.tro.achikaps_bug.game.friendly;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.GameObject;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.game_objects.MineralFactory;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps_bug.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class FriendlyDrone extends GameObject{

    /**
     * Supplies random friendly planets, the game controller, the kill repeat and the death
     * callback.
     */
    FriendlyDroneManager friendlyDroneManager;
    /**
     * `angle` is the travel heading, fixed each time the target changes, while `viewAngle` lags
     * behind it and is kept within pi of it.
     */
    public double angle, viewAngle;
    public double fanDelta, fanRotationAngle;
    public ArrayList<PointYio> fanPositions;
    FactorYio sizeFactor;
    private boolean sizeChanged;
    /**
     * `hasTask` blocks wandering, `hasToMove` is cleared on arrival, and `readyToDie` is set only
     * after the initial present is delivered.
     */
    boolean hasToMove, hasTask, readyToDie;
    PointYio moveTarget;
    /**
     * Both scale with `radius`: a width of 1000 gives a radius of 15, a step of 4.5 per frame and
     * a reach of 45.
     */
    float maxStepDelta, reachRadius;
    Mineral taskMineral;
    FriendlyEntity taskEntity; // used if task to deliver mineral to friendly base
    Planet targetPlanet; // used if task is to deliver presents or ordered minerals
    FdTaskType taskType;
    /**
     * Built with a period of 180, but each call of `flyAroundParent` resets its countdown to a
     * value from 90 to 179.
     */
    RepeatYio<FriendlyDrone> repeatFlyAroundPlanet;
    public static final int FLY_AROUND_FREQUENCY = 180;
    ArrayList<Mineral> targetList; // used for gathering payment
    /**
     * `orderQuantity` is decremented once for each mineral created at the target.
     */
    int orderMineralType;
    int orderQuantity;


    public FriendlyDrone(FriendlyDroneManager friendlyDroneManager) {
        this.friendlyDroneManager = friendlyDroneManager;
        angle = 0;
        radius = 0.015f* GraphicsYio.width;
        fanRotationAngle = Yio.getRandomAngle();
        sizeFactor = new FactorYio();
        // `viewRadius` is overwritten from `sizeFactor` once that factor starts changing, so this
        // starting value is short-lived.
        viewRadius = radius;
        hasToMove = false;
        hasTask = false;
        moveTarget = new PointYio();
        maxStepDelta = 0.3f*radius;
        viewAngle = 0;
        reachRadius = 3*radius;
        taskMineral = null;
        taskType = null;
        targetPlanet = null;
        readyToDie = false;
        targetList = new ArrayList<>();

        // The fan points must exist before the first `move`, because `updateFanPositions` reuses
        // them rather than allocating new ones.
        initFanPositions();
        startSizeFactor();
        iniRepeats();
    }


    private void initFanPositions() {
        fanPositions = new ArrayList<>();
        for (int i = 0; i<4; i++){
            fanPositions.add(new PointYio());
        }
    }


    private void iniRepeats() {
        // `parent` is the drone passed in, so the repeat calls `flyAroundParent` on this drone.
        repeatFlyAroundPlanet = new RepeatYio<FriendlyDrone>(this, FLY_AROUND_FREQUENCY) {
            @Override
            public void performAction() {
                parent.flyAroundParent();
            }
        };
    }


    AbstractFriendlyPlanet getRandomFriendlyPlanet(){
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


    /**
     * The drone flies to the mineral's position as it is at this moment, and `taskEntity` is told
     * when the mineral is consumed.
     */
    public void setTask(FriendlyEntity entity, Mineral taskMineral) {
        this.taskMineral = taskMineral;
        this.taskEntity = entity;
        hasTask = true;
        setMoveTarget(taskMineral.position);
        taskType = FdTaskType.move_to_mineral;
    }


    /**
     * Marking each payment mineral as owned makes it fail the `isOwned` check when another drone
     * builds its list. If the list is empty, no target is set, and the next `moveTask` goes
     * straight to delivering the order.
     */
    public void applyGatherPaymentAndGiveOrder(int price, int quantity, int mineralType) {
        hasTask = true;
        taskType = FdTaskType.gather_payment;
        orderQuantity = quantity;
        orderMineralType = mineralType;
        updateTargetListByPrice(price);
        for (Mineral mineral : targetList){
            mineral.setOwner(this);
        }

        if (targetList.size() > 0){
            setMoveTarget(targetList.get(0).viewPosition);
        }
    }


    /**
     * Takes unowned minerals of the selected kind, planet by planet, until it has `price` of them.
     * For example, with a price of 3 and planets holding 2 and 5 such minerals, it takes 2 from
     * the first planet and 1 from the second. If too few exist, the list stays shorter than the
     * price.
     */
    private void updateTargetListByPrice(int price) {
        targetList.clear();
        if (price == 0) return;
        GameController gameController = getGameController();
        PlanetsManager planetsManager = gameController.planetsManager;
        for (Planet playerPlanet : planetsManager.playerPlanets) {
            for (Mineral mineral : playerPlanet.getStoredMinerals()){
                if (mineral.isNot(18)) continue;
                if (mineral.isOwned()) continue;
                targetList.add(mineral);
                if (targetList.size() >= price) return;
            }
        }
    }


    /**
     * The target is offset from the planet centre by 3*(0.5+0.5r) planet radii, with r in [0,1),
     * which gives 1.5 up to just under 3 radii. `onMoveTargetChanged` is called again because
     * `relocateRadial` moves the point after `setMoveTarget` has already aimed the drone at the
     * planet centre.
     */
    void flyAroundParent() {
        if (hasTask) return;
        AbstractFriendlyPlanet nearestFriendlyPlanet = getRandomFriendlyPlanet();
        if (nearestFriendlyPlanet == null) return;
        setMoveTarget(nearestFriendlyPlanet.position);
        moveTarget.relocateRadial((3 * (0.5d + 0.5d * YioGdxGame.random.nextDouble())) * nearestFriendlyPlanet.getRadius(), Yio.getRandomAngle());
        onMoveTargetChanged();
        repeatFlyAroundPlanet.setCountDown(90 + YioGdxGame.random.nextInt(90));
    }


    /**
     * Each fan sits `fanDelta` from the drawn centre, at 45, 135, 225 and 315 degrees relative to
     * `viewAngle`.
     */
    private void updateFanPositions() {
        for (int i = 0; i<fanPositions.size(); i++){
            PointYio fanPos = fanPositions.get(i);
            fanPos.setBy(viewPosition);
            fanPos.relocateRadial(fanDelta, viewAngle + Math.PI/4 + i*Math.PI/2);
        }
    }


    /**
     * `adjustViewAngle` runs after each heading change, so the easing turns the short way round.
     */
    public void setAngle(double angle) {
        this.angle = angle;
        adjustViewAngle();
    }


    @Override
    public void move() {
        // Task logic runs first, so a target it sets is used by this frame's step. The drawn
        // position, radius and fans are then derived in order from that step.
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
        // A task flag without a type does nothing.
        if (taskType == null) return;
        switch (taskType){
            default:
                break;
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
     * For example, with 5 ordered and room for 3, three minerals are created and 2 remain, so the
     * drone flies to a random walkable planet and tries again when it arrives. When the quantity
     * reaches zero, the drone heads home.
     */
    private void moveTaskGiveOrderedMinerals() {
        if (orderQuantity == 0){
            applyTaskReturnBackHome();
        } else {
            if (isNearTarget()){
                while (targetPlanet != null && orderQuantity > 0 && targetPlanet.canFitMoreMinerals()){
                    MineralFactory.createMineral(getGameController(), orderMineralType, targetPlanet);
                    orderQuantity--;
                }
                if (orderQuantity > 0){
                    targetPlanet = getGameController().planetsManager.getRandomWalkablePlanet();
                    if (targetPlanet != null){
                        setMoveTarget(targetPlanet.position);
                    }
                }
            }
        }
    }


    /**
     * `hasTask` stays set here, and `move_back_home` clears it once the drone is within
     * `reachRadius` of its target.
     */
    private void applyTaskReturnBackHome() {
        AbstractFriendlyPlanet randomFriendlyPlanet = getRandomFriendlyPlanet();
        if (randomFriendlyPlanet != null){
            setMoveTarget(randomFriendlyPlanet.position);
        }
        taskType = FdTaskType.move_back_home;
    }


    /**
     * Visits the listed minerals front to back and takes each one out of its planet's storage on
     * arrival. Once the list is empty, the drone carries the order to the nearest storage planet.
     */
    private void moveTaskGatherPayment() {
        if (targetList.size() == 0){
            taskType = FdTaskType.give_ordered_minerals;
            targetPlanet = findClosestStoragePlanet();
            if (targetPlanet != null){
                setMoveTarget(targetPlanet.position);
            }
        } else {
            if (isNearTarget()){
                Mineral mineral = targetList.get(0);
                // The mineral is removed before retargeting, so that `get(0)` is the next mineral.
                targetList.remove(0);
                if (targetList.size() > 0){
                    setMoveTarget(targetList.get(0).viewPosition);
                }
                if (mineral.getBase() instanceof Planet){
                    Planet base = (Planet) mineral.getBase();
                    base.removeStoredMineral(mineral);
                }
            }
        }
    }


    /**
     * Linear search for the smallest distance, returning null when no planet passes the check. The
     * distance is only compared once `result` is set.
     */
    private Planet findClosestStoragePlanet() {
        Planet result = null;
        double anotherDistance = 0;
        for (Planet planet : getGameController().planetsManager.playerPlanets){
            if (planet.isNot(8)) continue; // storage planet
            double newDistance = planet.viewPosition.distanceTo(viewPosition);
            if (result == null || newDistance < anotherDistance){
                result = planet;
                anotherDistance = newDistance;
            }
        }
        return result;
    }


    /**
     * One mineral of a fixed kind is created on arrival, and then the drone turns home.
     */
    private void moveTaskFlyWithCandy() {
        if (isNearTarget()){
            GameController gameController = getGameController();
            MineralFactory.createMineral(gameController, 16, targetPlanet);
            startMovingBackHome();
        }
    }


    private GameController getGameController() {
        return friendlyDroneManager.friendlyBaseManager.gameController;
    }


    /**
     * Half the reach: 1.5 radii, or 22.5 for a radius of 15, against 45 for the mineral and home
     * checks.
     */
    private boolean isNearTarget() {
        return position.distanceTo(moveTarget) < reachRadius/2;
    }


    private void moveTaskFlyRegularPresent() {
        if (isNearTarget()){
            GameController gameController = getGameController();
            MineralFactory.createMineral(gameController, getGiftMineralType(), targetPlanet);
            startMovingBackHome();
        }
    }


    /**
     * With no friendly planet to return to, the task ends here and the drone goes idle.
     */
    private void startMovingBackHome() {
        AbstractFriendlyPlanet randomFriendlyPlanet = getRandomFriendlyPlanet();
        if (randomFriendlyPlanet != null){
            setMoveTarget(randomFriendlyPlanet.position);
        } else {
            hasTask = false;
        }
        taskType = FdTaskType.move_back_home;
    }


    /**
     * Planets other than storage planets always get the fixed kind. Storage planets get a random
     * present type from the first friendly entity.
     */
    private int getGiftMineralType() {
        int result;
        if (!(targetPlanet instanceof StoragePlanet)){
            result = 15;
        } else {
            FriendlyEntity firstEntity = friendlyDroneManager.friendlyBaseManager.getFirstEntity();
            result = firstEntity.getRandomPresentType();
        }
        return result;
    }


    private void moveTaskInitialPresent() {
        if (isNearTarget()){
            GameController gameController = getGameController();
            for (int i = 0; i<3; i++){
                MineralFactory.createMineral(gameController, 15, targetPlanet);
            }
            // The last mineral's drawn position starts at the drone, so it appears where the drone
            // was.
            Mineral droneMineral = MineralFactory.createMineral(gameController, 12, targetPlanet);
            if (droneMineral != null){
                droneMineral.viewPosition.setBy(position);
            }
            readyToDie = true;
            // The drone kills nothing itself; it raises `readyToDie` and asks the manager's kill
            // repeat to fire on its next tick.
            friendlyDroneManager.repeatKillDrones.setCountDown(1);
            hasTask = false;
        }
    }


    /**
     * Arrival within the full `reachRadius` ends the task and lets wandering resume.
     */
    private void moveTaskWhenFlyingBack() {
        if (position.distanceTo(moveTarget) > reachRadius) return;
        hasTask = false;
    }


    /**
     * If the mineral has left storage, the type switches but the target stays. Because the drone
     * is already within reach, the next frame's back-home check ends the task.
     */
    private void moveTaskWhenFlyingToMineral() {
        if (position.distanceTo(moveTarget) > reachRadius) return;
        if (!(taskMineral.getBase() instanceof StoragePlanet)){
            taskType = FdTaskType.move_back_home;
        } else {
            StoragePlanet storagePlanet = (StoragePlanet) taskMineral.getBase();
            storagePlanet.removeStoredMineral(taskMineral);
            taskEntity.onMineralConsumed(taskMineral);
            applyTaskReturnBackHome();
        }
    }


    /**
     * Wraps `viewAngle` into a range of pi either side of `angle`. For example, with an angle of
     * 0.1 and a view angle of 6.2, the view angle becomes about -0.08, so the turn is 0.18 rad
     * instead of 6.1.
     */
    private void adjustViewAngle() {
        while (viewAngle > angle + Math.PI) viewAngle -= 2*Math.PI;
        while (viewAngle < angle - Math.PI) viewAngle += 2*Math.PI;
    }


    private void updateViewAngle() {
        // Closes 10% of the remaining gap each frame.
        viewAngle += 0.1f*(angle - viewAngle);
    }


    /**
     * Steps along the heading fixed at targeting time, so the path is straight. With a step of 4.5
     * and a distance of 10, one step leaves 5.5, the next leaves 1, and since 1 is under a step
     * the drone snaps onto the target and stops instead of overshooting.
     */
    private void moveToTarget() {
        if (!hasToMove) return;
        float distance = position.distanceTo(moveTarget);
        if (distance < maxStepDelta){
            position.setBy(moveTarget);
            stopMoving();
        } else {
            position.relocateRadial(maxStepDelta, angle);
        }
    }


    /**
     * Only the coordinates are copied, so the drone does not follow a point that moves later.
     */
    public void setMoveTarget(PointYio position) {
        setMoveTarget(position.x, position.y);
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
        fanDelta = 0.7f*viewRadius;
    }


    private void updateViewRadius() {
        if (sizeChanged){
            viewRadius = sizeFactor.get()*radius;
        }
    }


    private void moveSizeFactor() {
        // `sizeChanged` records whether the factor moved this frame, and `viewRadius` is
        // recomputed only then.
        sizeChanged = sizeFactor.move();
    }


    private void updateFanAngle() {
        fanRotationAngle -= 0.05;
    }


    @Override
    public GameObject kill() {
        // The manager is told after the base class kill, so it sees a drone already killed.
        GameObject kill = super.kill();
        friendlyDroneManager.onDroneDeath(this);
        return kill;
    }


    private void startSizeFactor() {
        // The factor starts at zero, so the drone is drawn with no size and grows as `appear`
        // drives the factor.
        sizeFactor.setValues(0, 0);
        sizeFactor.appear(3, 0.5);
    }


    private void updateViewPosition() {
        // Closes 20% of the gap to the real position each frame, so the drawn drone trails
        // slightly behind.
        viewPosition.x += (position.x - viewPosition.x)*0.2f;
        viewPosition.y += (position.y - viewPosition.y)*0.2f;
    }
}
