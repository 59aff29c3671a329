package yio.tro.achikaps.game.game_objects;

import java.util.ArrayList;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.algorithms.FindClosestFilteredPlanet;
import yio.tro.achikaps.game.algorithms.FindClosestGameObject;
import yio.tro.achikaps.game.combat.Bullet;
import yio.tro.achikaps.game.game_objects.planets.HomePlanet;
import yio.tro.achikaps.game.game_objects.planets.OptimizationSwitchers;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.game.tasks.UseTaskManager;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

/**
 * A worker that lives on the links between planets. It stands on currentLink at linkPosition, 0 at
 * planetOne and 1 at planetTwo, and walks it in direction (+1 toward planetTwo, -1 toward
 * planetOne, 0 standing). It follows way, a chain of planets from PathFinder, one link at a time.
 * Its task, given by its workgroup or by a quest that hired it, commands the walking, picking up and
 * dropping of the single mineral it can carry. It can be shot, and on death it leaves its mineral on
 * the nearest planet and frees its place in its home planet.
 */
public class Unit extends GameObject implements Storable {

    /**
     * Steps between two requests for a task.
     */
    public static final int ASK_FOR_TASK_FREQUENCY = 60;
    /**
     * A task running longer than this (in ms) is reported by the debug problems detector.
     */
    public static final long DEFAULT_MAX_TASK_TIME = 120000;
    /**
     * Distance walked per step on a normal link, so a link of normal length takes about 90 steps.
     */
    public static final float SPEED = GraphicsYio.width * 0.004f;
    public GameController gameController;
    public Link currentLink;
    double linkPosition;
    int direction;
    public ArrayList<Planet> way;
    Workgroup workgroup;
    Task task;
    HomePlanet homePlanet;
    Mineral storedMineral;
    FactorYio appearFactor;
    public RepeatYio<Unit> repeatAskForTask;
    FindClosestFilteredPlanet findClosestFilteredPlanet;
    FindClosestGameObject findClosestBuildPlan;
    public long debugTaskStartTime;
    public long debugMaxTaskTime;


    public Unit(Link link) {
        currentLink = link;
        gameController = link.gameController;
        radius = GraphicsYio.width * 0.01f;
        viewRadius = 0;
        linkPosition = 0;
        direction = 0;
        way = new ArrayList<>();
        workgroup = Workgroup.workgroupIdle;
        task = null;
        homePlanet = null;
        storedMineral = null;
        appearFactor = new FactorYio();
        appearFactor.appear(3, 1);
        debugTaskStartTime = System.currentTimeMillis();
        debugMaxTaskTime = DEFAULT_MAX_TASK_TIME;
        // The constructor of GameObject ran before gameController was known, so hp is set again.
        restoreHp();
        initRepeats();
        updatePosition();
        setViewPositionByRealPosition();
    }


    private void initRepeats() {
        // Units start asking at random moments, so a crowd does not ask in the same step.
        repeatAskForTask = new RepeatYio<Unit>(this, ASK_FOR_TASK_FREQUENCY, 1 + YioGdxGame.random.nextInt(ASK_FOR_TASK_FREQUENCY)) {
            @Override
            public void performAction() {
                parent.askForTask();
            }
        };
        // UnitsManager slows down only the units that exist when a step is reached, so later units
        // take the slower pace here.
        if (OptimizationSwitchers.tooManyUnitsStepTwo) {
            // Every 300 or every 150 steps, five or two and a half times rarer than normal.
            repeatAskForTask.setFrequency(300);
        } else if (OptimizationSwitchers.tooManyUnitsStepOne) {
            repeatAskForTask.setFrequency(150);
        }
    }


    @Override
    public void move() {
        if (!alive) return;

        // The task runs before walking, so a direction it sets takes effect in the same step.
        moveHp();
        repeatAskForTask.move();
        moveTask();
        moveAlongLink();
    }


    public void moveVisually() {
        appearFactor.move();
        updateViewRadius();
        updateViewPosition();
        if (hasMineral()) {
            storedMineral.move();
        }
    }


    private void updateViewRadius() {
        viewRadius = appearFactor.get() * radius;
    }


    private void updateViewPosition() {
        double multiplier = RefreshRateDetector.getInstance().multiplier;
        // Each step closes 30% of the gap, scaled by the multiplier. For example, a gap of 10
        // becomes 7 at multiplier 1.
        viewPosition.x += 0.3f * multiplier * (position.x - viewPosition.x);
        viewPosition.y += 0.3f * multiplier * (position.y - viewPosition.y);
    }


    /**
     * A finished task is dropped right away, and the unit asks for a new one on the next step.
     */
    private void moveTask() {
        if (task == null) return;

        task.move();

        // Checked again, so a task cleared during task.move is not touched.
        if (task != null && task.isFinished()) {
            setTask(null);
            // A countdown of 1 makes the next ask come on the following step.
            repeatAskForTask.setCountDown(1);
        }
    }


    /**
     * A unit with a task keeps it; a free unit first gets rid of a mineral in its hands, then asks
     * its workgroup.
     */
    void askForTask() {
        if (!alive) return;
        if (task != null) return;

        if (hasMineral()) {
            // A unit holding a mineral always drops it first, and the workgroup is not asked.
            setTask(UseTaskManager.getInstance().getTaskDropMineralSomewhere());
            return;
        }

        workgroup.unitAsksForTask(this);
    }


    private void moveAlongLink() {
        // A unit left standing in the middle of a link (after loading) walks on to an end.
        if (direction == 0) {
            // A unit standing on a planet stays there until something gives it a direction.
            if (isAtLinkEnd()) return;
            direction = 1;
        }

        // The length is at least 1, so a zero-length link cannot divide by zero. A link 0.36 of
        // the screen width long, walked at 0.004 of the width per step, takes about 1/90 per step.
        double length = Math.max(1, currentLink.viewLength);
        double step = SPEED * currentLink.getLinkSpeedMultiplier() * RefreshRateDetector.getInstance().multiplier;
        linkPosition += direction * step / length;

        // Overshooting is clamped onto exactly 0 or 1, because isAtLinkEnd compares by equality.
        if (linkPosition >= 1) {
            linkPosition = 1;
            onReachedLinkEnd();
        } else if (linkPosition <= 0) {
            linkPosition = 0;
            onReachedLinkEnd();
        }

        updatePosition();
    }


    private boolean isAtLinkEnd() {
        return linkPosition == 0 || linkPosition == 1;
    }


    /**
     * The unit stops on the planet and, when its way goes on, sets off along the next link at once.
     */
    private void onReachedLinkEnd() {
        // Direction 0 at an end makes isOnPlanet true, which moveAlongWay needs in order to find
        // the current planet.
        direction = 0;
        if (isWayEmpty()) return;
        if (!moveAlongWay()) {
            clearWay();
        }
    }


    /**
     * Returns false when the way is broken: the unit is on a planet and the next planet of the way is
     * no longer linked to it. Between planets there is nothing to check yet.
     */
    public boolean checkToMoveAlongWay() {
        if (!isOnPlanet()) return true;
        return moveAlongWay();
    }


    private boolean moveAlongWay() {
        Planet current = getCurrentPlanet();
        // Leading entries equal to the planet underfoot are dropped, including the start planet a
        // fresh way begins with.
        while (way.size() > 0 && way.get(0) == current) {
            way.remove(0);
        }
        // The way is used up, so the unit stays on this planet.
        if (way.size() == 0) return true;

        Link link = findLinkBetween(current, way.get(0));
        if (link == null) {
            clearWay();
            return false;
        }

        walkAlong(link, current);
        return true;
    }


    private Link findLinkBetween(Planet one, Planet two) {
        for (Link link : one.adjoinedLinks) {
            // Collapsing links are skipped, so a way that needs one counts as broken.
            if (link.isCollapsing()) continue;
            if (link.isConnectedTo(two)) return link;
        }
        return null;
    }


    private void walkAlong(Link link, Planet fromPlanet) {
        currentLink = link;
        // Which end the unit stands on decides where it starts and which way it walks.
        if (link.getPlanetOne() == fromPlanet) {
            linkPosition = 0;
            direction = 1;
        } else {
            linkPosition = 1;
            direction = -1;
        }
    }


    public boolean isReadyToFindWayToPlanet(Planet planet) {
        if (!isOnPlanet()) return false;
        if (isWayEmpty()) return true;
        // A way that leads somewhere else has to be replaced.
        return way.get(way.size() - 1) != planet;
    }


    /**
     * Between planets the way starts from the planet the unit walks to. A unit already walking to
     * the target keeps it as its way, so it does not look like it has nowhere to go.
     */
    public boolean tryToFindWayToPlanet(Planet planet) {
        Planet start = getCurrentPlanet();
        if (start == null) {
            // Between planets the unit cannot turn back, so the way starts at the end it is
            // heading for.
            start = getPlanetInFront();
        }

        boolean found = gameController.planetsManager.pathFinder.findWay(way, start, planet);
        if (found && way.size() == 0 && !isOnPlanet()) {
            way.add(start);
        }
        return found;
    }


    public boolean isWayEmpty() {
        return way.size() == 0;
    }


    public void clearWay() {
        way.clear();
    }


    public boolean isOnPlanet() {
        // A unit that has just set off still sits at 0 or 1 but has a direction, so it is not on a
        // planet.
        return direction == 0 && isAtLinkEnd();
    }


    /**
     * The planet the unit stands on, or null while it is between planets.
     */
    public Planet getCurrentPlanet() {
        if (!isOnPlanet()) return null;
        if (linkPosition == 0) return currentLink.getPlanetOne();
        return currentLink.getPlanetTwo();
    }


    private Planet getPlanetInFront() {
        if (direction > 0) return currentLink.getPlanetTwo();
        if (direction < 0) return currentLink.getPlanetOne();
        // With no direction, the nearer end is used.
        return getClosestPlanet();
    }


    /**
     * The nearer end of the current link, which is the planet under the unit when it stands.
     */
    public Planet getClosestPlanet() {
        // At exactly 0.5 this gives planetTwo.
        if (linkPosition < 0.5) return currentLink.getPlanetOne();
        return currentLink.getPlanetTwo();
    }


    public void setPositionOnLink(double position) {
        // Clamped into [0, 1], e.g. 1.2 becomes 1.
        linkPosition = Math.max(0, Math.min(1, position));
        updatePosition();
    }


    public void beginMoving(boolean forward) {
        if (forward) {
            direction = 1;
        } else {
            direction = -1;
        }
    }


    public void updatePosition() {
        Planet one = currentLink.getPlanetOne();
        Planet two = currentLink.getPlanetTwo();
        // Straight-line interpolation between the real planet positions, e.g. 0.25 is a quarter of
        // the way from planetOne.
        position.x = (float) (one.position.x + linkPosition * (two.position.x - one.position.x));
        position.y = (float) (one.position.y + linkPosition * (two.position.y - one.position.y));
    }


    /**
     * Puts the unit on the given planet at the end of the given link, for example when the link it
     * walked on is being deleted.
     */
    public void teleportToPlanet(Planet planet, Link link) {
        clearWay();
        currentLink = link;
        if (link.getPlanetOne() == planet) {
            linkPosition = 0;
        } else {
            linkPosition = 1;
        }
        // The unit stands on the planet, with no way to follow.
        direction = 0;
        updatePosition();
    }


    public void notifyAboutPlanetDeletion(Planet planet) {
        if (homePlanet == planet) {
            homePlanet = null;
        }

        // The whole way is dropped, not just the deleted planet, and a new one is found later.
        if (way.contains(planet)) {
            clearWay();
        }

        if (task != null && task.needsPlanet(planet)) {
            // Cancelled first. setTask(null) then runs the end actions and returns the task to the
            // pool.
            task.cancelTask();
            setTask(null);
        }
    }


    /**
     * The old task ends with its guaranteed actions and goes back to the pool; the new one is bound
     * to this unit. A dead unit takes no task, the offered one goes straight back to the pool.
     */
    public void setTask(Task newTask) {
        // Setting the current task again does nothing, so the task is not ended and returned to
        // the pool.
        if (newTask == task) return;

        if (!alive && newTask != null) {
            newTask.setUsed(false);
            return;
        }

        Task oldTask = task;
        // The field changes before the old task's end actions run, so those actions see the unit
        // already holding the new task.
        task = newTask;

        if (oldTask != null) {
            oldTask.guaranteedEndActions();
            oldTask.setUsed(false);
        }

        if (task != null) {
            // Restarts the clock the debug problems detector compares with debugMaxTaskTime.
            debugTaskStartTime = System.currentTimeMillis();
            task.setUnit(this);
        }
    }


    public Task getTask() {
        return task;
    }


    public boolean isBusy() {
        if (task == null) return false;
        return task.isUnitBusy();
    }


    /**
     * A unit that changes its workgroup drops a task it can leave at once, so the new workgroup can
     * give it work.
     */
    public void setWorkgroup(Workgroup workgroup) {
        if (workgroup == this.workgroup) return;

        this.workgroup = workgroup;
        // A busy unit keeps its task through the switch.
        if (task != null && !isBusy()) {
            setTask(null);
        }
        // The new workgroup is told after the switch, when the unit may already be free.
        workgroup.onSet(this);
    }


    public Workgroup getWorkgroup() {
        return workgroup;
    }


    public void setHomePlanet(HomePlanet homePlanet) {
        this.homePlanet = homePlanet;
    }


    public Planet findClosestFilteredPlanet(Workgroup filter) {
        // Created on first use and reused, with only the filter changing between calls.
        if (findClosestFilteredPlanet == null) {
            findClosestFilteredPlanet = new FindClosestFilteredPlanet(gameController.planetsManager.playerPlanets);
        }
        findClosestFilteredPlanet.setFilter(filter);
        return (Planet) findClosestFilteredPlanet.execute(this);
    }


    /**
     * The nearest plan that is not about to be deleted, or null.
     */
    public PlanetPlan findClosestBuildPlan() {
        if (findClosestBuildPlan == null) {
            findClosestBuildPlan = new FindClosestGameObject(gameController.planetsManager.planetPlans) {
                @Override
                protected boolean objectSatisfiesConditions(GameObject go) {
                    return !((PlanetPlan) go).isGonnaBeDeleted();
                }
            };
        }
        return (PlanetPlan) findClosestBuildPlan.execute(this);
    }


    /**
     * A planet that takes part in a quest may only receive minerals from a unit working for the
     * first quest that needs it; any other planet takes minerals from everyone.
     */
    public boolean checkQuestPermission(Planet planet) {
        Quest quest = gameController.questController.findFirstQuestByPlanet(planet);
        if (quest == null) return true;
        if (task == null) return false;
        // Compared by identity, so only the exact first quest counts.
        return task.getMasterQuest() == quest;
    }


    public boolean tryToPickUpMineral(Mineral mineral) {
        if (hasMineral()) return false;
        if (mineral == null) return false;

        Planet planet = getCurrentPlanet();
        if (planet == null) return false;
        // The mineral must lie on the planet under the unit.
        if (mineral.getBase() != planet) return false;
        // The planet gives the mineral up first, and only then does the unit take it.
        if (!planet.removeStoredMineral(mineral)) return false;

        setStoredMineral(mineral);
        return true;
    }


    /**
     * Puts the carried mineral on the planet under the unit. The mineral arrives without an owner,
     * so the planet may reserve it; when the planet refuses, the unit keeps it as it was.
     */
    public boolean tryToDropMineral() {
        Planet planet = getCurrentPlanet();
        if (!canDropMineralToPlanet(planet)) return false;

        Mineral mineral = storedMineral;
        GameObject lastOwner = mineral.getOwner();
        // Cleared before adding so the planet can reserve the mineral. The old owner comes back
        // when the planet refuses.
        mineral.resetOwner();
        if (!planet.addStoredMineral(mineral)) {
            mineral.setOwner(lastOwner);
            return false;
        }

        storedMineral = null;
        return true;
    }


    /**
     * A requester planet takes only the types it requests, and not beyond the request.
     */
    public boolean canDropMineralToPlanet(Planet planet) {
        if (!hasMineral()) return false;
        if (planet == null) return false;
        if (!planet.isAlive()) return false;
        if (planet instanceof PlanetPlan) return false;
        if (!planet.canFitMoreMinerals()) return false;
        if (!planet.acceptsMineral(storedMineral.getType())) return false;

        if (planet instanceof RequesterPlanet) {
            RequesterPlanet requesterPlanet = (RequesterPlanet) planet;
            int index = requesterPlanet.getReqIndexByMineralType(storedMineral.getType());
            // -1 means the planet does not request this type.
            if (index == -1) return false;
            if (requesterPlanet.isQuantityBiggerThanRequest(index)) return false;
        }

        return true;
    }


    private void setStoredMineral(Mineral mineral) {
        storedMineral = mineral;
        // The unit becomes the mineral's base.
        mineral.updateBase(this);
    }


    public Mineral getStoredMineral() {
        return storedMineral;
    }


    public boolean hasMineral() {
        return storedMineral != null;
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        if (hasMineral()) return false;
        setStoredMineral(mineral);
        return true;
    }


    @Override
    public boolean removeStoredMineral(Mineral mineral) {
        if (mineral != storedMineral) return false;
        storedMineral = null;
        return true;
    }


    /**
     * Returns the mineral the unit left on a planet when it died, or null.
     */
    @Override
    public GameObject kill() {
        // Killing a dead unit again returns null and runs no second death.
        if (!alive) return null;

        super.kill();
        return onDeath();
    }


    @Override
    public void onBulletHit(Bullet bullet) {
        if (!alive) return;

        super.onBulletHit(bullet);
        // Each hit sprays 3 blood particles, and a death adds 8 more.
        gameController.explosionManager.makeExplosion(viewPosition.x, viewPosition.y, viewRadius, 1, 3, ExplosionManager.EXPLOSION_TYPE_BLOOD);

        // Running out of hp does not go through kill, so the death is handled here.
        if (!alive) onDeath();
    }


    private Mineral onDeath() {
        // The mineral is left before the task ends, so the task's end actions find the unit
        // empty-handed.
        Mineral mineral = leaveStoredMineral();
        setTask(null);
        clearWay();
        direction = 0;

        // A dead home planet is not told.
        if (homePlanet != null && homePlanet.isAlive()) {
            homePlanet.onUnitDeath(this);
        }
        gameController.unitsManager.onUnitDeath(this);
        gameController.explosionManager.makeExplosion(viewPosition.x, viewPosition.y, viewRadius, 1, 8, ExplosionManager.EXPLOSION_TYPE_BLOOD);

        return mineral;
    }


    /**
     * The mineral falls on the nearest planet, free of any owner; when that planet is full it is
     * lost.
     */
    private Mineral leaveStoredMineral() {
        if (!hasMineral()) return null;

        Mineral mineral = storedMineral;
        Planet planet = getClosestPlanet();
        mineral.resetOwner();
        // A dead or full nearest planet means the mineral is destroyed.
        if (planet.isAlive() && planet.addStoredMineral(mineral)) {
            storedMineral = null;
            return mineral;
        }

        storedMineral = null;
        mineral.onDeath();
        return null;
    }


    @Override
    protected int getMaxHp() {
        // GameObject asks before this unit knows its game controller.
        if (gameController == null || gameController.unitsManager == null) return DEFAULT_MAX_HP;
        return gameController.unitsManager.maxUnitHp;
    }


    @Override
    public boolean isVisible() {
        if (!alive) return false;
        return gameController.isPosInViewFrame(viewPosition, viewRadius);
    }


    /**
     * Space-separated: id of the planet the unit stands on or nearest to, then its workgroup index.
     */
    public String encode() {
        // For example, "12 3" is planet 12 in the workgroup with index 3.
        return getClosestPlanet().getId() + " " + workgroup.getIndex();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("link_id", currentLink.getId());
        int homePlanetId = -1;
        if (homePlanet != null) {
            homePlanetId = homePlanet.getId();
        }
        node.addChild("home_planet_id", homePlanetId);
        NodeYio<String, String> factorNode = node.addChild("factor");
        // Stored under "factor", "value" and "dy", which the loader reads back as link position
        // and direction.
        factorNode.addChild("value", linkPosition);
        factorNode.addChild("dy", direction);
        node.addChild("workgroup_index", workgroup.getIndex());
    }


    @Override
    public String toString() {
        String full = super.toString();
        return "[" + full.substring(full.indexOf("@")) + ": unit " + task + "]";
    }
}
