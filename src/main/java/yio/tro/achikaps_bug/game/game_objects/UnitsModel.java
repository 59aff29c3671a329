/*
 * Holds the player's units and the housekeeping around them: per-tick movement, removal of dead
 * units, the unit cap, workgroup counts and transfers, and the balancing of cultivating workers
 * between workable planets. Dead units go to removeList and are taken out of units at the start of
 * moveSpeedDependent, before any unit moves. Worker rebalancing runs through
 * repeatCheckToReassignWorkers, which moveSpeedDependent advances each tick, and each pass is also
 * limited by a wall-clock gap. The unit cap grows with the number of living palace planets and
 * must be refreshed through updateUnitsLimit or onEndCreation when planets change. Adding units
 * can switch static optimization flags that slow how often every unit asks for a task.
 */
package yio.tro.achikaps_bug.game.game_objects;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.MatchStatistics;
import yio.tro.achikaps_bug.game.game_objects.planets.OptimizationSwitchers;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.game.game_objects.planets.WorkablePlanet;
import yio.tro.achikaps_bug.game.tasks.Task;
import yio.tro.achikaps_bug.game.tasks.TaskCarryMineral;
import yio.tro.achikaps_bug.game.tasks.TaskIdling;
import yio.tro.achikaps_bug.game.tasks.UseTaskManager;
import yio.tro.achikaps_bug.game.workgroups.CarryUnitFinder;
import yio.tro.achikaps_bug.game.workgroups.Workgroup;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.RepeatYio;

public class UnitsModel {


    public static final int REASSIGN_MIN_DELAY = 50; // in milliseconds
    public static final int DEFAULT_UNITS_LIMIT = 100;
    /**
     * Each further palace adds this many fewer units than the one before, down to
     * MIN_UNITS_PER_PALACE.
     */
    public static final int UPP_DELTA = 5; // units per palace
    public static final int MIN_UNITS_PER_PALACE = 25;
    public static final int MAX_UNITS_PER_PALACE = 75;
    public ArrayList<Unit> units;
    public ArrayList<Unit> removeList;
    GameController gameController;
    public CarryUnitFinder carryUnitFinder;
    /**
     * Wall-clock time in milliseconds of the last reassign pass; zero lets the first pass run at
     * once.
     */
    long lastTimeReassignedUnits;
    RepeatYio<UnitsModel> repeatCheckToRemoveDeadUnits;
    int maxUnitsNumber;
    /**
     * A field rather than a local, written only by numberOfUnemployedUnits.
     */
    private int count;
    RepeatYio<UnitsModel> repeatCheckToReassignWorkers;
    private int numberOfPalaces;


    public UnitsModel(GameController gameController) {
        this.gameController = gameController;
        units = new ArrayList<>();
        removeList = new ArrayList<>();
        // planetsModel may still be null at this point, in which case countNumberOfPalaces gives 0
        // and the cap starts at 100.
        updateUnitsLimit();
        carryUnitFinder = new CarryUnitFinder(gameController);

        lastTimeReassignedUnits = 0;

        initRepeats();
    }


    private void initRepeats() {
        repeatCheckToRemoveDeadUnits = new RepeatYio<UnitsModel>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToRemoveDeadUnits();
            }
        };
        repeatCheckToReassignWorkers = new RepeatYio<UnitsModel>(this, 200) {
            @Override
            public void performAction() {
                parent.checkToReassignWorkers();
            }
        };
    }


    /**
     * The two steps are checked in turn, so one call can set at most one step. The flags are
     * static, so once set they stay set for every later model. The new frequency goes only to
     * units present now; units added later keep whatever frequency they were created with.
     */
    private void checkToOptimize() {
        if (!OptimizationSwitchers.tooManyUnitsStepOne) {
            if (units.size() >= 150) {
                OptimizationSwitchers.tooManyUnitsStepOne = true;
                Yio.safeSay("Optimization: too many units step one");

                for (Unit unit : units) {
                    unit.repeatAskForTask.setFrequency(150);
                }
            }
        } else if (!OptimizationSwitchers.tooManyUnitsStepTwo) {
            if (units.size() >= 250) {
                OptimizationSwitchers.tooManyUnitsStepTwo = true;
                Yio.safeSay("Optimization: too many units step two");

                for (Unit unit : units) {
                    unit.repeatAskForTask.setFrequency(300);
                }
            }
        }
    }


    public void addUnit(Unit unit) {
        Yio.addByIterator(units, unit);
        checkToOptimize();
    }


    public void moveIgnoringGameSpeed() {
        for (Unit unit : units) {
            unit.moveIgnoringGameSpeed();
        }
    }


    public void moveSpeedDependent() {
        // Pending removals are applied first, so this tick's loop never moves a unit that was
        // removed.
        checkToProcessRemoveList();
        carryUnitFinder.move();
        repeatCheckToReassignWorkers.move();

        for (Unit unit : units) {
            unit.move();
        }
    }


    /**
     * The loop takes from the front until the list is empty, so units are removed in the order
     * they died.
     */
    private void checkToProcessRemoveList() {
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
     * Only idle-ready cultivators are touched: busy units and units with no task keep their state.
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
     * The throttle uses the real clock, not game time, so at most one unit moves every 50 ms
     * whatever the game speed. Each pass moves at most one cultivator, taken from the planet with
     * the most assigned workers and sent to the planet chosen by detectPlanetThatNeedsWorkers. A
     * pass stops early if those are the same planet, if no alive cultivator stands on the source
     * planet, or if the chosen unit is busy.
     */
    public void checkToReassignWorkers() {
        if (System.currentTimeMillis() - lastTimeReassignedUnits < REASSIGN_MIN_DELAY) return;
        lastTimeReassignedUnits = System.currentTimeMillis();

        WorkablePlanet bestPlanet = detectPlanetThatNeedsWorkers();
        if (bestPlanet == null) return;

        Planet maxPlanet = detectPlanetWithMaxAssignedWorkers();
        if (maxPlanet == bestPlanet) return;

        Unit unit = findUnitByPlanet(maxPlanet);
        if (unit == null) return;
        if (unit.isBusy()) return;

        unit.setTask(UseTaskManager.getInstance().getTaskWorkOnPlanet(bestPlanet));
    }


    public void reassignDefenders() {
        for (Unit unit : units) {
            if (unit.workgroup != Workgroup.workgroupDefend) continue;

            unit.setTask(null);
        }
    }


    /**
     * Returns the first alive cultivating unit whose current planet is the given one, or null if
     * there is none.
     */
    private Unit findUnitByPlanet(Planet planet) {
        Unit result = null;
        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            if (unit.getCurrentPlanet() != planet) continue;
            if (unit.getWorkgroup() != Workgroup.workgroupCultivate) continue;

            result = unit;
            break;
        }
        return result;
    }


    /**
     * Unlike detectPlanetThatNeedsWorkers, this does not require the planet to be linked or
     * active. On ties, the first planet in list order wins.
     */
    private Planet detectPlanetWithMaxAssignedWorkers() {
        WorkablePlanet result = null;

        for (Planet planet : gameController.planetsModel.playerPlanets) {
            if (planet.isDefense()) continue;
            if (!planet.isWorkable()) continue;
            WorkablePlanet workablePlanet = (WorkablePlanet) planet;

            if (result == null || workablePlanet.assignedWorkers.size() > result.assignedWorkers.size()) {
                result = workablePlanet;
            }
        }

        return result;
    }


    public void onEndCreation() {
        updateUnitsLimit();
    }


    public boolean hasCapacityForNewUnit() {
        return units.size() < maxUnitsNumber;
    }


    /**
     * The cap is 100 plus, for palace i counting from 0, the larger of 25 and 75 - 5i. For
     * example, three palaces give 100 + 75 + 70 + 65 = 310. From the eleventh palace on, each
     * palace adds 25.
     */
    public void updateUnitsLimit() {
        maxUnitsNumber = DEFAULT_UNITS_LIMIT;

        numberOfPalaces = countNumberOfPalaces();
        for (int i = 0; i < numberOfPalaces; i++) {
            int delta = Math.max(MIN_UNITS_PER_PALACE, MAX_UNITS_PER_PALACE - i * UPP_DELTA);
            maxUnitsNumber += delta;
        }
    }


    private int countNumberOfPalaces() {
        if (gameController.planetsModel == null) return 0;

        int res = 0;

        for (Planet pl : gameController.planetsModel.playerPlanets) {
            // Only alive player planets that pass isNot(13) unchanged are counted as palaces.
            if (pl.isNot(13)) continue;
            if (!pl.isAlive()) continue;
            res++;
        }

        return res;
    }


    public int getMaxUnitsNumber() {
        return maxUnitsNumber;
    }


    /**
     * Considers only linked, active, workable, non-defense player planets, starting from the first
     * one. A later planet replaces the current pick only if it has fewer workers and either a
     * higher work priority or at least two fewer workers. For example, with counts 5, 3, 4 at
     * equal priority, 3 replaces 5 and 4 is skipped. Since the most loaded planet has 5, 3 is not
     * above 5 - 2, so the planet with 3 is returned. With counts 5 and 4, the pick stays at 5,
     * which is above 3, so null is returned.
     */
    private WorkablePlanet detectPlanetThatNeedsWorkers() {
        WorkablePlanet result = null;
        int maxAssignedWorkers = -1;

        for (Planet planet : gameController.planetsModel.playerPlanets) {
            if (!planet.isWorkable()) continue;
            if (planet.isDefense()) continue;
            if (!planet.isLinked()) continue;
            WorkablePlanet currentPlanet = (WorkablePlanet) planet;
            if (!currentPlanet.isActive()) continue;

            if (maxAssignedWorkers == -1 || currentPlanet.assignedWorkers.size() > maxAssignedWorkers) {
                maxAssignedWorkers = currentPlanet.assignedWorkers.size();
            }

            if (result == null) {
                result = currentPlanet;
                continue;
            }

            if (currentPlanet.assignedWorkers.size() >= result.assignedWorkers.size()) continue;

            if (currentPlanet.getAssignWorkPriority() > result.getAssignWorkPriority()) {
                result = currentPlanet;
                continue;
            }

            if (result.assignedWorkers.size() - currentPlanet.assignedWorkers.size() >= 2) {
                result = currentPlanet;
                continue;
            }
        }

        // A planet is returned only if it has at least two fewer workers than the most loaded
        // eligible planet; this keeps workers from shuttling back and forth over a difference of
        // one.
        if (result != null && result.assignedWorkers.size() > maxAssignedWorkers - 2) result = null;

        return result;
    }


    /**
     * Clears the task of every carry unit whose current task is a TaskCarryMineral aimed at the
     * given planet.
     */
    public void cancelSomeCarryUnits(Planet somePlanet) {
        for (Unit unit : units) {
            if (unit.getWorkgroup() != Workgroup.workgroupCarry) continue;

            Task task = unit.getTask();
            if (task == null) continue;
            if (!(task instanceof TaskCarryMineral)) continue;

            TaskCarryMineral taskCarryMineral = (TaskCarryMineral) task;
            if (taskCarryMineral.getTargetPlanet() != somePlanet) continue;

            unit.setTask(null);
        }
    }


    public void checkToRemoveDeadUnits() {
        ListIterator<Unit> iterator = units.listIterator();
        while (iterator.hasNext()) {
            Unit unit = iterator.next();
            if (unit.isAlive()) continue;

            // onUnitDeath also queues the unit in removeList, so checkToProcessRemoveList will
            // look for it again later.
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
        int result = 0;
        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            if (unit.getWorkgroup() != workgroup) continue;
            result++;
        }
        return result;
    }


    public int numberOfUnitsAlive() {
        int result = 0;
        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            result++;
        }
        return result;
    }


    /**
     * A unit counts as unemployed when it is alive and has either no task or a TaskIdling.
     */
    public int numberOfUnemployedUnits() {
        count = 0;

        for (Unit unit : units) {
            if (!unit.isAlive()) continue;

            Task curTask = unit.getTask();
            if (curTask != null && !(curTask instanceof TaskIdling)) continue;

            count++;
        }

        return count;
    }


    public void transferFromWorkgroup(int howMany, Workgroup wFrom, Workgroup wTo) {
        for (int j = 0; j < howMany; j++) {
            // When no suitable unit is found, this round is skipped, so fewer than howMany units
            // may move. Busy units change workgroup but keep their current task.
            Unit unit = wTo.findMostSuitableUnit(units, wFrom);
            if (unit == null) continue;

            if (!unit.isBusy()) unit.setTask(null);
            unit.setWorkgroup(wTo);
        }

        // Taking units out of cultivation can leave planets unevenly staffed, so a rebalance pass
        // is tried at once, still within the 50 ms throttle.
        if (wFrom == Workgroup.workgroupCultivate) {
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
     * Draws random indexes until it hits an alive unit. The isSomeoneAlive check guarantees that
     * the loop ends, and it returns null when every unit is dead or the list is empty.
     */
    public Unit getRandomUnit() {
        if (!isSomeoneAlive()) return null;

        Unit result = null;
        loop:
        while (true) {
            int r = YioGdxGame.random.nextInt(units.size());
            result = units.get(r);
            if (result.isAlive()) break loop;
        }
        return result;
    }

}
