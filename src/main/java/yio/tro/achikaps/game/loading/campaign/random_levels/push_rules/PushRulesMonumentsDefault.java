/*
 * Spreads planets of type 12 outward from the spawn point in stage 1, giving each later one in
 * list order a larger target distance. applyRules first counts the matching planets to size the
 * step, then walks the list and hands each planet to the pusher with the running distance.
 * satisfied is unconditionally true and linkPlanets does nothing.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesMonumentsDefault extends PushRules{

    public PushRulesMonumentsDefault(GameController gameController) {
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
        double startDistance = gameController.boundWidth / 3;
        double limitDistance = gameController.boundWidth * 0.5;
        // With boundWidth 900, start is 300 and limit is 450; three monuments give a step of 150,
        // so the targets are 300, 450 and 600. The limit is therefore not a cap. With no matching
        // planets the double division gives infinity, but the loop never reads it.
        double deltaDistance = limitDistance / numberOfMonuments();

        double currentDistance = startDistance;
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            pusher.pushPlanetFromPointByDistance(planet, pusher.spawnPoint, currentDistance);
            currentDistance += deltaDistance;
        }
    }


    /**
     * Counts the planets that filter accepts, which gives applyRules its divisor.
     */
    private int numberOfMonuments() {
        int count = 0;
        for (Planet planet : planets) {
            if (!filter(planet)) continue;
            count++;
        }

        return count;
    }


    @Override
    public void linkPlanets() {
        // here we must NOT LINK PLANETS
    }


    @Override
    public boolean satisfied() {
        return true; // should always be satisfied
    }

}
