/*
 * Draws planets of type 12 toward each other in stage 1. applyRules calls pullPlanetToOther on
 * each such planet with 12 as the target type. satisfied holds once, for every one, the planet
 * that findClosestPlanet returns for type 12 passes isTooFarFrom. No links are made.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesMonumentsIslands extends PushRules{

    public PushRulesMonumentsIslands(GameController gameController) {
        super(gameController);
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 12;
    }


    @Override
    public boolean isActive(int stage) {
        return stage == 1;
    }


    @Override
    public void applyRules() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            pullPlanetToOther(planet, 12);
        }
    }


    @Override
    public boolean satisfied() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            Planet pairPlanet = findClosestPlanet(planet, 12);
            if (isTooFarFrom(planet, pairPlanet)) return false;
        }

        return true;
    }


    @Override
    public void linkPlanets() {
        // here we must NOT LINK PLANETS
    }
}
