/*
 * Moves the unit along whatever way it already has and finishes once the way is empty and the unit
 * stands on a planet; it claims nothing and never marks the unit busy.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class TaskMoveAlongWay extends Task{


    @Override
    protected void initType() {
        type = TaskType.MOVE_ALONG_WAY;
    }


    @Override
    void clearSubTaskValues() {
        // nothing here
    }


    @Override
    protected void onSetUnit() {
        // nothing here
    }


    @Override
    public void commandUnit() {
        checkUnitToMove();

        if (!unit.isWayEmpty()) return;
        // An empty way with no current planet means the unit is not on a planet yet, so the task
        // waits.
        if (unit.getCurrentPlanet() == null) return;

        finishTask();
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet oldOne, Planet newOne) {
        // nothing here
    }


    @Override
    public boolean isUnitBusy() {
        return false;
    }


    @Override
    public boolean needsPlanet(Planet planet) {
        return false;
    }


    @Override
    public boolean needsMineral(Mineral mineral) {
        return false;
    }


    @Override
    public void guaranteedEndActions() {

    }
}
