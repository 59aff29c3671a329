/*
 * Places type-2 planets in phase 1 at growing target distances from the spawn point. The first
 * type-2 planet is kept near a type-3 planet if one exists, otherwise near type 0. The distance
 * list is built once, on the first applyRules; the first deposit and the type-3 check are fixed by
 * the first call that finds a type-2 planet. satisfied rechecks the first deposit's reach and that
 * each type-2 planet is no farther from its closest type-0 planet than its listed distance.
 * linkPlanets calls onBuilt on each type-3 planet within reach of a type-2 planet.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.MinePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesDeposits extends PushRules {

    Planet firstDeposit = null;
    int numberOfDeposits = 0, currentIndex;
    /**
     * Holds one entry more than there are type-2 planets, because the starting radius is added
     * twice.
     */
    ArrayList<Integer> distances;
    boolean hasMinePlanet = false;


    public PushRulesDeposits(GameController gameController) {
        super(gameController);
    }


    @Override
    public void applyRules() {
        checkToInitDistances();
        checkToInit();

        // No type-2 planet was found, so there is nothing to place and the first-deposit setup is
        // retried on the next call.
        if (firstDeposit == null) return;

        resetIndex();

        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            if (planet == firstDeposit) continue;

            pusher.pushPlanetFromPointByDistance(planet, pusher.spawnPoint, getNextDistance());
        }

        pushFirstDeposit();
    }


    private void checkToInit() {
        if (firstDeposit != null) return;

        firstDeposit = findFirstDeposit();
        updateNumberOfDeposits();
        updateHasMinePlanet();
    }


    private void resetIndex() {
        currentIndex = 0;
    }


    private int getNextDistance() {
        int r = distances.get(currentIndex);
        currentIndex++;
        return r;
    }


    private void checkToInitDistances() {
        if (distances != null) return;

        updateNumberOfDeposits();
        distances = new ArrayList<>();

        // With rMax 1000 and three type-2 planets, r starts at 100 and deltaR is 300, so the list
        // becomes [100, 100, 400, 700].
        double rMax = detectMaxDistance();
        double r = rMax * 0.10;
        double deltaR = (rMax - r) / numberOfDeposits;

        distances.add((int) r);
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            distances.add((int) r);
            r += deltaR;
        }
    }


    private void updateHasMinePlanet() {
        hasMinePlanet = false;
        for (Planet planet : planets) {
            if (planet.getType() == 3) {
                hasMinePlanet = true;
                break;
            }
        }
    }


    private void pushFirstDeposit() {
        if (hasMinePlanet) {
            // req mine
            Planet anyPlanet = findClosestPlanet(firstDeposit, 0);
            double distance = anyPlanet.distanceTo(firstDeposit);
            // When the closest type-0 planet sits inside minDistance plus half of
            // MinePlanet.REACH_RADIUS, the deposit is first moved outward by 10 percent of the
            // push distance, then pulled toward type 3.
            if (distance < pusher.minDistance + MinePlanet.REACH_RADIUS * 0.5) { // if not reached
                double angle = anyPlanet.angleTo(firstDeposit);
                firstDeposit.position.relocateRadial(pusher.pushDistance * 0.10, angle);
            }

            pullPlanetToOther(firstDeposit, 3);
        } else {
            // no mine, just pull to platforms
            pullPlanetToOther(firstDeposit, 0);
        }
    }


    private void updateNumberOfDeposits() {
        numberOfDeposits = 0;
        for (Planet planet : planets) {
            if (planet.getType() == 2) numberOfDeposits++;
        }
    }


    private Planet findFirstDeposit() {
        for (Planet planet : planets) {
            if (filter(planet)) return planet;
        }
        return null;
    }


    @Override
    public boolean satisfied() {
        // With no type-2 planet there is nothing to check, so the rule holds.
        if (firstDeposit == null) return true;

        if (hasMinePlanet) {
            Planet closest = findClosestPlanet(firstDeposit, 3);
            if (isTooFarFrom(firstDeposit, closest)) return false;
        } else {
            Planet closest = findClosestPlanet(firstDeposit, 0);
            if (isTooFarFrom(firstDeposit, closest)) return false;
        }

        resetIndex();

        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            Planet anyPlanet = findClosestPlanet(planet, 0);
            double distance = anyPlanet.distanceTo(planet);
            if (distance > getNextDistance()) return false;
        }

        return true;
    }


    @Override
    public void linkPlanets() {
        if (!hasMinePlanet) return;

        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            Planet closest = findClosestPlanet(planet, 3);
            if (isTooFarFrom(planet, closest)) continue;
            closest.onBuilt();
        }
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 2;
    }


    @Override
    public boolean isActive(int phaseIndex) {
        return phaseIndex == 1;
    }
}
