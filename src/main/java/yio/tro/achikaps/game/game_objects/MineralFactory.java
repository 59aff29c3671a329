/*
 * Creates a mineral of a given type with the default radius on a planet, returning null when the
 * planet is null or refuses to store it.
 */
package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.LoadingManager;

public class MineralFactory {

    public static Mineral createMineral(GameController gameController, int type, Planet planet) {
        if (planet == null) return null;

        Mineral mineral = new Mineral(gameController);
        mineral.setType(type);
        mineral.setRadius(LoadingManager.MINERAL_DEFAULT_RADIUS);
        boolean result = planet.addStoredMineral(mineral);
        if (!result) return null;
        // The mineral is drawn where it stands instead of easing in from wherever viewPosition
        // started.
        mineral.viewPosition.setBy(mineral.position);

        // scenario event id
        gameController.scenario.notifyAboutEvent(8, mineral);

        return mineral;
    }

}
