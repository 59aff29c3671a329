/*
 * Sends a unit to a planet to pick up a given junk mineral, then hands the unit a pooled
 * TaskDropMineralSomewhere to put that mineral down. set must run before the unit is assigned,
 * because onSetUnit marks the mineral as owned by the unit; guaranteedEndActions resets that
 * owner. After the stop phase, each call tries to find a way and move, and on arrival picks up the
 * mineral and switches tasks.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.quests.Quest;

public class TaskRemoveJunk extends Task {

    Planet targetPlanet;
    Mineral junkMineral;


    public void set(Planet planet, Mineral mineral, Quest masterQuest) {
        targetPlanet = planet;
        junkMineral = mineral;
        setMasterQuest(masterQuest);
    }


    @Override
    protected void initType() {
        type = TaskType.REMOVE_JUNK;
    }


    @Override
    void clearSubTaskValues() {
        targetPlanet = null;
        junkMineral = null;
    }


    @Override
    protected void onSetUnit() {
        phaseStop = true;
        junkMineral.setOwner(unit);
    }


    @Override
    public void commandUnit() {
        if (phaseStop) {
            doPhaseStop();
            return;
        }

        goTakeMineral();
    }


    private void goTakeMineral() {
        // Either helper returning false ends this call, so the pickup is reached only once both
        // report the unit ready.
        if (!findWayIfReady(targetPlanet)) return;
        if (!checkUnitToMove()) return;

        if (unit.getCurrentPlanet() == targetPlanet) {
            unit.tryToPickUpMineral(junkMineral);
            finishTask();
            unit.setTask(UseTaskManager.getInstance().getTaskDropMineralSomewhere());
        }
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet oldOne, Planet newOne) {
        if (oldOne == targetPlanet) {
            targetPlanet = newOne;
        }
    }


    @Override
    public boolean needsPlanet(Planet planet) {
        return planet == targetPlanet;
    }


    @Override
    public boolean needsMineral(Mineral mineral) {
        return mineral == junkMineral;
    }


    @Override
    public boolean isUnitBusy() {
        return !isFinished();
    }


    @Override
    public void guaranteedEndActions() {
        junkMineral.resetOwner();
    }
}
