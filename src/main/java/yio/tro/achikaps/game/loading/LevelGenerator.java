/*
 * Base class for level builders. generate() runs begin, createPlanets, createUnits, createMinerals
 * and end in that fixed order, so the later steps can rely on planets already existing. Subclasses
 * fill in the three abstract steps and may override canLinkPlanets to filter which pairs
 * createLinks joins. The protected helpers handle placement: spawnPlanets scatters planets in a
 * disc, iteratePush separates close pairs, the two limitObjects overloads pull objects back inside
 * the bounds or a circle, and createLinks joins every allowed pair. w and h are copied from the
 * controller at construction.
 */
package yio.tro.achikaps.game.loading;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.game_objects.ExplosionParticle;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.PalacePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetFactory;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.stuff.PointYio;

public abstract class LevelGenerator {

    protected GameController gameController;
    PlanetsManager planetsManager;
    int w;
    int h;


    public LevelGenerator(GameController gameController) {
        this.gameController = gameController;
        planetsManager = gameController.planetsManager;
        w = gameController.w;
        h = gameController.h;
    }


    /**
     * Declared final so subclasses cannot reorder the steps, only fill them in.
     */
    public final void generate() {
        begin();
        createPlanets();
        createUnits();
        createMinerals();
        end();
    }


    protected void begin() {

    }


    protected abstract void createPlanets();


    protected abstract void createUnits();


    protected abstract void createMinerals();


    protected void end() {

    }


    /**
     * Allocates a new point on each call, so a caller can change it freely.
     */
    protected PointYio getCenterPoint() {
        return new PointYio(
                gameController.boundWidth / 2,
                gameController.boundHeight / 2
        );
    }


    /**
     * Returns a newly allocated ExplosionParticle placed at the level centre, giving a GameObject
     * there.
     */
    protected GameObject getCenterObject() {
        GameObject go = new ExplosionParticle(gameController);
        go.position.set(
                gameController.boundWidth / 2,
                gameController.boundHeight / 2
        );
        return go;
    }


    // moves objects that are out of bounds towards the center until they are inside
    protected void limitObjects(ArrayList<?> poolArray) {
        PointYio centerPoint = getCenterPoint();
        for (int i = 0; i < poolArray.size(); i++) {
            // The list must hold only GameObjects, otherwise this cast throws.
            GameObject object = (GameObject) poolArray.get(i);
            if (gameController.isGameObjectInsideBounds(object)) continue;
            double angle = object.position.angleTo(centerPoint);
            double radius = object.getRadius();
            // Steps the object toward the centre one radius at a time until it is inside the
            // bounds. The loop ends only if stepping along this line eventually reaches the
            // inside.
            do {
                object.position.relocateRadial(radius, angle);
            } while(!gameController.isGameObjectInsideBounds(object));
            // Five more radius steps move the object clear of the edge, so it does not rest
            // exactly on the border.
            for (int j = 0; j < 5; j++) {
                object.position.relocateRadial(radius, angle);
            }
        }
    }


    /**
     * Pulls each object at or beyond the radius onto the circle by moving it distance - radius
     * toward the centre. For example, distance 150 with radius 100 moves it 50 inward, leaving it
     * 100 away. Objects strictly inside are untouched.
     */
    protected void limitObjects(ArrayList<?> poolArray, PointYio center, double radius) {
        for (int i = 0; i < poolArray.size(); i++) {
            GameObject object = (GameObject) poolArray.get(i);
            double distance = object.position.distanceTo(center);
            if (distance < radius) continue;
            double angle = object.position.angleTo(center);
            object.position.relocateRadial(distance - radius, angle);
        }
    }


    /**
     * Visits each unordered pair once, because j starts at i + 1. Moves are applied immediately,
     * so later pairs in the same pass see the updated positions.
     */
    protected void iteratePush(ArrayList<?> array, double offset) {
        for (int i = 0; i < array.size(); i++) {
            for (int j = i + 1; j < array.size(); j++) {
                GameObject o1 = (GameObject) array.get(i);
                GameObject o2 = (GameObject) array.get(j);
                pushObjects(o1, o2, offset);
            }
        }
    }


    /**
     * Each object moves half the shortfall away from the other along the line joining them. With
     * offset 10 and distance 4, the shortfall is 6, each object moves 3, and the pair ends exactly
     * 10 apart.
     */
    protected void pushObjects(GameObject o1, GameObject o2, double offset) {
        double distance = o1.distanceTo(o2);
        if (distance > offset) return;
        double angle = o1.angleTo(o2);
        double amount = offset - distance;
        o1.position.relocateRadial(- 0.5 * amount, angle);
        o2.position.relocateRadial(+ 0.5 * amount, angle);
    }


    /**
     * r is uniform in [0, radius), so planets cluster more densely near the centre than a uniform
     * spread over the disc would. Every planet is created with argument 0.
     */
    protected void spawnPlanets(PointYio center, int count, float radius) {
        for (int i = 0; i < count; i++) {
            float r = radius * RandomizeYio.random.nextFloat();
            double angle = Yio.getRandomAngle();
            Planet planet = PlanetFactory.createPlanet(gameController, 0);
            planet.setPosition(center.x + r * (float) Math.cos(angle), center.y + r * (float) Math.sin(angle));
            PlanetFactory.addPlanetToArrays(planetsManager, planet);
        }
    }


    /**
     * Every element must be a Planet, otherwise the cast throws.
     */
    protected void updatePlanetPosMaps(ArrayList<?> list) {
        for (int i = 0; i < list.size(); i++) {
            Planet planet = (Planet) list.get(i);
            planetsManager.posMapPlanets.updateObjectPos(planet);
        }
    }


    /**
     * Checks each unordered pair once and links it through linkPlanetsIfPossible, so the
     * canLinkPlanets rule decides the resulting graph.
     */
    protected void createLinks(ArrayList<Planet> planets) {
        for (int i = 0; i < planets.size(); i++) {
            for (int j = i + 1; j < planets.size(); j++) {
                Planet p1 = planets.get(i);
                Planet p2 = planets.get(j);
                linkPlanetsIfPossible(p1, p2);
            }
        }
    }


    /**
     * By default every pair may link, which makes createLinks join all planets to each other.
     */
    protected boolean canLinkPlanets(Planet p1, Planet p2) {
        return true;
    }


    protected void linkPlanetsIfPossible(Planet p1, Planet p2) {
        if (!canLinkPlanets(p1, p2)) return;
        Planet.linkPlanets(p1, p2, 0);
    }


    protected void cancelAllFastDeletionPhases() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            planet.cancelFastDeletionPhase();
        }
    }


    /**
     * Turns off always-demand-gum on each PalacePlanet among the player planets. Other planet
     * types are left alone.
     */
    protected void updatePalaces() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet instanceof PalacePlanet) {
                PalacePlanet palacePlanet = (PalacePlanet) planet;
                palacePlanet.setAlwaysDemandGum(false);
            }
        }
    }

}
