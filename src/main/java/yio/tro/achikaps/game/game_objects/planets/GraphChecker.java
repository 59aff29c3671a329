/*
 * Tests whether all player planets form one connected graph by running a wave search from the
 * first player planet. The search callback marks each planet it visits by setting wayPointer to
 * the start planet, and it always returns null so the wave covers everything reachable. begin
 * clears every wayPointer first, so only planets reached in the current run count as linked.
 * Checks are skipped between onLoadingBegin and onLoadingEnd; onLoadingEnd runs one check.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.algorithms.WaveAlgorithm;

public class GraphChecker {

    PlanetsManager planetsManager;
    public boolean isGraphLinked; // all player planets must be connected
    Planet firstPlanet;
    WaveAlgorithm waveAlgorithm;
    private boolean enabled;


    public GraphChecker(PlanetsManager planetsManager) {
        this.planetsManager = planetsManager;
        isGraphLinked = true;
        firstPlanet = null;
        enabled = true;
        waveAlgorithm = new WaveAlgorithm(planetsManager.gameController, this) {
            @Override
            public Planet returnPlanetIfSuits(Planet currentPlanet) {
                currentPlanet.wayPointer = firstPlanet;
                return null; // force search to pass through entire graph
            }
        };
    }


    public void onLoadingBegin() {
        enabled = false;
    }


    public void onLoadingEnd() {
        enabled = true;
        updateLinkedState();
    }


    public void updateLinkedState() {
        if (!enabled) return;
        // With no player planets, isGraphLinked keeps its previous value.
        if (planetsManager.playerPlanets.size() == 0) return;
        begin();
        waveAlgorithm.execute(firstPlanet);
        checkResult();
    }


    private void checkResult() {
        for (Planet playerPlanet : planetsManager.playerPlanets) {
            if (playerPlanet.getType() == 12) continue; // planets of type 12 don't need to be linked
            if (playerPlanet.wayPointer == null) {
                // The first unreached planet that counts settles the result, so the loop stops
                // there.
                isGraphLinked = false;
                return;
            }
        }
    }


    private void begin() {
        isGraphLinked = true;
        firstPlanet = planetsManager.playerPlanets.get(0);

        for (Planet playerPlanet : planetsManager.playerPlanets) {
            playerPlanet.wayPointer = null;
        }
    }
}
