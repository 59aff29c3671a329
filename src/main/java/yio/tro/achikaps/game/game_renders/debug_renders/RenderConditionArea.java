/*
 * Shades, for debugging, every world point that lies within mine reach of a deposit planet. render
 * walks both planet lists and keeps only deposit planets. For each one it sweeps a grid over the
 * whole game bounds and draws a faint black cell wherever getCondition accepts the point.
 * tempPoint is reused for every grid test, so the sweep allocates no new points.
 */
package yio.tro.achikaps.game.game_renders.debug_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.planets.DepositPlanet;
import yio.tro.achikaps.game.game_objects.planets.MinePlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class RenderConditionArea extends GameRender{

    private TextureRegion pixel;
    float delta;
    float r;
    private PointYio tempPoint;

    public RenderConditionArea() {
        // The grid step is half a percent of screen width, e.g. 5 units on a 1000-wide screen, and
        // r is half of that step.
        delta = GraphicsYio.width * 0.005f;
        r = delta / 2f;
        tempPoint = new PointYio();
    }


    @Override
    protected void loadTextures() {
        pixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
    }


    @Override
    public void render() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!isCurrentPlanetValid(planet)) continue;

            renderConditionArea(planet);
        }

        for (Planet planet : gameController.planetsManager.otherPlanets) {
            if (!isCurrentPlanetValid(planet)) continue;

            renderConditionArea(planet);
        }
    }


    void renderConditionArea(Planet planet) {
        GraphicsYio.setBatchAlpha(batchMovable, 0.1);
        // Cost grows with the bounds: a 5000 by 5000 area at step 5 means a million distance
        // checks per deposit planet per frame.
        for (float x = 0; x < gameController.boundWidth; x += delta) {
            for (float y = 0; y < gameController.boundHeight; y += delta) {
                tempPoint.set(x, y);
                if (getCondition(planet, tempPoint)) {
                    GraphicsYio.drawFromCenter(batchMovable, pixel, x, y, r);
                }
            }
        }
        // Alpha is put back to full so that later draws on the shared batch are not faded.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    boolean getCondition(Planet planet, PointYio point) {
        if (!(planet instanceof DepositPlanet)) return false;
        DepositPlanet depositPlanet = (DepositPlanet) planet;
        // The comparison is strict, so a point exactly at REACH_RADIUS is not shaded.
        if (depositPlanet.position.distanceTo(point) < MinePlanet.REACH_RADIUS) {
            return true;
        }

        return false;
    }


    boolean isCurrentPlanetValid(Planet planet) {
        if (planet instanceof DepositPlanet) return true;

        return false;
    }


    @Override
    public void disposeTextures() {

    }
}
