/*
 * Sends a unit to a workable planet and then keeps sending that planet work signals for as long as
 * the task lasts. While phaseGoToTarget is set, commandUnit looks for a way through a throttled
 * repeat, cancels the task if no way exists, and moves the unit; once the unit stands on the
 * target, the task switches to ticking the signal repeat. onSetUnit registers the unit with the
 * planet and guaranteedEndActions removes it again, so set must have given a target before either
 * runs.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.WorkablePlanet;
import yio.tro.achikaps.stuff.RepeatYio;

public class TaskWorkOnPlanet extends Task {

    WorkablePlanet targetPlanet;
    boolean phaseGoToTarget;
    RepeatYio<TaskWorkOnPlanet> repeatFindWay;
    boolean foundWay;
    public static final int SIGNAL_FREQUENCY = 10; // divisor applied to the planet's signal frequency
    RepeatYio<TaskWorkOnPlanet> repeatGiveSignal;


    public TaskWorkOnPlanet() {
        initRepeats();
    }


    public void set(WorkablePlanet workablePlanet) {
        targetPlanet = workablePlanet;
        // This is integer division: a planet signal frequency of 45 gives 4, and anything below 10
        // gives 0.
        repeatGiveSignal.setFrequency(workablePlanet.getSignalFrequency() / SIGNAL_FREQUENCY);
    }


    @Override
    protected void initType() {
        type = TaskType.WORK_ON_PLANET;
    }


    @Override
    void clearSubTaskValues() {
        repeatFindWay.setCountDown(2);
        repeatGiveSignal.setCountDown(2);
        targetPlanet = null;
        // A reused task always restarts in the travel phase with no way found.
        phaseGoToTarget = true;
        foundWay = false;
    }


    private void initRepeats() {
        repeatFindWay = new RepeatYio<TaskWorkOnPlanet>(this, 20, 2) {
            @Override
            public void performAction() {
                ((TaskWorkOnPlanet)parent).tryToFindWay();
            }
        };

        repeatGiveSignal = new RepeatYio<TaskWorkOnPlanet>(this, 10, 2) {
            @Override
            public void performAction() {
                ((TaskWorkOnPlanet)parent).giveSignal();
            }
        };
        repeatGiveSignal.setIgnoreRefreshRate(true);
    }


    @Override
    protected void onSetUnit() {
        unit.clearWay();
        foundWay = false;
        targetPlanet.assignUnit(unit);
    }


    @Override
    public void commandUnit() {
        if (phaseGoToTarget) {
            goToTarget();
            return;
        }

        repeatGiveSignal.move();
    }


    private void giveSignal() {
        targetPlanet.onReceivedWorkSignal(unit);
        if (targetPlanet.isMotivated()) {
            // A motivated planet sets the countdown to 5 before the next signal.
            repeatGiveSignal.setCountDown(5);
        }
    }


    private void goToTarget() {
        if (unit.getCurrentPlanet() == targetPlanet) {
            unit.clearWay();
            // There is no return here, so the rest of this call still runs; from the next call on,
            // commandUnit only gives signals.
            phaseGoToTarget = false;
        }

        if (!foundWay) {
            repeatFindWay.move();
            if (!unit.isWayEmpty()) {
                // Once a way exists this flag stays set, so later calls move the unit instead of
                // searching again.
                foundWay = true;
            }
            return;
        }

        if (!checkUnitToMove()) {
            return;
        }
    }


    private void tryToFindWay() {
        unit.tryToFindWayToPlanet(targetPlanet);
        if (unit.isWayEmpty()) {
            cancelTask();
        }
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet oldOne, Planet newOne) {
        if (oldOne == targetPlanet) {
            // The replacement must also be a WorkablePlanet, or this cast throws
            // ClassCastException.
            targetPlanet = (WorkablePlanet) newOne;
        }
    }


    @Override
    public boolean isUnitBusy() {
        return false;
    }


    @Override
    public boolean needsPlanet(Planet planet) {
        return planet == targetPlanet;
    }


    @Override
    public boolean needsMineral(Mineral mineral) {
        return false;
    }


    @Override
    public void guaranteedEndActions() {
        targetPlanet.removeAssignedUnit(unit);
    }
}
