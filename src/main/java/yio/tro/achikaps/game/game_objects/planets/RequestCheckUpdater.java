/*
 * Searches the link graph for loose minerals to reserve for the parent planet's free request
 * checks. A breadth-first walk from the parent sets each reached planet's wayPointer to the planet
 * it was reached from, and offers each mineral stored there to the free checks. A mineral is
 * reassigned to the parent when its current applicant has lower priority, or equal priority but is
 * farther away. The mineral's way is then read back along wayPointers to the parent, and the walk
 * stops once no free checks remain. The wayPointer fields are scratch state on player planets,
 * cleared at the start of each run.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;

public class RequestCheckUpdater {

	RequesterPlanet parent;
	GameController gameController;
	ArrayList<Planet> propagationList;
	ArrayList<RequestCheck> currentRequestChecks;
	/**
	 * Set once all of the parent's checks are filled, which ends the walk early.
	 */
	private boolean complete;
	
	
	public RequestCheckUpdater(RequesterPlanet parent) {
		this.parent = parent;
		gameController = parent.gameController;
		
		propagationList = new ArrayList<Planet>();
		currentRequestChecks = new ArrayList<RequestCheck>();
	}
	
	
	public void execute() {
		// There is nothing to search for when every check already holds a mineral.
		if (!parent.hasFreeRequestChecks()) return;
		
		init();
		
		propagationCycle();
	}
	
	
	private void propagationCycle() { // iterative, not recursive
		while (!complete && propagationList.size() > 0) {
			Planet currentPlanet = propagationList.get(0);
			// Taking from the front makes this a FIFO queue, so planets fewer links away are
			// scanned before farther ones.
			propagationList.remove(0);
			
			propagatePlanet(currentPlanet);
		}
	}


	private void propagatePlanet(Planet currentPlanet) {
		for (Link link : currentPlanet.adjoinedLinks) {
			if (link.isCollapsing()) continue;
			applyLinkedPlanet(currentPlanet, link.getOpposite(currentPlanet));
		}
	}


	private void applyLinkedPlanet(Planet currentPlanet, Planet linkedPlanet) {
		if (isTagged(linkedPlanet)) return;
		
		// Tagging before queueing means each planet is queued, and its minerals offered, at most
		// once per run.
		tagPlanet(linkedPlanet, currentPlanet);
		propagationList.add(linkedPlanet);
		
		for (Mineral mineral : linkedPlanet.getStoredMinerals()) {
			applyMineral(mineral);
		}
	}
	
	
	private boolean isTagged(Planet planet) {
		return planet.wayPointer != null;
	}


	private boolean applyMineral(Mineral mineral) {
		// Owned minerals and minerals already reserved by this parent are skipped.
		if (mineral.isOwned()) return false;
		if (parent == mineral.getApplicant()) return false;
		
		Planet sender = (Planet) mineral.getBase();
		
		if (parent instanceof StoragePlanet) {
			StoragePlanet storagePlanet = (StoragePlanet) parent;
			if (storagePlanet.isRequestIgnored(sender.getType(), mineral.getType())) return false;
		}

		for (RequestCheck requestCheck : currentRequestChecks) {
			if (requestCheck.mineralType != mineral.getType()) continue;
			
			if (compareMineralApplicantToParent(mineral, requestCheck)) {
				changeMineralApplicant(requestCheck, mineral);
				checkToFinishCycle();
				return true;
			}
		}
		
		return false;
	}


    private boolean compareMineralApplicantToParent(Mineral mineral, RequestCheck requestCheck) {
		// At equal priority the parent takes over only when strictly closer. For example, with
		// applicant priority 3, parent carry 2 plus modifier 1, and distances 50 versus 30, the
		// parent wins.
		if (mineral.hasApplicant() // prevent periodic applicant exchange
			&& mineral.getApplicantPriority() == parent.getCarryPriority() + requestCheck.getPriorityModifier()
			&& mineral.fastDistanceTo(mineral.getApplicant()) > mineral.fastDistanceTo(parent)) {
			return true;
		}

        // Otherwise the parent needs a strictly higher total priority than the current applicant.
        return mineral.getApplicantPriority() < parent.getCarryPriority() + requestCheck.getPriorityModifier();
    }


	private void checkToFinishCycle() {
		if (!parent.hasFreeRequestChecks()) {
			complete = true;
		}
	}


	private void changeMineralApplicant(RequestCheck requestCheck, Mineral mineral) {
        requestCheck.setMineral(mineral);
		
	    // Removing the filled check from the working list means each free check takes at most one
	    // mineral per run.
	    Yio.removeByIterator(currentRequestChecks, requestCheck);
		
	    collectWay(requestCheck, (Planet) mineral.getBase());
		
		mineral.setApplicant(parent);
	}
	
	
	private void collectWay(RequestCheck requestCheck, Planet currentParent) {
		requestCheck.clearWay();
		
		// Follows wayPointers from the mineral's base back to the parent. The loop ends because
		// the parent points to itself and every tagged planet's chain leads to it.
		while (true) {
			requestCheck.addWayPoint(currentParent);
			
			if (currentParent == parent) {
				break;
			}
			
			currentParent = currentParent.wayPointer;
		}
	}


	private void init() {
		complete = false;
		// Pointers must be cleared before the parent and excess planets are tagged, or stale tags
		// from an earlier run would block the walk.
		clearWayPointers();
		initPropagationList();
		tagExcessPlanets();
		updateCurrentRequestChecks();
	}


	private void updateCurrentRequestChecks() {
		// Starts from every check that holds no mineral yet.
		currentRequestChecks.clear();
		
		for (RequestCheck requestCheck : parent.requestChecks) {
			if (requestCheck.hasMineral()) continue;
			Yio.addToEndByIterator(currentRequestChecks, requestCheck);
		}

		// A stored mineral not tied to any check already covers one request of its type, so one
		// free check of that type is dropped. For example, two free checks and one such mineral
		// leave one check.
		for (Mineral mineral : parent.getStoredMinerals()) {
			if (parentHasRequestCheckWithThisMineral(mineral)) continue;

			RequestCheck requestCheck = getCurrentRequestCheckByMineralType(mineral.getType());
			Yio.removeByIterator(currentRequestChecks, requestCheck);
		}
	}


	private boolean parentHasRequestCheckWithThisMineral(Mineral mineral) {
		for (RequestCheck requestCheck : parent.requestChecks) {
			if (requestCheck.getMineral() == mineral) return true;
		}
		return false;
	}


	private RequestCheck getCurrentRequestCheckByMineralType(int mineralType) {
		for (RequestCheck requestCheck : currentRequestChecks) {
			if (requestCheck.mineralType == mineralType) return requestCheck;
		}
		return null;
	}


	private void tagExcessPlanets() {
		// The parent points to itself, which ends collectWay and keeps the walk from re-entering
		// it.
		tagPlanet(parent, parent);
		tagStoragePlanets();
	}


	private void tagStoragePlanets() {
		// When the parent is of type 8, every other player planet of that type is pre-tagged, so
		// the walk neither passes through them nor draws minerals from them.
		if (parent.isNot(8)) return;
		
		// tag all other storage planets and wayPointer shall be this storage
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			if (planet == parent) continue;
			if (planet.isNot(8)) continue;
			
			tagPlanet(planet, parent);
		}
	}


	private void initPropagationList() {
		propagationList.clear();
		propagationList.add(parent);
	}
	
	
	private void tagPlanet(Planet planet, Planet wayPointer) {
		planet.wayPointer = wayPointer;
	}


	private void clearWayPointers() {
		for (Planet planet : gameController.planetsManager.playerPlanets) {
			planet.wayPointer = null;
		}
	}
	
	
}
