/*
 * Sends units to work on defensive, active planets, excluding type 16. unitAsksForTask asks
 * PlanetsManager.findPlanetToWork with this group as the filter and gives the unit a
 * work-on-planet task. Completing a planet that suits this group clears the task of every unit in
 * the group, so each asks again and may choose it. Unit selection prefers the unit whose closest
 * suitable planet is nearest, falling back to the base class for lists over 150 units or when no
 * unit finds a planet.
 */
package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.WorkablePlanet;
import yio.tro.achikaps.game.tasks.UseTaskManager;

public class WorkgroupDefend extends Workgroup{

	@Override
	protected void initIndex() {
		index = 4;
	}
	
	
	public static final int NUMBER_OF_UNITS_TO_CUT_SEARCH = 150;


	@Override
	public Unit findMostSuitableUnit(ArrayList<Unit> units, Workgroup workgroup) {
		if (units.size() > NUMBER_OF_UNITS_TO_CUT_SEARCH) return super.findMostSuitableUnit(units, workgroup);
		Unit bestUnit = null;
		double bestDistance = 0;
		
		for (Unit unit : units) {
			if (unit.getWorkgroup() != workgroup) continue;
			Planet planet = unit.findClosestFilteredPlanet(this);
			if (planet == null) continue;
			double distance = planet.distanceTo(unit);
			
			if (bestUnit == null || distance < bestDistance) {
				bestDistance = distance;
				bestUnit = unit;
			}
		}

		if (bestUnit == null) return super.findMostSuitableUnit(units, workgroup);
		return bestUnit;
	}


	@Override
	public boolean planetSuits(Planet planet) {
		// Planets of type 16 are rejected even when they are defensive and active.
		if (planet.getType() == 16) return false;
		if (!planet.isDefensive()) return false;
		if (!planet.isActive()) return false;
		return true;
	}


	@Override
	public void notifyAboutPlanetCompletion(Planet planet) {
		// Only completion of a planet this group could staff resets tasks; other completions leave
		// units working.
		if (!planetSuits(planet)) return;
		for (Unit unit : planet.gameController.unitsManager.units) {
			if (unit.getWorkgroup() != this) continue;
			unit.setTask(null);
		}
	}


	@Override
	public void unitAsksForTask(Unit unit) {
		WorkablePlanet planet = PlanetsManager.findPlanetToWork(unit, this);
		// With no planet found, the unit keeps whatever task it had.
		if (planet == null) return;
		unit.setTask(UseTaskManager.getInstance().getTaskWorkOnPlanet(planet));
	}

}
