/*
 * Shared behaviour for rules that keep their filtered planets within reach of a type-0 planet.
 * applyRules pulls each one toward type 0, satisfied checks that none is too far from its closest
 * type-0 planet, and linkPlanets links each one to that closest planet. Subclasses supply only
 * filter and isActive.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public abstract class PushRulesAbstractPullToPlatforms extends PushRules{


    public PushRulesAbstractPullToPlatforms(GameController gameController) {
        super(gameController);
    }


    @Override
    public void applyRules() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            pullPlanetToOther(planet, 0);
        }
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
}
