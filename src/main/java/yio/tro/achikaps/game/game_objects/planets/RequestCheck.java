/*
 * Represents one outstanding mineral request: the wanted type, the mineral reserved for it and the
 * chain of planets it travels along. RequestCheckUpdater fills in the mineral and the way, and
 * checkRelevance drops the reservation when a planet on the way dies.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.Mineral;

public class RequestCheck {

	int mineralType;
	/**
	 * The reserved mineral; null means the request is still free.
	 */
	Mineral mineral;
	Planet target;
	ArrayList<Planet> way;
	int priorityModifier;
	
	
	public RequestCheck() {
		mineralType = -1;
		mineral = null;
		target = null;
		way = new ArrayList<Planet>();
		priorityModifier = 0;
	}
	
	
	public boolean hasMineral() {
		return mineral != null;
	}
	
	
	/**
	 * Forgets the mineral without touching the mineral's applicant; reset also clears that
	 * applicant.
	 */
	void softReset() {
		mineral = null;
	}
	
	
	public void reset() {
		if (mineral != null) {
			mineral.resetApplicant();
		}
		
		softReset();
	}
	
	
	public void setMineralType(int mineralType) {
		this.mineralType = mineralType;
	}
	
	
	public void setMineral(Mineral mineral) {
		this.mineral = mineral;
	}


	public Mineral getMineral() {
		return mineral;
	}
	
	
	public void clearWay() {
		way.clear();
	}
	
	
	public void addWayPoint(Planet planet) {
		// listIterator starts at index 0, so each point goes to the front. Adding base, then
		// intermediate, then requester leaves the requester first and the base last, while target
		// ends as the last point added.
		way.listIterator().add(planet);
		target = planet;
	}
	
	
	public void onCancel() {
		if (!hasMineral()) return;
		
		mineral.resetApplicant();
	}
	
	
	public void checkRelevance() {
		if (mineral == null) return;
		// No route check is needed once the mineral's base is the target.
		if (mineral.getBase() == target) return;
		
		for (Planet planet : way) {
			if (!planet.isAlive()) {
				reset();
				break;
			}
		}
	}


    public int getPriorityModifier() {
        return priorityModifier;
    }


    public void setPriorityModifier(int priorityModifier) {
        this.priorityModifier = priorityModifier;
    }


	@Override
	public String toString() {
		return "[" + Mineral.getName(mineralType) + "(" + priorityModifier + "), " + mineral + ", way = " + way.size() + "]";
	}
}
