/*
 * Owns the list of player units and drives them each tick. moveActually first drains removeList,
 * then advances the carry-unit finder, the worker-reassignment repeat and every unit, while
 * moveVisually only updates their drawn motion. checkToRemoveDeadUnits finds dead units, and
 * onUnitDeath reports each one to the workgroups panel, auto-balance, the carry finder and
 * statistics, then queues it for removal. Worker balancing moves one cultivate unit per call, from
 * the planet with the most assigned workers to a linked, active planet that is at least two
 * workers behind. The unit cap grows with each living player planet counted by
 * countNumberOfPalaces, by a smaller amount for each one.
 */
package yio.tro.achikaps.game.game_objects;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.game_objects.planets.OptimizationSwitchers;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.WorkablePlanet;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.game.tasks.TaskCarryMineral;
import yio.tro.achikaps.game.tasks.TaskIdling;
import yio.tro.achikaps.game.tasks.UseTaskManager;
import yio.tro.achikaps.game.workgroups.CarryUnitFinder;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RepeatYio;

public class UnitsManager {

    GameController gameController;
    public ArrayList<Unit> units;
    public CarryUnitFinder carryUnitFinder;
    public ArrayList<Unit> removeList;
    private int count;
    long lastTimeReassignedUnits;
    /**
     * Starts at 5 and only grows, by one per increaseMaxUnitHp call.
     */
    int maxUnitHp;
    int maxUnitsNumber;
    private int numberOfPalaces;
    public static final int UPP_DELTA = 5;
    public static final int MAX_UNITS_PER_PALACE = 75;
    public static final int MIN_UNITS_PER_PALACE = 25;
    public static final int DEFAULT_UNITS_LIMIT = 100;
    /**
     * Minimum wall-clock gap, in milliseconds, between two runs of checkToReassignWorkers.
     */
    public static final int REASSIGN_MIN_DELAY = 50;
    RepeatYio<UnitsManager> repeatCheckToRemoveDeadUnits;
    RepeatYio<UnitsManager> repeatCheckToReassignWorkers;


    public UnitsManager(GameController gameController) {
        this.gameController = gameController;
        units = new ArrayList<>();
        removeList = new ArrayList<>();
        updateUnitsLimit();
        carryUnitFinder = new CarryUnitFinder(gameController);
        lastTimeReassignedUnits = 0;
        maxUnitHp = 5;
        initRepeats();
    }


    private void initRepeats() {
        // The dead-unit sweep repeats with period 300, and the reassignment check below with
        // period 200.
        repeatCheckToRemoveDeadUnits = new RepeatYio<UnitsManager>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToRemoveDeadUnits();
            }
        };
        repeatCheckToReassignWorkers = new RepeatYio<UnitsManager>(this, 200) {
            @Override
            public void performAction() {
                parent.checkToReassignWorkers();
            }
        };
    }


    public void increaseMaxUnitHp() {
        maxUnitHp++;
    }


    /**
     * Slows every existing unit's task polling in two stages as the roster grows: at 150 units the
     * ask-for-task frequency becomes 150, and at 250 it becomes 300. The flags in
     * OptimizationSwitchers are static, so each stage fires at most once while its flag stays set.
     * Because of the early return, stage two is tested only on a call after stage one has fired.
     * Units added later are not adjusted here.
     */
    private void checkToOptimize() {
        if (!OptimizationSwitchers.tooManyUnitsStepOne) {
            if (units.size() < 150) return;
            OptimizationSwitchers.tooManyUnitsStepOne = true;
            Yio.safeSay("Optimization: too many units step one");
            for (Unit unit : units) {
                unit.repeatAskForTask.setFrequency(150);
            }
            return;
        }
        if (!OptimizationSwitchers.tooManyUnitsStepTwo) {
            if (units.size() < 250) return;
            OptimizationSwitchers.tooManyUnitsStepTwo = true;
            Yio.safeSay("Optimization: too many units step two");
            for (Unit unit : units) {
                unit.repeatAskForTask.setFrequency(300);
            }
        }
    }


    public void addUnit(Unit unit) {
        Yio.addByIterator(units, unit);
        // Checked on every addition so a throttling stage starts as soon as its threshold is
        // reached.
        checkToOptimize();
    }


    public void moveVisually() {
        for (Unit unit : units) {
            unit.moveVisually();
        }
    }


    public void moveActually() {
        // Removals are applied before any unit moves, so queued units are out of the list before
        // the loop below runs.
        checkToProcessRemoveList();
        carryUnitFinder.move();
        repeatCheckToReassignWorkers.move();
        for (Unit unit : units) {
            unit.move();
        }
    }


    private void checkToProcessRemoveList() {
        // Drains the queue front to back, removing each entry from units as well.
        while (removeList.size() > 0) {
            Unit unit = removeList.get(0);
            removeList.remove(0);
            Yio.removeByIterator(units, unit);
        }
    }


    public void forcePositions() {
        for (Unit unit : units) {
            unit.updatePosition();
            unit.setViewPositionByRealPosition();
        }
    }


    /**
     * Makes idle cultivate units that still hold a task finish it. Busy units and units without a
     * task are left alone.
     */
    public void resetProductionWorkers() {
        for (Unit unit : units) {
            if (unit.workgroup != Workgroup.workgroupCultivate) continue;
            if (unit.isBusy()) continue;
            if (unit.getTask() == null) continue;
            unit.getTask().finishTask();
        }
    }


    /**
     * Moves at most one worker per call, and does nothing if the previous run was less than
     * REASSIGN_MIN_DELAY (50 ms) ago.
     */
    public void checkToReassignWorkers() {
        if (System.currentTimeMillis() - lastTimeReassignedUnits < REASSIGN_MIN_DELAY) return;
        lastTimeReassignedUnits = System.currentTimeMillis();
        WorkablePlanet planetToReassign = detectPlanetThatNeedsWorkers();
        if (planetToReassign == null) return;
        Planet planetWithTooManyWorkers = detectPlanetWithMaxAssignedWorkers();
        // Stops when the most staffed planet is itself the needy one, so no unit is moved onto the
        // planet it already serves.
        if (planetWithTooManyWorkers == planetToReassign) return;
        Unit unit = findUnitByPlanet(planetWithTooManyWorkers);
        if (unit == null) return;
        // Only the first matching unit is considered; if it is busy, nothing moves this round.
        if (unit.isBusy()) return;
        unit.setTask(UseTaskManager.getInstance().getTaskWorkOnPlanet(planetToReassign));
    }


    /**
     * Leaves every defend-group unit with no task.
     */
    public void reassignDefenders() {
        for (Unit unit : units) {
            if (unit.workgroup != Workgroup.workgroupDefend) continue;
            unit.setTask(null);
        }
    }


    /**
     * Returns the first alive cultivate unit whose current planet is the given one, or null if
     * there is none.
     */
    private Unit findUnitByPlanet(Planet planet) {
        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            if (unit.getCurrentPlanet() != planet) continue;
            if (unit.getWorkgroup() != Workgroup.workgroupCultivate) continue;
            return unit;
        }
        return null;
    }


    /**
     * Unlike detectPlanetThatNeedsWorkers, this does not require the planet to be linked or
     * active. Ties keep the earlier planet because the comparison is strict.
     */
    private Planet detectPlanetWithMaxAssignedWorkers() {
        WorkablePlanet bestPlanet = null;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isDefensive()) continue;
            if (!planet.isWorkable()) continue;
            WorkablePlanet workablePlanet = (WorkablePlanet) planet;
            if (bestPlanet == null || workablePlanet.assignedWorkers.size() > bestPlanet.assignedWorkers.size()) {
                bestPlanet = workablePlanet;
            }
        }
        return bestPlanet;
    }


    public void onEndCreation() {
        updateUnitsLimit();
    }


    /**
     * The freedom blessing lifts the cap. Otherwise the size of units, which can still include
     * dead units awaiting removal, is compared with maxUnitsNumber.
     */
    public boolean hasCapacityForNewUnit() {
        if (GameRules.blessingFreedom) return true;
        return units.size() < maxUnitsNumber;
    }


    /**
     * Each counted planet adds 75 - 5i, floored at 25. Three such planets give 100 + 75 + 70 + 65
     * = 310, and from the eleventh planet on each adds 25.
     */
    public void updateUnitsLimit() {
        maxUnitsNumber = DEFAULT_UNITS_LIMIT;
        numberOfPalaces = countNumberOfPalaces();
        for (int i = 0; i < numberOfPalaces; i++) {
            maxUnitsNumber += Math.max(MIN_UNITS_PER_PALACE, MAX_UNITS_PER_PALACE - i * UPP_DELTA);
        }
    }


    private int countNumberOfPalaces() {
        // The null guard lets updateUnitsLimit run before planetsManager is assigned; the limit is
        // then just DEFAULT_UNITS_LIMIT.
        if (gameController.planetsManager == null) return 0;
        int n = 0;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            // Counts only alive player planets for which isNot(13) is false.
            if (planet.isNot(13)) continue;
            if (!planet.isAlive()) continue;
            n++;
        }
        return n;
    }


    public int getMaxUnitsNumber() {
        return maxUnitsNumber;
    }


    /**
     * Candidates must be workable, non-defensive, linked and active. A later planet replaces the
     * current best only if it has fewer assigned workers and either a higher assign-work priority
     * or at least two fewer workers.
     */
    private WorkablePlanet detectPlanetThatNeedsWorkers() {
        WorkablePlanet bestPlanet = null;
        int maxAssignedWorkers = -1;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!planet.isWorkable()) continue;
            if (planet.isDefensive()) continue;
            if (!planet.isLinked()) continue;
            WorkablePlanet workablePlanet = (WorkablePlanet) planet;
            if (!workablePlanet.isActive()) continue;
            // The largest assigned-worker count seen is the reference for the two-worker gap below.
            if (maxAssignedWorkers == -1 || workablePlanet.assignedWorkers.size() > maxAssignedWorkers) {
                maxAssignedWorkers = workablePlanet.assignedWorkers.size();
            }
            if (bestPlanet != null) {
                if (workablePlanet.assignedWorkers.size() >= bestPlanet.assignedWorkers.size()) {
                    continue;
                }
                if (workablePlanet.getAssignWorkPriority() <= bestPlanet.getAssignWorkPriority() && bestPlanet.assignedWorkers.size() - workablePlanet.assignedWorkers.size() < 2) {
                    continue;
                }
            }
            bestPlanet = workablePlanet;
        }
        // Example: counts of 4 and 3 give maxAssignedWorkers 4; 3 > 4 - 2, so null. Counts of 4
        // and 2 return the planet with 2.
        if (bestPlanet != null && bestPlanet.assignedWorkers.size() > maxAssignedWorkers - 2) return null;
        return bestPlanet;
    }


    /**
     * Clears the task of every carry-group unit whose TaskCarryMineral targets the given planet.
     */
    public void cancelSomeCarryUnits(Planet planet) {
        for (Unit unit : units) {
            if (unit.getWorkgroup() != Workgroup.workgroupCarry) continue;
            Task task = unit.getTask();
            if (task == null) continue;
            if (!(task instanceof TaskCarryMineral)) continue;
            TaskCarryMineral taskCarryMineral = (TaskCarryMineral) task;
            if (taskCarryMineral.getTargetPlanet() != planet) continue;
            unit.setTask(null);
        }
    }


    public void checkToRemoveDeadUnits() {
        // A ListIterator lets dead units be removed while the list is being walked.
        ListIterator<Unit> iterator = units.listIterator();
        while (iterator.hasNext()) {
            Unit unit = iterator.next();
            if (unit.isAlive()) continue;
            onUnitDeath(unit);
            iterator.remove();
        }
    }


    public void onUnitDeath(Unit unit) {
        Scenes.workgroupsPanel.updateSliderValues();
        removeList.add(unit);
        gameController.autoBalanceController.onUnitDeath(unit);
        carryUnitFinder.onUnitDeath(unit);
        MatchStatistics.onUnitDied();
    }


    public int countUnitsInWorkgroup(Workgroup workgroup) {
        int n = 0;
        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            if (unit.getWorkgroup() != workgroup) continue;
            n++;
        }
        return n;
    }


    public int numberOfUnitsAlive() {
        int n = 0;
        for (Unit unit : units) {
            if (unit.isAlive()) {
                n++;
            }
        }
        return n;
    }


    /**
     * Counts alive units whose task is null or a TaskIdling; the result is also stored in the
     * count field.
     */
    public int numberOfUnemployedUnits() {
        count = 0;
        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            Task task = unit.getTask();
            if ((task == null || task instanceof TaskIdling)) {
                count++;
            }
        }
        return count;
    }


    /**
     * Makes amount attempts. An attempt where findMostSuitableUnit returns null is skipped, so
     * fewer units may move. Busy units change group but keep their current task.
     */
    public void transferFromWorkgroup(int amount, Workgroup fromWorkgroup, Workgroup toWorkgroup) {
        Unit unit;
        for (int i = 0; i < amount; i++) {
            unit = toWorkgroup.findMostSuitableUnit(units, fromWorkgroup);
            if (unit == null) continue;
            if (!unit.isBusy()) {
                unit.setTask(null);
            }
            unit.setWorkgroup(toWorkgroup);
        }
        // Losing cultivate workers can leave planets unbalanced, so one reassignment is tried at
        // once, still subject to the 50 ms throttle.
        if (fromWorkgroup == Workgroup.workgroupCultivate) {
            checkToReassignWorkers();
        }
    }


    private boolean isSomeoneAlive() {
        for (Unit unit : units) {
            if (unit.isAlive()) return true;
        }
        return false;
    }


    /**
     * Returns null when no unit is alive. Otherwise it draws random indexes until one hits an
     * alive unit, so dead entries still in the list are never returned.
     */
    public Unit getRandomUnit() {
        if (!isSomeoneAlive()) return null;
        Unit unit;
        while (true) {
            int i = YioGdxGame.random.nextInt(units.size());
            unit = units.get(i);
            if (unit.isAlive()) break;
        }
        return unit;
    }

}
