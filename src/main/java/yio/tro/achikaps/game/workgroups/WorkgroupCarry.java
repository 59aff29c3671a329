/*
 * Assigns carrying work to units in this workgroup. When a unit asks for a task, a shared
 * CarryMineralFinder picks a mineral, capped by a limit derived from the player's planet count,
 * and the unit gets a carry task only if that mineral has an applicant. Otherwise a unit with no
 * task, standing on a workable or non-walkable planet, is sent to a linked neighbour that is
 * walkable and not workable. Unit selection prefers the unit whose findClosestFilteredPlanet
 * result, filtered by this workgroup, lies nearest, and falls back to the base class for large
 * lists or when no unit finds a planet.
 */
package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.PalacePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.tasks.UseTaskManager;

public class WorkgroupCarry extends Workgroup{
	
	/**
	 * One finder lives for the whole workgroup and is reused by every request; its limit is set
	 * again before each use in unitAsksForTask.
	 */
	public CarryMineralFinder carryMineralFinder;
	public static final int MIN_FINDER_LIMIT = 30;
	/**
	 * Above this many units the per-unit planet lookup is skipped and the base class choice is
	 * used instead.
	 */
	public static final int NUMBER_OF_UNITS_TO_CUT_SEARCH = 150;
	

	public WorkgroupCarry() {
		carryMineralFinder = new CarryMineralFinder();
	}
	
	
	@Override
	protected void initIndex() {
		index = 2;
	}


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
			
			// bestDistance is only compared once bestUnit is set, so its starting value of 0 never
			// blocks the first candidate.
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
		if (planet instanceof RequesterPlanet) return true;
		return false;
	}


	private PalacePlanet detectPalace(Unit unit) {
		ArrayList<Planet> playerPlanets = unit.gameController.planetsManager.playerPlanets;

		PalacePlanet palacePlanet = null;
		for (Planet planet : playerPlanets) {
			// type 13 is the palace
			if (planet.getType() == 13) {
				palacePlanet = (PalacePlanet) planet;
				break;
			}
		}

		return palacePlanet;
	}
	
	
	private void checkUnitStepAwayFromWorkableModule(Unit unit) {
		Planet planetUnderUnit = unit.getCurrentPlanet();
		if (planetUnderUnit == null) return;
		// A unit already on a walkable planet that is not workable stays put; otherwise the first
		// linked neighbour that is walkable and not workable becomes its destination.
		if (!planetUnderUnit.isWorkable() && planetUnderUnit.isWalkable()) return;
		for (Link link : planetUnderUnit.adjoinedLinks) {
			Planet planet = link.getOpposite(planetUnderUnit);
			if (planet.isWorkable()) continue;
			if (!planet.isWalkable()) continue;
			unit.tryToFindWayToPlanet(planet);
			unit.setTask(UseTaskManager.getInstance().getTaskMoveAlongWay());
			break;
		}
	}


	private int getMaxCount(Unit worker) {
		int len = worker.gameController.planetsManager.playerPlanets.size();
		// Half the planet count rounded up, raised to MIN_FINDER_LIMIT: 75 planets give 38, while
		// 40 planets give 20, which becomes 30.
		len = (len + 1) / 2;
		if (len < MIN_FINDER_LIMIT) len = MIN_FINDER_LIMIT;
		return len;
	}
	
	
	@Override
	public void unitAsksForTask(Unit worker) {
		carryMineralFinder.setMaxCount(getMaxCount(worker));
		Mineral mineral = carryMineralFinder.unitAsksForCarryTask(worker);
		// A mineral with no applicant is not taken, and the method falls through to the checks
		// below.
		if (mineral != null && mineral.hasApplicant()) {
			worker.setTask(UseTaskManager.getInstance().getTaskCarryMineral(mineral));
			return;
		}
		// A unit that still holds a task keeps it; only a unit with no task is moved off a
		// workable planet.
		if (worker.getTask() != null) return;
		
		checkUnitStepAwayFromWorkableModule(worker);
	}
	
}
