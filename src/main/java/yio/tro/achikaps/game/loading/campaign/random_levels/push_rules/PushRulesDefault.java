/*
 * Rule for every phase that spreads all planets apart, keeps them in bounds and makes the type-0
 * planets form one connected group. applyRules pushes each planet away from others. Only when
 * every type-0 planet already has a type-0 neighbour in reach but the group is still split does it
 * pull all type-0 planets toward their centroid. satisfied needs all four: inside bounds, none too
 * close, a neighbour for each type-0 planet, and connection. Connection is tested by a
 * breadth-first walk that marks planets in their wayPointer field.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.PointYio;

public class PushRulesDefault extends PushRules{

    /**
     * Centroid of the type-0 planets, reused between calls and recomputed before each pull.
     */
    PointYio geometricalPlatformCenter;
    /**
     * Queue for the connectivity walk, held as a field so one list is reused; it is cleared at the
     * start of each walk.
     */
    ArrayList<Planet> propagationList = new ArrayList<>();


    public PushRulesDefault(GameController gameController) {
        super(gameController);
        geometricalPlatformCenter = new PointYio();
    }


    @Override
    public void applyRules() {
        // Each push sees positions already moved earlier in this pass, so the outcome depends on
        // list order.
        for (int i = planets.size() - 1; i >= 0; i--) {
            Planet planet = planets.get(i);
            pushPlanetFromOther(planet, -1);
            pusher.keepPlanetInsideLevelBounds(planet);
        }

        checkToMakeGraphLinked();
    }


    private void checkToMakeGraphLinked() {
        // Pulling to the centroid is only tried when each type-0 planet has a neighbour yet the
        // group is still split, which moves separate clusters toward each other.
        if (!everyPlatformHasNeighbour()) return;
        if (arePlatformsLinked()) return;

        updateGeometricalPlatformCenter();
        pullAllPlatformsToGeometricalCenter();
    }


    private void pullAllPlatformsToGeometricalCenter() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            pusher.pullPlanetToPoint(planet, geometricalPlatformCenter);
        }
    }


    @Override
    public boolean satisfied() {
        for (Planet planet : planets) {
            if (!planet.isInsideLevelBounds()) return false;
        }

        for (Planet planet : planets) {
            Planet closest = findClosestPlanet(planet, -1);
            if (isTooCloseTo(planet, closest)) return false;
        }

        if (!everyPlatformHasNeighbour()) return false;

        if (!arePlatformsLinked()) return false;

        return true;
    }


    /**
     * Plain average of type-0 positions; for example, (0, 0) and (4, 2) give (2, 1).
     */
    private void updateGeometricalPlatformCenter() {
        geometricalPlatformCenter.set(0, 0);
        double n = 0;
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            geometricalPlatformCenter.x += planet.position.x;
            geometricalPlatformCenter.y += planet.position.y;
            n++;
        }
        geometricalPlatformCenter.x /= n;
        geometricalPlatformCenter.y /= n;
    }


    /**
     * Clears wayPointer on every planet, overwriting whatever it held, then treats a non-null
     * wayPointer as the visited mark.
     */
    private boolean arePlatformsLinked() {
        propagationList.clear();
        for (Planet planet : planets) {
            planet.wayPointer = null;
        }
        Planet firstPlatform = findFirstPlatform();
        propagationList.add(firstPlatform);

        // breadth-first walk from the first platform, marking everything reached
        while (propagationList.size() > 0) {
            Planet waveElement = propagationList.get(0);
            propagationList.remove(0);

            // A planet can be queued several times; this check skips every repeat after the first.
            if (waveElement.wayPointer != null) continue;
            waveElement.wayPointer = firstPlatform;

            for (Planet otherPlanet : planets) {
                // Only type-0 elements spread the walk. A planet of another type within reach is
                // marked when taken from the queue but adds nothing, so the connection must run
                // through type-0 planets. Planets count as adjacent exactly when isTooFarFrom is
                // false.
                if (!filter(waveElement)) continue;
                if (otherPlanet == waveElement) continue;
                if (isTooFarFrom(waveElement, otherPlanet)) continue;
                propagationList.add(otherPlanet);
            }
        }

        return areAllPlatformsMarked();
    }


    private boolean areAllPlatformsMarked() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            if (planet.wayPointer != null) continue;

            return false;
        }
        return true;
    }


    private Planet findFirstPlatform() {
        for (Planet planet : planets) {
            if (filter(planet)) return planet;
        }
        return null;
    }


    private boolean everyPlatformHasNeighbour() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            Planet closest = findClosestPlanet(planet, 0);
            if (isTooFarFrom(planet, closest)) return false;
        }
        return true;
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 0;
    }


    @Override
    public boolean isActive(int phaseIndex) {
        return true;
    }


    @Override
    public void linkPlanets() {

    }
}
