/*
 * Base for unit jobs. After setUnit attaches a unit, each move call advances a repeater that
 * periodically calls the subclass's commandUnit until the task is finished. Subclasses end through
 * finishTask or abort through cancelTask, and either path reports the end to the master quest when
 * one is set. clear resets shared and subclass state so the same object can be set up again.
 * Helpers wrap the unit's pathfinding and movement so that a failure cancels the task.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.stuff.RepeatYio;

public abstract class Task {

    /**
     * Period used by the repeater that drives commandUnit; subclasses reuse it for their own
     * repeaters.
     */
    public static final int COMMAND_FREQUENCY = 10;

    public int type;
    protected GameController gameController;
    protected Unit unit;
    protected Quest masterQuest;
    protected boolean finished;
    protected boolean phaseStop;
    RepeatYio repeatTryToComplete;
    protected boolean used;


    public Task() {
        createRepeatTryToComplete();

        initType();
        setUsed(true);
    }


    public void clear() {
        finished = false;
        masterQuest = null;
        unit = null;
        phaseStop = false;
        // Restarts the command countdown so a reused task does not inherit the timing of its
        // previous run.
        repeatTryToComplete.setCountDown(1);

        clearSubTaskValues();
    }


    abstract void clearSubTaskValues();


    private void createRepeatTryToComplete() {
        // The repeater skips commanding once the task is finished, so a finished task stops
        // issuing orders even if move keeps being called.
        repeatTryToComplete = new RepeatYio<Task>(this, COMMAND_FREQUENCY) {
            @Override
            public void performAction() {
                if (parent == null) return;

                if (Task.this.finished) return;

                parent.commandUnit();
            }
        };
    }


    /**
     * Must precede move, which does nothing while unit is null; gameController is taken from the
     * unit, so a null unit throws here.
     */
    public void setUnit(Unit unit) {
        this.unit = unit;
        this.gameController = unit.gameController;
        onSetUnit();
    }


    protected abstract void onSetUnit();


    /**
     * Advances the repeater, which calls commandUnit when it fires.
     */
    public void move() {
        if (unit == null) return;
        repeatTryToComplete.move();
    }


    protected abstract void initType();


    @Override
    public String toString() {
        if (isFinished()) return getClass().getSimpleName() + "+";
        return getClass().getSimpleName();
    }


    public abstract void commandUnit();


    public boolean isFinished() {
        return finished;
    }


    /**
     * finished is set before the quest is notified, so the quest already sees the task as done.
     */
    public final void finishTask() {
        finished = true;
        notifyMasterQuestAboutTaskEnd();
    }


    public void notifyMasterQuestAboutTaskEnd() {
        if (masterQuest == null) return;

        masterQuest.notifyAboutTaskCompletion(unit);
    }


    public boolean hasUnit() {
        return unit != null;
    }


    public void setMasterQuest(Quest masterQuest) {
        this.masterQuest = masterQuest;
    }


    public Quest getMasterQuest() {
        return masterQuest;
    }


    /**
     * Without a master quest only finished is set; with one, the quest is cancelled first and then
     * told the task ended.
     */
    public void cancelTask() {
        if (masterQuest != null) {
            masterQuest.forceCancel();
            notifyMasterQuestAboutTaskEnd();
        }
        finished = true;
    }


    public abstract void checkToUpdatePlanetPointer(Planet currentPlanet, Planet pointAt);


    /**
     * Returns true both when the unit is not yet ready to search and when the search succeeds; a
     * failed search cancels the task and returns false so callers stop this command.
     */
    protected boolean findWayIfReady(Planet planet) {
        if (unit.isReadyToFindWayToPlanet(planet)) {
            if (!unit.tryToFindWayToPlanet(planet)) {
                cancelTask();
                return false;
            }
        }

        return true;
    }


    protected boolean checkUnitToMove() {
        if (!unit.checkToMoveAlongWay()) {
            cancelTask();
            return false;
        }

        return true;
    }


    /**
     * Takes several calls: the first call with a pending way clears it and returns, and later
     * calls wait until the unit stands on a planet before leaving the stop phase.
     */
    protected void doPhaseStop() {
        if (!unit.isWayEmpty()) {
            unit.clearWay(); // stay till we're on planet
            return;
        }

        if (!unit.isOnPlanet()) return;

        phaseStop = false;
    }


    public abstract boolean needsPlanet(Planet planet);


    public abstract boolean needsMineral(Mineral mineral);


    public abstract boolean isUnitBusy();


    public abstract void guaranteedEndActions();


    public void setUsed(boolean used) {
        this.used = used;
    }

}
