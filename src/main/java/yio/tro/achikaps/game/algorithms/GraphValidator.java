/*
 * Checks whether every player planet of type 0 can be reached from a start planet by following
 * links. A shared instance runs a breadth-first flood fill from the start, records visits in each
 * planet's wayPointer field, then scans the player planets for unmarked ones of that type.
 * PathFinder and WaveAlgorithm keep their own data in the same wayPointer field, so running any of
 * them overwrites what the others left there.
 */
package yio.tro.achikaps.game.algorithms;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class GraphValidator {

    private static GraphValidator instance;

    GameController gameController;
    ArrayList<Planet> propagationList;


    public GraphValidator() {
        propagationList = new ArrayList<>();
    }


    /**
     * Creates the shared instance lazily on first use; every caller then shares the one
     * propagationList and gameController.
     */
    public static GraphValidator getInstance() {
        if (instance == null) {
            instance = new GraphValidator();
        }
        return instance;
    }


    /**
     * The queue is first-in first-out because it takes from index 0. Every adjoined link is
     * followed, including collapsing ones, which PathFinder and WaveAlgorithm skip.
     */
    public boolean isGraphValid(GameController gameController, Planet startPlanet) {
        this.gameController = gameController;
        begin(startPlanet);
        while (propagationList.size() > 0) {
            Planet planet = propagationList.get(0);
            propagationList.remove(0);
            // Any non-null wayPointer counts as visited, and startPlanet is a convenient non-null
            // value. Marking happens when a planet leaves the queue, so a planet reached by two
            // neighbours before its turn can be queued twice; the second visit only re-marks it.
            planet.wayPointer = startPlanet; // to say that we were here
            for (Link link : planet.adjoinedLinks) {
                Planet oppositePlanet = link.getOpposite(planet);
                // The start planet is not unmarked by begin unless it belongs to playerPlanets, so
                // that list must contain it for the search to spread past it.
                if (oppositePlanet.wayPointer != null) continue;
                propagationList.add(oppositePlanet);
            }
        }
        return areAllPlatformsMarked();
    }


    /**
     * Planets of any other type are not checked, so an isolated planet of another type never makes
     * the graph invalid; with no type 0 planets the result is true.
     */
    private boolean areAllPlatformsMarked() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.getType() != 0) continue;
            if (planet.wayPointer == null) return false;
        }
        return true;
    }


    private void begin(Planet startPlanet) {
        propagationList.clear();
        markPlanetsAsBeingUnchecked();
        propagationList.add(startPlanet);
    }


    private void markPlanetsAsBeingUnchecked() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            planet.wayPointer = null;
        }
    }
}
