/*
 * Adapts PlanetsManager.canBuildLinkToThisPlanet to the PlanetSuitsCheck interface, so
 * link-building rules can be passed wherever a planet test is expected.
 */
package yio.tro.achikaps.game.algorithms;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PlanetCheckCanBuildLink implements PlanetSuitsCheck{

    GameController gameController;


    public PlanetCheckCanBuildLink(GameController gameController) {
        this.gameController = gameController;
    }


    @Override
    public boolean planetSuits(Planet planet) {
        return gameController.planetsManager.canBuildLinkToThisPlanet(planet);
    }
}
