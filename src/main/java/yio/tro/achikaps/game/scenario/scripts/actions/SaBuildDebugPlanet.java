/*
 * Places a new planet of type 13 near the map centre, clear of the player's planets. It links the
 * planet to the closest player planet, registers it and puts five minerals of type 5 on it.
 * execute must run begin, iterationLoop and end in that order, because they share position, angle,
 * minDistance and delta.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class SaBuildDebugPlanet extends ScriptAction{

    PointYio position;
    PointYio center;
    double angle;
    double minDistance;
    double delta;


    @Override
    public void execute() {
        begin();
        iterationLoop();
        end();
    }


    /**
     * Finding the parent comes first because its position seeds the new planet's viewPosition and
     * it is the planet that gets linked.
     */
    private void end() {
        Planet parentPlanet = findClosestPlanet();

        Planet planet = PlanetFactory.createPlanet(gameController, 13);
        planet.setPosition(position.x, position.y);
        planet.onSetPosition();
        planet.viewPosition.setBy(parentPlanet.position);
        planet.onBuilt();
        Planet.linkPlanets(planet, parentPlanet, 0);
        PlanetFactory.addPlanetToArrays(gameController.planetsManager, planet);

        for (int i = 0; i < 5; i++) {
            MineralFactory.createMineral(
                    gameController,
                    5,
                    planet
            );
        }
    }


    /**
     * For example, with a screen width of 1000, minDistance is 200 and delta is 100. The start
     * point is the bound centre moved 100 units along one random angle, and every later step
     * follows that same ray.
     */
    private void begin() {
        center = new PointYio(gameController.boundWidth / 2f, gameController.boundHeight / 2f);
        position = new PointYio();
        position.setBy(center);

        minDistance = GraphicsYio.width * 0.2f;
        delta = minDistance / 2;
        angle = Yio.getRandomAngle();
        position.relocateRadial(delta, angle);
    }


    private void iterationLoop() {
        while (!iterate()) {}
    }


    /**
     * Within a single pass, each player planet closer than minDistance pushes the position delta
     * further out along the ray, so one pass can move it several times. The loop ends only after a
     * pass in which no planet lies within minDistance.
     */
    private boolean iterate() {
        // return true to stop loop

        boolean res = true;

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (position.distanceTo(planet.position) > minDistance) continue;
            res = false;
            position.relocateRadial(delta, angle);
        }

        return res;
    }


    /**
     * A linear scan with a strict "closer than" test, so on ties the first planet in list order is
     * kept.
     */
    private Planet findClosestPlanet() {
        Planet result = null;
        double distance = 0;

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            double d = planet.position.distanceTo(position);
            if (result != null && d >= distance) continue;
            result = planet;
            distance = d;
        }

        return result;
    }


    @Override
    protected void initType() {
        type = TYPE_BUILD_DEBUG_PLANET;
    }
}
