/*
 * Breadth-first search over non-collapsing links from a start planet that returns a planet
 * accepted by the subclass hook returnPlanetIfSuits. By default it stops at the first match. After
 * setMaxCount it keeps exploring for maxCount dequeued planets, keeping the best match according
 * to isFirstPlanetBetter, then stops at the next match or at once if one exists. Visited planets
 * are tagged by pointing wayPointer at themselves.
 */
package yio.tro.achikaps.game.algorithms;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public abstract class WaveAlgorithm {

    GameController gameController;
    ArrayList<Planet> propagationList;
    protected Planet result, start;
    /**
     * stopOnFound is recomputed on every execute from softStop, and softStop stays true once
     * setMaxCount has been called.
     */
    boolean softStop, stopOnFound, complete;
    int count, maxCount; // for soft stop
    /**
     * Stored for subclasses only; nothing here reads it.
     */
    protected Object methodProvider;


    public WaveAlgorithm(GameController gameController, Object methodProvider) {
        this.gameController = gameController;
        this.methodProvider = methodProvider;
        propagationList = new ArrayList<>();
        stopOnFound = true;
        softStop = false;
    }


    public Planet execute(Planet startPlanet) {
        init(startPlanet);
        clearWayPointers();
        initPropagationList(startPlanet);

        // The queue is first-in first-out, so matches are met in order of link distance from the
        // start.
        while (!complete && propagationList.size() > 0) {
            Planet planet = propagationList.get(0);
            propagationList.remove(0);
            propagatePlanet(planet);
            checkToSoftStop();
        }

        return result;
    }


    /**
     * Returns true only when stopping on the first match is on and the planet itself suits.
     */
    private boolean checkToEndEarly(Planet planet) {
        if (!stopOnFound) return false;
        Planet triedResult = returnPlanetIfSuits(planet);
        return triedResult != null;
    }


    private void init(Planet startPlanet) {
        this.complete = false;
        this.start = startPlanet;
        this.result = null;
        this.count = 0;
        // With soft stop off, the first match ends the search; with it on, matches are only
        // collected until the count limit is reached.
        this.stopOnFound = !this.softStop;
    }


    /**
     * Counts dequeued planets only while collecting. Example with maxCount 3: after the third
     * planet stopOnFound turns on, and the search completes now if a result exists, or otherwise
     * at the next match.
     */
    private void checkToSoftStop() {
        if (!softStop) return;
        if (stopOnFound) return;

        count++;
        if (count < maxCount) return;
        stopOnFound = true;

        if (result != null) {
            complete = true;
        }
    }


    private void propagatePlanet(Planet parent) {
        for (Link link : parent.adjoinedLinks) {
            if (link.isCollapsing()) continue;
            Planet child = link.getOpposite(parent);
            if (child.wayPointer != null) continue;
            // The suitability test runs before tagging. When the search ends here the child stays
            // untagged, which is harmless because complete is already set.
            boolean ready = applyLocalResult(returnPlanetIfSuits(child));
            if (ready) return;
            child.wayPointer = child;
            propagationList.add(child);
        }
    }


    private boolean applyLocalResult(Planet planet) {
        if (planet == null) return false;

        // isFirstPlanetBetter returns false unless overridden, so without an override the first
        // match found is kept.
        if (result == null || isFirstPlanetBetter(planet, result)) {
            result = planet;
        }

        // Returning true makes propagatePlanet abandon the rest of the parent's links immediately.
        if (stopOnFound) {
            complete = true;
            return true;
        }

        return false;
    }


    private void initPropagationList(Planet startPlanet) {
        propagationList.clear();
        propagationList.add(startPlanet);
        tagPlanet(startPlanet);

        // A suitable start planet with stopOnFound on sets complete, so the loop never runs and
        // the start itself is returned.
        if (returnPlanetIfSuits(startPlanet) != null) {
            applyLocalResult(startPlanet);
        }
    }


    private void tagPlanet(Planet planet) {
        planet.wayPointer = planet;
    }


    private void clearWayPointers() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            planet.wayPointer = null;
        }
    }


    public void setGameController(GameController gameController) {
        this.gameController = gameController;
    }


    /**
     * Switches the search into soft-stop mode permanently. A maxCount of 0 or 1 stops collecting
     * after the first dequeued planet.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        softStop = true;
    }


    public abstract Planet returnPlanetIfSuits(Planet planet);


    /**
     * Subclasses override this to rank matches; it matters only while matches are being collected
     * in soft-stop mode.
     */
    public boolean isFirstPlanetBetter(Planet p1, Planet p2) {
        return false;
    }
}
