/*
 * Touch mode for placing obstacle planets and sizing them by dragging. Touch down asks
 * planetsManager to add a planet at the touch, treats it as an ObstaclePlanet and starts it at 1%
 * of screen width. Drags set its radius from the finger's distance to its centre, and touch up
 * enforces a minimum. The mode stays on across touches until deactivate().
 */
package yio.tro.achikaps.game;

import yio.tro.achikaps.game.game_objects.planets.ObstaclePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class QuickObstaclesManager {

    GameController gameController;
    boolean active;
    private PointYio currentTouch;
    private ObstaclePlanet obstaclePlanet;
    float minRadius;
    float maxRadius;


    public QuickObstaclesManager(GameController gameController) {
        this.gameController = gameController;

        active = false;
        currentTouch = new PointYio();
        obstaclePlanet = null;

        minRadius = GraphicsYio.width * 0.05f;
        maxRadius = GraphicsYio.width * 1f;
    }


    public void onModeBegin() {
        active = true;
        obstaclePlanet = null;
    }


    private void updateCurrentTouch() {
        currentTouch.setBy(gameController.convertedTouchPoint);
    }


    public void onTouchDown() {
        if (!active) return;

        updateCurrentTouch();
        spawnObstacle();
    }


    private void spawnObstacle() {
        Planet newPlanet = gameController.planetsManager.addPlanetByTouch(currentTouch, 14);
        // Null means no planet was added; clearing the field makes drag and touch up leave sizing
        // alone.
        if (newPlanet == null) {
            obstaclePlanet = null;
            return;
        }

        obstaclePlanet = (ObstaclePlanet) newPlanet;
        obstaclePlanet.setRadius(GraphicsYio.width * 0.01f);
        newPlanet.onBuilt();

        gameController.cameraController.forgetAboutLastTap();
    }


    public void onTouchDrag() {
        if (!active) return;

        updateCurrentTouch();

        if (obstaclePlanet != null) {
            float dist = currentTouch.distanceTo(obstaclePlanet.position);
            // Radius is 95% of the drag distance, capped at screen width: a finger 200 units away
            // gives 190.
            obstaclePlanet.setRadius(Math.min(dist * 0.95f, maxRadius));
        }
    }


    public void onTouchUp() {
        if (!active) return;

        updateCurrentTouch();
        checkToFixObstacleRadius();
    }


    private void checkToFixObstacleRadius() {
        if (obstaclePlanet == null) return;

        float radius = obstaclePlanet.getRadius();

        // Obstacles smaller than 5% of screen width are raised to it, for example to 50 on a
        // 1000-wide screen.
        if (radius >= minRadius) return;

        obstaclePlanet.setRadius(minRadius);
    }


    public void deactivate() {
        active = false;
    }
}
