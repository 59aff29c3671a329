/*
 * Chooses which mineral a carrying unit should fetch next. When the graph checker reports the
 * planet graph as linked, it takes the nearest valid mineral within the highest priority tier of
 * the shared RequestQueue. Otherwise it runs a breadth-first wave from the unit's closest planet
 * along non-collapsing links, marking visited planets through their wayPointer field. The wave
 * keeps the stored mineral whose applicant has the highest priority. The wave stops when the list
 * empties, or after maxCount expansions once a candidate exists. The game controller is captured
 * lazily from the first unit that asks.
 */
package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.GraphChecker;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.PointYio;

public class CarryMineralFinder {

    ArrayList<Planet> propagationList;
    Mineral bestMineral;
    private boolean complete;
    private GameController gameController;
    private int count;
    private int maxCount;
    private GraphChecker graphChecker;


    public CarryMineralFinder() {
        propagationList = new ArrayList<>();
    }


    Mineral unitAsksForCarryTask(Unit unit) {
        checkToInitGameController(unit);

        if (graphChecker.isGraphLinked) return performRequestQueueSearch(unit.position);
        return performWaveAlgorithm(unit);
    }


    private void checkToInitGameController(Unit unit) {
        if (gameController != null) return;
        gameController = unit.gameController;
        graphChecker = gameController.planetsManager.graphChecker;
    }


    /**
     * Relies on the queue being sorted highest priority first: the first valid entry fixes the
     * tier, the loop stops at the first lower priority, and ties within the tier go to the closest
     * mineral. Returns null when no entry is valid.
     */
    public Mineral performRequestQueueSearch(PointYio fromPoint) {
        Mineral result = null;
        double bestDistance = 0;

        int priority = detectHighestQueuePriority();
        if (priority == -1) return null;

        for (Mineral mineral : RequestQueue.getInstance().minerals) {
            // Invalid entries are skipped but left in the queue.
            if (!RequestQueue.isValid(mineral)) continue;
            if (mineral.getApplicantPriority() < priority) break;

            double ds = fromPoint.fastDistanceTo(mineral.position);
            if (result == null || ds < bestDistance) {
                result = mineral;
                bestDistance = ds;
            }
        }

        return result;
    }


    private int detectHighestQueuePriority() {
        for (Mineral mineral : RequestQueue.getInstance().minerals) {
            if (!RequestQueue.isValid(mineral)) continue;
            return mineral.getApplicantPriority();
        }
        return -1;
    }


    private Mineral performWaveAlgorithm(Unit unit) {
        init(unit.getClosestPlanet());
        propagationCycle();
        return bestMineral;
    }


    private void propagationCycle() {
        // Breadth-first: planets are taken from the front and newly reached ones appended at the
        // back.
        while (!complete && propagationList.size() > 0) {
            Planet planet = propagationList.get(0);
            propagationList.remove(0);
            propagatePlanet(planet);
            checkToSoftStop();
        }
    }


    private void checkToSoftStop() {
        count++;
        // A soft stop only happens once a candidate exists; with none, the wave continues until
        // every reachable planet is visited. If setMaxCount is never called maxCount is 0, so the
        // first expansion that leaves a candidate ends the search.
        if (count < maxCount) return;
        if (bestMineral == null) return;
        complete = true;
    }


    private void propagatePlanet(Planet planet) {
        for (Link link : planet.adjoinedLinks) {
            if (link.isCollapsing()) continue;
            Planet checkPlanet = link.getOpposite(planet);
            // Each planet's minerals are examined once, when it is first reached and tagged; the
            // starting planet's minerals are examined in init.
            if (isTagged(checkPlanet)) continue;

            // some work
            for (Mineral mineral : checkPlanet.getStoredMinerals()) {
                applyMineral(mineral);
            }

            tagPlanet(checkPlanet);
            propagationList.add(checkPlanet);
        }
    }


    private boolean isTagged(Planet planet) {
        // A non-null wayPointer means visited in the current search; clearWayPointers resets it
        // for player planets before each wave.
        return planet.wayPointer != null;
    }


    private void initPropagationList(Planet startingPlanet) {
        propagationList.clear();
        propagationList.add(startingPlanet);
        tagPlanet(startingPlanet);
    }


    private boolean applyMineral(Mineral checkMineral) {
        // Rejected when already owned, without an applicant, already at its applicant, or when the
        // applicant is full.
        if (checkMineral.isOwned()) return false;
        if (!checkMineral.hasApplicant()) return false;
        if (checkMineral.getApplicant() == checkMineral.getBase()) return false;
        if (!checkMineral.getApplicant().canFitMoreMinerals()) return false;

        if (bestMineral == null) {
            bestMineral = checkMineral;
            return true;
        }

        // if here then there is a candidate for best mineral already
        if (isFirstMineralBetter(checkMineral, bestMineral)) {
            bestMineral = checkMineral;
            return true;
        }

        return false;
    }


    private boolean isFirstMineralBetter(Mineral m1, Mineral m2) {
        // Strictly greater, so among equal priorities the mineral found first in wave order is
        // kept.
        return m1.getApplicantPriority() > m2.getApplicantPriority();
    }


    private void tagPlanet(Planet planet) {
        // The planet points to itself only as a visited marker.
        planet.wayPointer = planet;
    }


    private void init(Planet startingPlanet) {
        complete = false;
        bestMineral = null;
        count = 0;
        gameController = startingPlanet.gameController;

        clearWayPointers();

        initPropagationList(startingPlanet);

        // check starting planet
        for (Mineral mineral : startingPlanet.getStoredMinerals()) {
            applyMineral(mineral);
        }
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    private void clearWayPointers() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            planet.wayPointer = null;
        }
    }
}
