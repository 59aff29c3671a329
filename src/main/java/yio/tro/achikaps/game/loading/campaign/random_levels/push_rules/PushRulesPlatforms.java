/*
 * Shared base for the platform rule sets, acting on type-0 planets in stages 0 and 1. Subclasses
 * supply applyRules and satisfied. linkPlanets here joins every pair of type-0 planets that
 * isTooFarFrom does not reject.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public abstract class PushRulesPlatforms extends PushRules{

    // common part for platforms chain and subtrees

    public PushRulesPlatforms(GameController gameController) {
        super(gameController);
    }


    @Override
    protected boolean filter(Planet planet) {
        // only platforms
        return planet.getType() == 0;
    }


    @Override
    public boolean isActive(int stage) {
        return stage == 0 || stage == 1;
    }


    @Override
    public void linkPlanets() {
        for (int i = 0; i < planets.size(); i++) {
            Planet planet = planets.get(i);
            if (!filter(planet)) continue;

            // Starting j at i + 1 visits each unordered pair once. No pair is linked twice and no
            // planet is linked to itself.
            for (int j = i + 1; j < planets.size(); j++) {
                Planet pairPlanet = planets.get(j);
                if (!filter(pairPlanet)) continue;

                if (isTooFarFrom(planet, pairPlanet)) continue;
                Planet.linkPlanets(planet, pairPlanet);
            }
        }
    }
}
