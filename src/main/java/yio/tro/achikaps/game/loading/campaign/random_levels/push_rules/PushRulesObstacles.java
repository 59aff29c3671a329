/*
 * Places planets of type 14 in stage 2, under two switches set at construction. With
 * pushOutOfCircle, any such planet closer to the spawn point than circleRadius is stepped by
 * pushDistance along the direction from the spawn point to it, once per applyRules call. satisfied
 * stays false while any of them is still inside. With islands, a planet whose closest type-0
 * planet is more than half the screen width away is pulled toward type-14 planets. satisfied
 * checks only the circle condition, and no links are made.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class PushRulesObstacles extends PushRules{

    double circleRadius;
    boolean pushOutOfCircle;
    boolean islands;


    public PushRulesObstacles(GameController gameController, boolean islands, boolean pushOutOfCircle) {
        super(gameController);

        this.islands = islands;
        this.pushOutOfCircle = pushOutOfCircle;

        // This is a quarter of the bound width, so a boundWidth of 1000 gives 250.
        circleRadius = 0.5 * (gameController.boundWidth / 2);
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 14;
    }


    @Override
    public boolean isActive(int stage) {
        return stage == 2;
    }


    @Override
    public void applyRules() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            // The angle runs from the spawn point to the planet, so the step follows the line
            // leading out of the circle.
            if (pushOutOfCircle && planet.position.distanceTo(pusher.spawnPoint) < circleRadius) {
                planet.position.relocateRadial(
                        pusher.pushDistance,
                        pusher.spawnPoint.angleTo(planet.position)
                );
            }

            if (islands) {
                // The distance is measured to the closest type-0 planet, but the pull goes toward
                // type 14.
                Planet pairPlanet = findClosestPlanet(planet, 0);
                if (pairPlanet.distanceTo(planet) > GraphicsYio.width / 2) {
                    pullPlanetToOther(planet, 14);
                }
            }
        }
    }


    @Override
    public boolean satisfied() {
        for (Planet planet : planets) {
            if (!filter(planet)) continue;

            if (pushOutOfCircle && planet.position.distanceTo(pusher.spawnPoint) < circleRadius) {
                return false;
            }
        }

        return true;
    }


    @Override
    public void linkPlanets() {
        // here we must NOT LINK PLANETS
    }
}
