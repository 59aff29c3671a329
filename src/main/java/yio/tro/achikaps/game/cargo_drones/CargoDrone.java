/*
 * A cargo drone belongs to a cargo station and carries at most one mineral at a time to a planet
 * that needs it. Each tick, move() steps the drone's position toward moveTarget and eases its
 * drawn position, size, fans and view angle after it. At a slower rate, the manager calls
 * moveTask(), which checks whether the drone has arrived and then picks the mineral up or drops it
 * off. setTask claims the mineral and picks the first target, and setHasTask reports busy and free
 * changes to the manager so its freeDrones list stays correct. An idle drone wanders around its
 * station, and loading re-tasks a saved carried mineral back to the parent, so parent must be set
 * before loadFrom.
 */
package yio.tro.achikaps.game.cargo_drones;

import java.util.ArrayList;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.Storable;
import yio.tro.achikaps.game.game_objects.planets.CargoStation;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.loading.LoadingManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class CargoDrone extends GameObject implements RestorableYio, Storable {

    CargoStation parent;
    CargoDronesManager cargoDronesManager;
    /**
     * maxStepDelta is the distance moved per tick before refresh-rate scaling; reachRadius is how
     * close the drone must be to moveTarget for a task step to count as arrived.
     */
    float maxStepDelta, reachRadius;
    /**
     * angle is the real heading toward moveTarget; viewAngle eases toward it for drawing; fanDelta
     * is how far the fan points sit from the drawn centre.
     */
    public double angle, viewAngle, fanRotationAngle, fanDelta;
    /**
     * Base period given to the wandering repeat; after each wander, flyAroundParent sets a random
     * countdown of 30 to 59 instead.
     */
    public static final int FLY_AROUND_FREQUENCY = 60;
    FactorYio sizeFactor;
    /**
     * Holds the result of sizeFactor.move(), so viewRadius is only recomputed while the size is
     * still animating.
     */
    private boolean sizeChanged;
    boolean hasToMove, hasTask;
    PointYio moveTarget;
    public ArrayList<PointYio> fanPositions;
    /**
     * storedMineral is what the drone carries now, while taskMineral is what the current task is
     * about; they differ while the drone is still flying to a pickup.
     */
    Mineral storedMineral, taskMineral;
    Planet taskPlanet;
    RepeatYio<CargoDrone> repeatFlyAroundParent;


    public CargoDrone(CargoDronesManager cargoDronesManager) {
        this.cargoDronesManager = cargoDronesManager;
        angle = 0;
        // Radius is 1.5% of screen width; for a width of 1000 that gives radius 15, reachRadius
        // 45, and a step of 4.5, or 2.25 without the speed upgrade.
        radius = GraphicsYio.width * 0.015f;
        fanRotationAngle = Yio.getRandomAngle();
        sizeFactor = new FactorYio();
        viewRadius = radius;
        resetStoredMineral();
        hasToMove = false;
        hasTask = false;
        moveTarget = new PointYio();
        // Must come after radius is set, because the step length is derived from it.
        updateMaxStepDelta();
        viewAngle = 0;
        reachRadius = 3 * radius;
        taskMineral = null;
        taskPlanet = null;
        fanPositions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            fanPositions.add(new PointYio());
        }
        startSizeFactor();
        iniRepeats();
    }


    /**
     * Also called by the manager on every drone when the speed upgrade is researched, so existing
     * drones switch to full speed.
     */
    void updateMaxStepDelta() {
        maxStepDelta = radius * 0.3f;
        if (!cargoDronesManager.droneSpeedUpgradeActivated) {
            maxStepDelta /= 2f;
        }
    }


    private void iniRepeats() {
        repeatFlyAroundParent = new RepeatYio<CargoDrone>(this, FLY_AROUND_FREQUENCY) {
            @Override
            public void performAction() {
                // Here parent is the repeat's own field, which holds this drone, not the station
                // field of the drone.
                parent.flyAroundParent();
            }
        };
    }


    /**
     * The owner is claimed before anything else so the mineral is marked as taken. When the drone
     * already carries a different mineral, that one is sent back to the parent instead, and the
     * requested mineral is released so it can be assigned again.
     */
    public void setTask(Mineral mineral, Planet planet) {
        // Marking the drone busy first makes the manager drop it from freeDrones before any target
        // is chosen.
        setHasTask(true);
        mineral.setOwner(this);

        if (hasMineral()) {
            if (storedMineral == mineral) {
                setMoveTarget(planet.position);
            } else {
                mineral.resetOwner();
                // The recursive call sets taskMineral and taskPlanet to the carried mineral and
                // parent, and the return keeps them from being overwritten; the recursion stops
                // because on the second call storedMineral equals the mineral.
                setTask(storedMineral, parent);
                return;
            }
        } else {
            GameObject mineralBase = mineral.getBase();
            // With no base, no move target is set and moveTarget keeps its previous value.
            if (mineralBase != null) {
                setMoveTarget(mineralBase.position);
            }
        }

        // These are set after the branches, once the move target for this task has been chosen.
        taskMineral = mineral;
        taskPlanet = planet;
    }


    public void resetTaskStatus() {
        setHasTask(false);
    }


    public void setHasTask(boolean hasTask) {
        // The early return matters because the manager adds to freeDrones without a duplicate
        // check.
        if (this.hasTask == hasTask) return;
        this.hasTask = hasTask;

        if (this.hasTask) {
            cargoDronesManager.onDroneBecameBusy(this);
        } else {
            cargoDronesManager.onDroneBecameFree(this);

            // Ownership is released only if this drone still holds it, so a mineral already
            // claimed by someone else is left alone.
            if (taskMineral != null && taskMineral.getOwner() == this) {
                taskMineral.resetOwner();
            }
        }
    }


    void flyAroundParent() {
        // Busy drones never wander.
        if (hasTask) return;

        setMoveTarget(parent.position);
        // The wander point lies 1.5 to 3 parent radii from the station centre; for a radius of 20
        // that is 30 to 60.
        moveTarget.relocateRadial(
                3 * ((0.5 + 0.5 * YioGdxGame.random.nextDouble()) * parent.getRadius()),
                Yio.getRandomAngle()
        );
        // The heading is recomputed because relocateRadial moved the target after setMoveTarget
        // had already aimed at the station centre.
        onMoveTargetChanged();
        repeatFlyAroundParent.setCountDown(30 + YioGdxGame.random.nextInt(30));
    }


    public void setParent(CargoStation parent) {
        this.parent = parent;
        setPosition(parent.position);
        // The drawn position snaps to the real one so the drone doesn't ease in from wherever
        // viewPosition started.
        setViewPositionByRealPosition();
    }


    private void updateFanPositions() {
        for (int i = 0; i < fanPositions.size(); i++) {
            PointYio fanPoint = fanPositions.get(i);
            fanPoint.setBy(viewPosition);
            // The four points sit on the diagonals around the drawn centre, at viewAngle plus 45,
            // 135, 225 and 315 degrees.
            fanPoint.relocateRadial(fanDelta, viewAngle + Math.PI / 4 + i * Math.PI / 2);
        }
    }


    public void setAngle(double angle) {
        this.angle = angle;
        // The view angle is rewrapped so the easing turns the short way round.
        adjustViewAngle();
    }


    @Override
    public void move() {
        // Order matters: the real position moves before the drawn one eases toward it, fanDelta is
        // taken from the freshly updated viewRadius, and the carried mineral is placed last so it
        // follows the new viewPosition.
        moveToTarget();

        updateViewPosition();

        moveSizeFactor();
        updateViewRadius();

        updateFanDelta();
        updateFanAngle();
        updateFanPositions();

        repeatFlyAroundParent.move();

        updateViewAngle();

        moveStoredMineral();
    }


    private void moveStoredMineral() {
        if (!hasMineral()) return;
        storedMineral.viewPosition.setBy(viewPosition);
    }


    void moveTask() {
        if (!hasTask) return;

        if (!hasMineral()) {
            moveTaskWithoutMineral();
        } else {
            moveTaskWithMineral();
        }
    }


    private void moveTaskWithMineral() {
        // This only runs when the manager steps tasks, so arrival is detected within reachRadius,
        // possibly while the drone is still flying.
        if (position.distanceTo(moveTarget) > reachRadius) return;

        if (dropToPlanet(taskPlanet)) {
            resetTaskStatus();
        } else { // could not drop
            onFailedToDropMineralOnTaskPlanet();
        }
    }


    private void onFailedToDropMineralOnTaskPlanet() {
        // If even the parent refuses the mineral, the drone drops it from its hold and goes idle
        // instead of retrying.
        if (taskPlanet == parent) {
            // what could have possibly gone wrong?

            resetStoredMineral();
            resetTaskStatus();
            return;
        }

        // Because the mineral passed in is the one being carried, setTask sends the drone straight
        // to the chosen planet.
        setTask(storedMineral, findWhereToDropStoredMineral(taskPlanet));
    }


    private Planet findWhereToDropStoredMineral(Planet giverPlanet) {
        // Returns the first linked neighbour, in link order, that passes the isNot(0) check and
        // has room; if none qualifies, it returns the parent.
        for (Link link : giverPlanet.adjoinedLinks) {
            Planet opposite = link.getOpposite(giverPlanet);
            if (opposite == null) continue;
            if (opposite.isNot(0)) continue;
            if (!opposite.canFitMoreMinerals()) continue;

            return opposite;
        }

        // stored mineral will be delivered on parentPlanet
        return parent;
    }


    private void moveTaskWithoutMineral() {
        if (position.distanceTo(moveTarget) > reachRadius) return;

        // If the mineral can no longer be removed from a planet, the task ends, and setHasTask
        // releases the drone's claim on it.
        if (takeFromPlanet(taskMineral)) {
            setMoveTarget(taskPlanet.position);
        } else {
            resetTaskStatus();
        }
    }


    @Override
    public GameObject kill() {
        alive = false;
        // resetTaskStatus may add the drone to freeDrones, so it must run before onDroneDeath,
        // which removes it from both lists.
        resetTaskStatus();
        cargoDronesManager.onDroneDeath(this);

        return null;
    }


    private void adjustViewAngle() {
        // This keeps viewAngle within pi of angle; for angle 0.1 and viewAngle 6.2, it becomes
        // about -0.08, a turn of 0.18 instead of 6.1.
        while (viewAngle > angle + Math.PI) {
            viewAngle -= Math.PI * 2;
        }

        while (viewAngle < angle - Math.PI) {
            viewAngle += Math.PI * 2;
        }
    }


    private void updateViewAngle() {
        // Each tick closes 10% of the remaining gap to the real heading.
        viewAngle += 0.1f * (angle - viewAngle);
    }


    private void moveToTarget() {
        if (!hasToMove) return;

        // When the remaining distance is less than one scaled step, the drone snaps onto the
        // target and stops so it can't overshoot; for a step of 4.5 and a distance of 3, it snaps.
        // The heading is only recomputed when the target changes.
        if (position.distanceTo(moveTarget) < maxStepDelta * RefreshRateDetector.getInstance().multiplier) {
            position.setBy(moveTarget);
            stopMoving();
        } else {
            position.relocateRadial(maxStepDelta * RefreshRateDetector.getInstance().multiplier, angle);
        }
    }


    public void setMoveTarget(PointYio moveTarget) {
        setMoveTarget(moveTarget.x, moveTarget.y);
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
        fanDelta = viewRadius * 0.7f;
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


    public boolean takeFromPlanet(Mineral mineral) {
        GameObject base = mineral.getBase();

        if (!(base instanceof Planet)) return false;

        Planet planet = (Planet) base;
        if (!planet.removeStoredMineral(mineral)) return false;

        setStoredMineral(mineral);

        return true;
    }


    public boolean dropToPlanet(Planet planet) {
        // The drone must be carrying a mineral. Ownership is cleared before any check, so the
        // mineral ends up unowned even when the drop fails.
        storedMineral.resetOwner();

        if (!planet.acceptsMineral(storedMineral.type)) return false;

        if (!isDropValidInTermsOfRequests(planet)) return false;

        if (!planet.addStoredMineral(storedMineral)) return false;

        resetStoredMineral();

        return true;
    }


    private boolean isDropValidInTermsOfRequests(Planet planet) {
        // Any planet that isn't a RequesterPlanet accepts the drop here; a requester needs a
        // request for this type and must not already hold more than it asked for.
        if (!(planet instanceof RequesterPlanet)) return true;

        RequesterPlanet requesterPlanet = (RequesterPlanet) planet;

        int index = requesterPlanet.getReqIndexByMineralType(storedMineral.type);
        if (index == -1) return false;

        if (requesterPlanet.isQuantityBiggerThanRequest(index)) return false;

        return true;
    }


    public Mineral getStoredMineral() {
        return storedMineral;
    }


    public void setStoredMineral(Mineral mineral) {
        storedMineral = mineral;
        // The drone becomes the mineral's base, so takeFromPlanet on that mineral fails its Planet
        // check while it is carried.
        storedMineral.updateBase(this);
    }


    public boolean hasMineral() {
        return storedMineral != null;
    }


    public void resetStoredMineral() {
        storedMineral = null;
    }


    private int getStoredMineralType() {
        if (hasMineral()) {
            return storedMineral.getType();
        }
        return -1;
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);

        rootNode.addChild("parent_id", parent.getId());
        // Both the type and the flag are saved; the loader reads the flag first and reads the type
        // only when the flag is true.
        rootNode.addChild("stored_mineral_type", getStoredMineralType());
        rootNode.addChild("has_mineral", hasMineral());
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        NodeYio<String, String> boolNode = rootNode.getChild("has_mineral");
        if (boolNode.getBooleanValue()) {
            // A fresh mineral is built from the saved type, then tasked back to the parent, so
            // parent must already be set.
            Mineral mineral = new Mineral(cargoDronesManager.gameController);
            mineral.setType(rootNode.getChild("stored_mineral_type").getIntValue());
            mineral.setRadius(LoadingManager.MINERAL_DEFAULT_RADIUS);
            setStoredMineral(mineral);
            setTask(mineral, parent);
        }
    }


    private void startSizeFactor() {
        // The size grows from zero, so a new drone appears gradually.
        sizeFactor.setValues(0, 0);
        sizeFactor.appear(3, 0.5);
    }


    private void updateViewPosition() {
        // Each tick the drawn position closes 20% of its gap to the real position.
        viewPosition.x += 0.2f * (position.x - viewPosition.x);
        viewPosition.y += 0.2f * (position.y - viewPosition.y);
    }


    @Override
    public String toString() {
        String full = super.toString();
        // Keeps the part of super.toString() that starts at the '@' character.
        return "[" + full.substring(full.indexOf("@")) + ": Cargo drone]";
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        // The drone's hold has room for exactly one mineral.
        if (hasMineral()) return false;
        setStoredMineral(mineral);
        return true;
    }


    @Override
    public boolean removeStoredMineral(Mineral mineral) {
        if (!hasMineral()) return false;
        // Only the exact instance being carried can be removed.
        if (mineral != storedMineral) return false;
        resetStoredMineral();
        return true;
    }
}
