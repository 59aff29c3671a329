/*
 * Finds a chain of linked planets between two planets by breadth-first search over links that are
 * not collapsing. Each reached planet stores its parent in wayPointer. The search stops as soon as
 * the end planet has a parent, and collectWayPoints then walks those parents back to the start. A
 * first-in first-out queue means the path found uses the fewest links.
 */
package yio.tro.achikaps.game.algorithms;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PathFinder{

    GameController gameController;
    ArrayList<Planet> propagationList;
    Planet start, end;


    public PathFinder(GameController gameController) {
        this.gameController = gameController;
        propagationList = new ArrayList<>();

    }


    public boolean findWay(ArrayList<Planet> resultList, Planet start, Planet end) {
        resultList.clear();
        // Identical endpoints succeed with an empty result list; the check comes before the null
        // test, so two nulls also return true.
        if (start == end) {
            return true;
        }
        if (start == null || end == null) {
            return false;
        }

        this.start = start;
        this.end = end;
        clearWayPointers();
        initPropagationList();

        // propagatePlanet appends to propagationList while the loop drains it, so a for-each
        // iterator over the list would throw ConcurrentModificationException.
        while (end.wayPointer == null && propagationList.size() > 0) {
            // cannot use iterator!
            Planet planet = getFirstPlanetFromPropagationList();
            propagatePlanet(planet);
        }

        if (!collectWayPoints(resultList)) return false;
        return true;
    }


    private void clearWayPointers() {
        // Start and end are cleared explicitly as well, in case either is not in playerPlanets.
        start.wayPointer = null;
        end.wayPointer = null;
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            planet.wayPointer = null;
        }
    }


    /**
     * Builds the path from end back to start, inserting at index 0 so the list reads start to end.
     * Example: links A-B and B-C with start A and end C give C.wayPointer = B and B.wayPointer =
     * A, producing [A, B, C].
     */
    private boolean collectWayPoints(ArrayList<Planet> resultList) {
        if (end.wayPointer == null) return false;
        Planet planet = end;
        while (true) {
            resultList.add(0, planet);
            if (planet == start) break;
            planet = planet.wayPointer;
        }
        return true;
    }


    /**
     * Picks the queued planet with the smallest fastDistance to end, ties going to the earlier
     * one, and removes it from the queue; findWay takes from the front of the queue instead.
     */
    private Planet getClosestToFinishPlanet() {
        Planet result = null;
        float currentDistance, minDistance = 0;
        for (Planet planet : propagationList) {
            currentDistance = fastDistance(planet, end);
            if (result == null || currentDistance < minDistance) {
                result = planet;
                minDistance = currentDistance;
            }
        }

        Yio.removeByIterator(propagationList, result);
        return result;
    }


    private float fastDistance(Planet a, Planet b) {
        return a.position.fastDistanceTo(b.position);
    }


    private Planet getFirstPlanetFromPropagationList() {
        Planet planet = propagationList.get(0);
        propagationList.remove(0);
        return planet;
    }


    private void propagatePlanet(Planet parent) {
        for (Link link : parent.adjoinedLinks) {
            if (link.isCollapsing()) continue;
            Planet child = link.getOpposite(parent);
            // A planet gets a parent only once, so each planet enters the queue at most once and
            // the loop ends on finite graphs.
            if (child.wayPointer != null) continue;
            child.wayPointer = parent;
            propagationList.add(child);
        }
    }


    private void initPropagationList() {
        propagationList.clear();
        propagationList.add(start);
        // The start points to itself so that it looks visited and is never re-queued;
        // collectWayPoints stops at the start before following that self-reference.
        start.wayPointer = start;
    }
}
