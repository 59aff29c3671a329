/*
 * Nudges generated planet positions so a random level keeps planets at workable spacing and inside
 * the level. Callers first hand over the planet list with setPlanets. The pull and push methods
 * then find the nearest planet of a given type and step a position toward or away from it, using
 * lengths scaled by GraphicsYio.width. isTooFarFrom and isTooCloseTo decide whether a step is
 * needed, with a threshold for each pair of types. The constructor also picks a random spawn
 * point, and moveAllPlanetsAwayFromSpawn clears a radius around it.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.game_objects.planets.MinePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class AdvPlanetsPusher {

    GameController gameController;
    /**
     * Each length is a fraction of GraphicsYio.width set in initMetrics, so spacing follows that
     * width rather than the level bounds.
     */
    public double pushDistance, minDistancePlatforms, maxDistancePlatforms, minDistance, maxDistance;
    public double maxDistanceDeposits;
    /**
     * Null until setPlanets is called, so every method that scans planets needs that call first.
     */
    ArrayList<Planet> planets;
    public PointYio spawnPoint;


    public AdvPlanetsPusher(GameController gameController) {
        this.gameController = gameController;

        initSpawnPoint();
        initMetrics();
    }


    private void initSpawnPoint() {
        spawnPoint = new PointYio(
                gameController.boundWidth / 2,
                gameController.boundHeight / 2
        );

        // Both draws come from the shared predictableRandom, so building this object uses up two
        // values and shifts every later draw. The point lands within 0.4 of boundWidth from the
        // centre.
        double angle = 2 * Math.PI * RandomizeYio.predictableRandom.nextDouble();
        double r = 0.4 * gameController.boundWidth * RandomizeYio.predictableRandom.nextDouble();
        spawnPoint.relocateRadial(r, angle);
    }


    private void initMetrics() {
        pushDistance = 0.1 * GraphicsYio.width;
        minDistancePlatforms = 0.2 * GraphicsYio.width;
        maxDistancePlatforms = 0.3 * GraphicsYio.width;
        minDistance = 0.06 * GraphicsYio.width;
        maxDistance = 0.15 * GraphicsYio.width;
        maxDistanceDeposits = 0.2 * GraphicsYio.width;
    }


    /**
     * Steps half of pushDistance along the angle from the planet toward the point;
     * pushPlanetFromPoint uses the reverse angle.
     */
    public void pullPlanetToPoint(Planet planet, PointYio point) {
        planet.position.relocateRadial(
                pushDistance / 2,
                planet.position.angleTo(point)
        );
    }


    public void pushPlanetFromPoint(Planet planet, PointYio point) {
        planet.position.relocateRadial(
                pushDistance / 2,
                point.angleTo(planet.position)
        );
    }


    public void pullPlanetToOther(Planet planet, int planetType) {
        Planet other = findClosestPlanet(planet, planetType);

        // Moves only when isTooFarFrom holds, and then by 0.95 of pushDistance toward the closest
        // planet of that type.
        if (!isTooFarFrom(planet, other)) return;

        planet.position.relocateRadial(
                pushDistance * 0.95,
                planet.angleTo(other)
        );
    }


    public void pushPlanetFromOther(Planet planet, int planetType) {
        Planet other = findClosestPlanet(planet, planetType);

        if (!isTooCloseTo(planet, other)) return;

        // A type 0 planet is never pushed from a planet of another type, a type 3 is never pushed
        // from a type 2, and nothing is pushed from a type 14.
        if (planet.getType() == 0 && other.getType() != 0) return;

        if (planet.getType() == 3 && other.getType() == 2) return;

        if (other.getType() == 14) return;

        // Two type 0 planets separate by half of pushDistance per call; every other pair separates
        // by 0.7 of it.
        double factor = haveTypes(planet, other, 0, 0) ? 0.5 : 0.7;

        planet.position.relocateRadial(
                factor * pushDistance,
                other.angleTo(planet)
        );
    }


    public void moveAllPlanetsAwayFromObstacles() {
        Planet other;
        for (Planet planet : planets) {
            other = findClosestPlanet(planet, 14);
            // The closest type 14 planet is found once, then the planet steps a full pushDistance
            // away from it until isTooCloseTo stops holding.
            while (isTooCloseTo(planet, other)) {
                planet.position.relocateRadial(
                        pushDistance,
                        other.angleTo(planet)
                );
            }
        }
    }


    public void moveAllPlanetsAwayFromSpawn() {
        for (Planet planet : planets) {
            // The angle is fixed before the loop, so the planet moves along one ray; at 0.1 width
            // per step, a planet 0.12 width away goes to 0.22, 0.32 and 0.42, and stops at 0.52.
            double angle = spawnPoint.angleTo(planet.position);
            while (planet.position.distanceTo(spawnPoint) < 0.5 * GraphicsYio.width) {
                planet.position.relocateRadial(pushDistance, angle);
            }
        }
    }


    public void pushPlanetFromOtherByDistance(Planet planet, int planetType, double distance) {
        Planet other = findClosestPlanet(planet, planetType);
        pushPlanetFromPointByDistance(planet, other.position, distance);
    }


    /**
     * Makes at most one step inward and one outward per call; with distance 0.3 width, it pulls in
     * beyond 0.4 width and pushes out below 0.2 width.
     */
    public void pushPlanetFromPointByDistance(Planet planet, PointYio point, double distance) {
        if (planet.position.distanceTo(point) > pushDistance + distance) {
            planet.position.relocateRadial(
                    pushDistance,
                    planet.position.angleTo(point)
            );
        }

        if (planet.position.distanceTo(point) < distance - pushDistance) {
            planet.position.relocateRadial(
                    pushDistance,
                    point.angleTo(planet.position)
            );
        }
    }


    /**
     * Most gaps subtract only the other planet's radius, but the 2 and 3 pair compares centre
     * distance with 0.7 of MinePlanet.REACH_RADIUS.
     */
    public boolean isTooFarFrom(Planet planet, Planet other) {
        if (haveTypes(planet, other, 0, 0)) {
            return planet.distanceTo(other) - other.getRadius() > maxDistancePlatforms;
        }

        if (haveTypes(planet, other, 2, 0)) {
            return planet.distanceTo(other) - other.getRadius() > maxDistanceDeposits;
        }

        if (haveTypes(planet, other, 2, 3)) {
            return planet.distanceTo(other) > 0.7 * MinePlanet.REACH_RADIUS;
        }

        if (haveTypes(planet, other, 3, 0)) {
            return planet.distanceTo(other) - other.getRadius() > 0.8 * maxDistance;
        }

        return planet.distanceTo(other) - other.getRadius() > maxDistance;
    }


    /**
     * The first pair that matches decides, so the order of checks matters. The fallback subtracts
     * both radii, which measures the edge-to-edge gap.
     */
    public boolean isTooCloseTo(Planet planet, Planet other) {
        if (haveTypes(planet, other, 0, 0)) {
            return planet.distanceTo(other) - other.getRadius() < minDistancePlatforms;
        }

        if (haveTypes(planet, other, 14, 14)) {
            return false;
        }

        if (haveTypes(planet, other, 2, 3)) {
            return planet.distanceTo(other) < 0.5 * MinePlanet.REACH_RADIUS;
        }

        if (haveTypes(planet, other, 10, 0)) {
            return false;
        }

        return planet.distanceTo(other) - other.getRadius() - planet.getRadius() < minDistance;
    }


    /**
     * True when the two planets hold the two types in either order.
     */
    private boolean haveTypes(Planet planet, Planet other, int type1, int type2) {
        if (planet.getType() == type1 && other.getType() == type2) return true;
        if (planet.getType() == type2 && other.getType() == type1) return true;
        return false;
    }


    /**
     * Uses centre distance; a type of -1 matches any planet, and null comes back when none match.
     */
    public Planet findClosestPlanetToPoint(PointYio point, int planetType) {
        Planet closestPlanet = null;
        double lowestDistance = 0;
        double d;

        for (Planet other : planets) {
            if (planetType != -1) {
                if (other.getType() != planetType) continue;
            }

            d = point.distanceTo(other.position);

            if (closestPlanet == null || d < lowestDistance) {
                closestPlanet = other;
                lowestDistance = d;
            }
        }

        return closestPlanet;
    }


    public Planet findClosestPlanet(Planet planet, int planetType) {
        double lowestGap = -GraphicsYio.height;
        Planet closestPlanet = null;
        double gap;

        for (Planet other : planets) {
            // Skips the planet itself and ranks the others by edge-to-edge gap, so a large planet
            // can win even when its centre is farther.
            if (planet == other) continue;

            if (planetType != -1) {
                if (other.getType() != planetType) continue;
            }

            gap = planet.distanceTo(other) - planet.getRadius() - other.getRadius();

            if (closestPlanet == null || gap < lowestGap) {
                closestPlanet = other;
                lowestGap = gap;
            }
        }

        return closestPlanet;
    }


    Planet getFirstDeposit() {
        for (Planet planet : planets) {
            if (planet.getType() == 2) return planet;
        }
        return null;
    }


    public void keepPlanetInsideLevelBounds(Planet planet) {
        // Keeps a margin of twice the radius from each edge; a planet of radius 10 at x 5 moves to
        // x 20.
        float r = 2 * planet.getRadius();
        PointYio p = planet.position;

        if (p.x - r < 0) {
            p.x = r;
        }

        if (p.x + r > gameController.boundWidth) {
            p.x = gameController.boundWidth - r;
        }

        if (p.y - r < 0) {
            p.y = r;
        }

        if (p.y + r > gameController.boundHeight) {
            p.y = gameController.boundHeight - r;
        }
    }


    public Planet findMostFarPlanetFromPoint(PointYio point, int planetType) {
        Planet resultPlanet = null;
        double greatestDistance = 0;
        double d;

        for (Planet other : planets) {
            if (planetType != -1) {
                if (other.getType() != planetType) continue;
            }

            d = point.distanceTo(other.position);

            if (resultPlanet == null || d > greatestDistance) {
                resultPlanet = other;
                greatestDistance = d;
            }
        }

        return resultPlanet;
    }


    public void setPlanets(ArrayList<Planet> planets) {
        this.planets = planets;
    }


    public void setSpawnPoint(double x, double y) {
        spawnPoint.set(x, y);
    }
}
