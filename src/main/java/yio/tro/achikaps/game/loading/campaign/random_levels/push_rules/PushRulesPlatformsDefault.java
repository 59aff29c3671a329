/*
 * Builds a platform trail out from the spawn point in list order. The first type-0 planet is
 * pulled toward the spawn point until it is within twice its radius. Each later platform steps one
 * pushDistance along the angle toward the platform before it whenever isTooFarFrom says they are
 * apart. satisfied rechecks the first platform and then needs every platform to have a close
 * enough nearest type-0 planet, which can be any platform, not only its predecessor.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesPlatformsDefault extends PushRulesPlatforms{


    public PushRulesPlatformsDefault(GameController gameController) {
        super(gameController);
    }


    @Override
    public void applyRules() {
        Planet previousPlanet = null;
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            if (previousPlanet == null) {
                // With a radius of 20, the pull stops once the centre is within 40 of the spawn
                // point.
                if (planet.position.distanceTo(pusher.spawnPoint) > planet.getRadius() * 2) {
                    pusher.pullPlanetToPoint(planet, pusher.spawnPoint);
                }
            }else{
                if (isTooFarFrom(planet, previousPlanet)) {
                    // The angle is taken from this planet to the previous one.
                    planet.position.relocateRadial(pusher.pushDistance, planet.angleTo(previousPlanet));
                }
            }

            previousPlanet = planet;
        }
    }


    private Planet getFirstPlatform() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            return planet;
        }

        return null;
    }


    @Override
    public boolean satisfied() {
        Planet firstPlanet = getFirstPlatform();
        // With no platforms there is nothing to place.
        if (firstPlanet == null) return true; // done

        if (firstPlanet.position.distanceTo(pusher.spawnPoint) > firstPlanet.getRadius() * 2) {
            return false;
        }

        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            Planet closestPlanet = findClosestPlanet(planet, 0);
            if (isTooFarFrom(planet, closestPlanet)) return false;
        }

        return true;
    }
}
