/*
 * Places type-10 planets during phase 1 so each stays within reach of a type-0 planet while moving
 * apart from other type-10 planets. applyRules first moves each one away from its closest type-10
 * planet by half the pusher's push distance, unless both of them already sit within reach of type
 * 0. It then pulls the planet toward type 0. satisfied and linkPlanets follow the same reach test
 * and links as the pull-to-type-0 rules.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesDefense extends PushRules{


    public PushRulesDefense(GameController gameController) {
        super(gameController);
    }


    @Override
    public void applyRules() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            pushAwayFromClosestTurret(planet);
            pullPlanetToOther(planet, 0);
        }
    }


    private void pushAwayFromClosestTurret(Planet planet) {
        Planet closest = findClosestPlanet(planet, 10);
        if (isTurretCloseToPlatforms(planet)) {
            if (isTurretCloseToPlatforms(closest)) {
                return;
            }
        }

        // The angle runs from the neighbour toward this planet, so relocating along it moves this
        // planet away from the neighbour.
        double angle = closest.angleTo(planet);
        planet.position.relocateRadial(pusher.pushDistance / 2, angle);
    }


    private boolean isTurretCloseToPlatforms(Planet turret) {
        Planet closest = findClosestPlanet(turret, 0);
        return !isTooFarFrom(turret, closest);
    }


    @Override
    public boolean satisfied() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            Planet closest = findClosestPlanet(planet, 0);
            if (isTooFarFrom(planet, closest)) return false;
        }
        return true;
    }


    @Override
    public void linkPlanets() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            Planet closest = findClosestPlanet(planet, 0);
            Planet.linkPlanets(planet, closest);
        }
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 10;
    }


    @Override
    public boolean isActive(int phaseIndex) {
        return phaseIndex == 1;
    }
}
