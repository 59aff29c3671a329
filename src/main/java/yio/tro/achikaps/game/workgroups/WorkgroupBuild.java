/*
 * Build workgroup: picks the member closest to its nearest build plan, falls back to the first
 * alive member, and gives units that ask for work the idling task.
 */
package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.tasks.UseTaskManager;

public class WorkgroupBuild extends Workgroup {


    @Override
    protected void initIndex() {
        index = INDEX_BUILD;
    }


    @Override
    public Unit findMostSuitableUnit(ArrayList<Unit> units, Workgroup workgroup) {
        Unit chosenUnit = null;
        double distance = 0;

        for (Unit unit : units) {
            if (unit.getWorkgroup() != workgroup) continue;
            PlanetPlan plan = unit.findClosestBuildPlan();
            if (plan == null) continue;

            double ds = plan.distanceTo(unit);
            if (chosenUnit == null || ds < distance) {
                chosenUnit = unit;
                distance = ds;
            }
        }

        // When no member has a plan, this returns the first alive member or null.
        if (chosenUnit == null) return super.findMostSuitableUnit(units, workgroup);

        return chosenUnit;
    }


    @Override
    public void unitAsksForTask(Unit unit) {
        // The task comes from the shared UseTaskManager instance.
        unit.setTask(UseTaskManager.getInstance().getTaskIdling());
    }
}
