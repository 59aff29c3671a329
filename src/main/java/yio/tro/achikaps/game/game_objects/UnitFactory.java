package yio.tro.achikaps.game.game_objects;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class UnitFactory {

    /**
     * Puts a new idle unit on the planet, standing at the planet's end of one of its links, and
     * adds it to the units manager. Returns null when there is no planet or the planet has no link
     * a unit could stand on.
     */
    public static Unit createUnit(GameController gameController, Planet planet) {
        if (planet == null) return null;

        Link link = chooseLink(planet);
        if (link == null) return null;

        Unit unit = new Unit(link);
        // The unit starts at the end of the link that touches this planet, so it stands on the
        // planet and not partway along the link.
        unit.setPositionOnLink(link.getPositionOfPlanet(planet));
        // The view is snapped to the real position so the new unit is drawn at its spot from the
        // start.
        unit.setViewPositionByRealPosition();
        gameController.unitsManager.addUnit(unit);

        return unit;
    }


    /**
     * A random link of the planet that is not collapsing, so units spread over all directions.
     */
    private static Link chooseLink(Planet planet) {
        ArrayList<Link> candidates = new ArrayList<>();
        for (Link link : planet.adjoinedLinks) {
            // Collapsing links are skipped, because a unit put on one would be standing on a link
            // that is going away.
            if (link.isCollapsing()) continue;
            candidates.add(link);
        }
        if (candidates.size() == 0) return null;

        return candidates.get(YioGdxGame.random.nextInt(candidates.size()));
    }

}
