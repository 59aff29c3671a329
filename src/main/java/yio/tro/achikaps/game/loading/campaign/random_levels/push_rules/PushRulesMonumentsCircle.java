/*
 * Arranges planets of type 12 on a ring around the spawn point during stage 1. applyRules hands
 * each such planet to pusher.pushPlanetFromPointByDistance with the spawn point and circleRadius.
 * satisfied holds once every one of them lies within pusher.pushDistance of that ring. linkPlanets
 * is empty, so this rule adds no links.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesMonumentsCircle extends PushRules{

    double circleRadius;


    public PushRulesMonumentsCircle(GameController gameController) {
        super(gameController);

        // This is 90% of half the bound width, so a boundWidth of 1000 gives a radius of 450.
        circleRadius = (gameController.boundWidth / 2) * 0.9;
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

            pusher.pushPlanetFromPointByDistance(planet, pusher.spawnPoint, circleRadius);
        }
    }


    @Override
    public boolean satisfied() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            double distance = planet.position.distanceTo(pusher.spawnPoint);
            // The tolerance applies on both sides of the ring: with radius 450 and pushDistance
            // 10, a planet at 458 passes and one at 462 fails.
            if (Math.abs(circleRadius - distance) > pusher.pushDistance) return false;
        }

        return true;
    }


    @Override
    public void linkPlanets() {
        // here we must NOT LINK PLANETS
    }
}
