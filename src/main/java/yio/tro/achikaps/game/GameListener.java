/*
 * Callback interface that receives a Planet through onPlanetSelect.
 */
package yio.tro.achikaps.game;

import yio.tro.achikaps.game.game_objects.planets.Planet;

public interface GameListener {

    void onPlanetSelect(Planet planet);
}
