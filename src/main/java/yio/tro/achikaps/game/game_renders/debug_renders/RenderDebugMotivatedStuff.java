/*
 * Highlights each motivated player planet and each motivated link in translucent red. A planet
 * gets a red pixel drawn over it, and a link gets a thick line between its two planet positions.
 * Everything is drawn at 0.2 alpha, and then the batch alpha is reset to 1.
 */
package yio.tro.achikaps.game.game_renders.debug_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.MotivatedPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderDebugMotivatedStuff extends GameRender {

    private TextureRegion redPixel;

    @Override
    protected void loadTextures() {
        redPixel = GraphicsYio.loadTextureRegion("pixels/red_pixel.png", false);
    }


    @Override
    public void render() {
        GraphicsYio.setBatchAlpha(batchMovable, 0.2);
        // Only playerPlanets are scanned, so motivated planets in other lists never show.
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (!(planet instanceof MotivatedPlanet)) continue;
            MotivatedPlanet motivatedPlanet = (MotivatedPlanet) planet;
            if (!motivatedPlanet.isMotivated()) continue;
            GraphicsYio.drawFromCenter(batchMovable, redPixel, motivatedPlanet);
        }

        for (Link link : gameController.planetsManager.links) {
            if (!link.isMotivated()) continue;
            // The line is four border thicknesses wide.
            GraphicsYio.drawLine(batchMovable, redPixel, link.getPlanetOne().position, link.getPlanetTwo().position, 4 * GraphicsYio.borderThickness);
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    public void disposeTextures() {
        redPixel.getTexture().dispose();
    }
}
