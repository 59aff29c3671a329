/*
 * Single-method test answering whether a planet meets some condition.
 */
package yio.tro.achikaps.game.algorithms;

import yio.tro.achikaps.game.game_objects.planets.Planet;

public interface PlanetSuitsCheck {

    boolean planetSuits(Planet planet);

}
