/*
 * Pushes type-18 planets in phase 1 out to distances from the spawn point between 70 and 100
 * percent of detectMaxDistance, one list entry per planet in list order. The distance list is
 * built once, on the first applyRules. satisfied does not look at positions: it turns true only
 * after more than NUMBER_OF_ITERATIONS calls to applyRules, so it first holds after the 51st call.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesEnemySpawners extends PushRules{

    public static final int NUMBER_OF_ITERATIONS = 50;
    private int numberOfSpawners = 0, currentIndex;
    ArrayList<Integer> distances;
    int iterations = 0;


    public PushRulesEnemySpawners(GameController gameController) {
        super(gameController);
        resetIndex();
    }


    @Override
    public void applyRules() {
        checkToInitDistances();

        iterations++;

        resetIndex();
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            pusher.pushPlanetFromPointByDistance(planet, pusher.spawnPoint, getNextDistance());
        }
    }


    private double getNextDistance() {
        int r = distances.get(currentIndex);
        currentIndex++;
        return r;
    }


    private void resetIndex() {
        currentIndex = 0;
    }


    private void checkToInitDistances() {
        if (distances != null) return;

        updateNumberOfSpawners();
        distances = new ArrayList<>();

        double rMax = detectMaxDistance();
        // With rMax 1000 and two type-18 planets, r starts at 700 and deltaR is 150, giving the
        // list [700, 700, 850]; the two planets read entries 0 and 1, so both get 700.
        double r = rMax * 0.7;
        double deltaR = (rMax - r) / numberOfSpawners;

        distances.add((int) r);
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            distances.add((int) r);
            r += deltaR;
        }
    }


    private void updateNumberOfSpawners() {
        numberOfSpawners = 0;
        for (Planet planet : planets) {
            if (planet.getType() == 18) numberOfSpawners++;
        }
    }


    @Override
    public boolean satisfied() {
        return iterations > NUMBER_OF_ITERATIONS;
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 18;
    }


    @Override
    public boolean isActive(int phaseIndex) {
        return phaseIndex == 1;
    }


    @Override
    public void linkPlanets() {

    }
}
