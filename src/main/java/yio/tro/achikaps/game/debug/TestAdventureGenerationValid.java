/*
 * Checks level generation over 100 consecutive seeds. Each seed is loaded through the loading
 * manager; the level must then have a planet of type 2 among otherPlanets close enough to a player
 * planet of type 0, and must pass the planets manager's own validity check. The loop stops at the
 * first failing seed and prints it, and the summary gives elapsed milliseconds and reports Success
 * only when all 100 passed.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.editor.EditorManager;
import yio.tro.achikaps.game.game_objects.planets.MinePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.LoadingParameters;

public class TestAdventureGenerationValid {

    YioGdxGame yioGdxGame;

    public TestAdventureGenerationValid(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
    }


    public void perform() {
        int numberOfMaps = 100;
        // The start seed is drawn from 1000 to 10999, so the tested seeds fall between 1000 and
        // 11098.
        int startSeed = YioGdxGame.random.nextInt(10000) + 1000;

        // Off for the whole loop and set to true afterwards, whatever its value was before.
        EditorManager.expensiveOptimizationsEnabled = false;

        long begin = System.currentTimeMillis();
        int successes = 0;

        for (int i = 0; i < numberOfMaps; i++) {
            LoadingParameters loadingParameters = new LoadingParameters();
            int currentSeed = startSeed + i;
            loadingParameters.addParameter("level", currentSeed);
            yioGdxGame.loadingManager.startLoading(1, loadingParameters);
            if (!isLevelValid()) {
                System.out.println("Failed test on seed: " + currentSeed);
                break;
            }
            successes++;
        }

        EditorManager.expensiveOptimizationsEnabled = true;

        long end = System.currentTimeMillis();

        String result;
        if (successes == numberOfMaps) {
            result = "Success";
        } else {
            result = "Fail";
        }

        System.out.println("");
        System.out.println("Test results.");
        System.out.println("finished in " + (end - begin) + " ms");
        System.out.println("result: " + result);
        System.out.println("");

    }


    private boolean isAnyDepositCloseEnough() {
        for (Planet planet : yioGdxGame.gameController.planetsManager.otherPlanets) {
            // Only planets of type 2 are considered, each measured against the nearest player
            // planet of type 0.
            if (planet.getType() != 2) continue;
            Planet closestPlanet = findClosestPlanet(planet, 0);
            double dist1 = closestPlanet.distanceTo(planet);
            // The threshold is sample 3's maximum build distance plus MinePlanet.REACH_RADIUS; a
            // single planet inside it is enough to return true.
            double dist2 = yioGdxGame.gameController.sampleManager.getSample(3).maxBuildDistance + MinePlanet.REACH_RADIUS;
            if (dist1 < dist2) return true;
        }
        return false;
    }


    private boolean isLevelValid() {
        if (!isAnyDepositCloseEnough()) return false;
        return yioGdxGame.gameController.planetsManager.isLevelValid();
    }


    public Planet findClosestPlanet(Planet pivot, int type) {
        Planet resultPlanet = null;
        double resultDistance = 0;

        for (Planet anotherPlanet : yioGdxGame.gameController.planetsManager.playerPlanets) {
            if (pivot == anotherPlanet) continue;
            // A type of -1 accepts planets of any type.
            if (type != -1 && anotherPlanet.getType() != type) continue;

            double currentDistance = pivot.distanceTo(anotherPlanet);
            if (resultPlanet == null || currentDistance < resultDistance) {
                resultPlanet = anotherPlanet;
                resultDistance = currentDistance;
            }
        }

        return resultPlanet;
    }

}
