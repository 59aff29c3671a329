/*
 * Task that gives a unit no orders: every callback is empty or answers false, so the unit is never
 * busy and claims no planet or mineral. TaskFactory also falls back to this type for unknown task
 * ids.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class TaskEmpty extends Task{

    @Override
    protected void initType() {
        type = TaskType.EMPTY;
    }


    @Override
    void clearSubTaskValues() {
        // nothing to do here
    }


    @Override
    protected void onSetUnit() {
        // nothing to do here
    }


    @Override
    public void commandUnit() {
        return;
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet oldOne, Planet newOne) {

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
