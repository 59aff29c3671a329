/*
 * Base for one placement rule in the random-level planet layout. Each subclass picks its planets
 * through filter and states through isActive for which phase index it applies; applyRules moves
 * planets, satisfied reports whether the rule holds, and linkPlanets makes links. Positions are
 * never computed here: every helper forwards to the shared AdvPlanetsPusher, so setPlanets and
 * setPusher must be called before any rule method.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvPlanetsPusher;
import yio.tro.achikaps.stuff.PointYio;

public abstract class PushRules {

    GameController gameController;
    ArrayList<Planet> planets;
    AdvPlanetsPusher pusher;


    public PushRules(GameController gameController) {
        this.gameController = gameController;
    }


    /**
     * The list is stored by reference, so moves made by any rule holding the same list show up
     * here too.
     */
    public void setPlanets(ArrayList<Planet> list) {
        planets = list;
    }


    public void setPusher(AdvPlanetsPusher advPlanetsPusher) {
        this.pusher = advPlanetsPusher;
    }


    /**
     * These helpers only forward to the pusher, so calling one before setPusher throws a
     * NullPointerException.
     */
    public void pullPlanetToOther(Planet planet, int type) {
        pusher.pullPlanetToOther(planet, type);
    }


    public void pushPlanetFromOther(Planet planet, int type) {
        pusher.pushPlanetFromOther(planet, type);
    }


    boolean isTooFarFrom(Planet planet, Planet targetPlanet) {
        return pusher.isTooFarFrom(planet, targetPlanet);
    }


    boolean isTooCloseTo(Planet planet, Planet e) {
        return pusher.isTooCloseTo(planet, e);
    }


    protected Planet findClosestPlanet(Planet planet, int type) {
        return pusher.findClosestPlanet(planet, type);
    }


    /**
     * Largest distance from the spawn point to any corner of the level bounds, shrunk by 5
     * percent. For example, bounds 100 x 60 with spawn (20, 30) give a farthest corner at about
     * 85.44, so the result is about 81.17.
     */
    protected double detectMaxDistance() {
        PointYio center = pusher.spawnPoint;
        double rBottomLeft = Yio.distance(center.x, center.y, 0.0, 0.0);
        double rBottomRight = Yio.distance(center.x, center.y, gameController.boundWidth, 0.0);
        double rTopLeft = Yio.distance(center.x, center.y, 0.0, gameController.boundHeight);
        double rTopRight = Yio.distance(center.x, center.y, gameController.boundWidth, gameController.boundHeight);
        return Math.max(
                Math.max(
                        Math.max(
                                Math.max(0.0, rBottomLeft), rBottomRight
                        ), rTopLeft
                ), rTopRight
        ) * 0.95;
    }


    /**
     * filter picks the planets this rule governs, and isActive answers for a given phase index.
     */
    protected abstract boolean filter(Planet e);
    public abstract void applyRules();
    public abstract boolean satisfied();
    public abstract boolean isActive(int phaseIndex);
    public abstract void linkPlanets();
}
