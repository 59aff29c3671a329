/*
 * Runs the debug overlays each frame. Each DebugFlags switch enables one helper renderer, and the
 * debug point is added in DEBUG game mode. Overlays draw in a fixed order, pos map first, so later
 * ones land on top of earlier ones on the movable batch.
 */
package yio.tro.achikaps.game.game_renders.debug_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.debug.DebugController;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class RenderDebug extends GameRender {

    TextureRegion pixel;

    @Override
    protected void loadTextures() {
        pixel = getBlackPixel();
    }


    @Override
    public void render() {
        if (DebugFlags.showPosMap) {
            showPosMap();
        }

        // The debug point is shown only in debug mode, independent of any DebugFlags switch.
        if (gameController.gameMode == GameMode.DEBUG) {
            renderDebugController();
        }

        if (DebugFlags.showConditionArea) {
            showConditionArea();
        }

        if (DebugFlags.showMotivatedPlanets) {
            showMotivatedPlanets();
        }
    }


    private void showMotivatedPlanets() {
        renderDebugMotivatedStuff.render();
    }


    private void showConditionArea() {
        renderConditionArea.render();
    }


    private void showPosMap() {
        // The snack supply pos map is passed in every frame before drawing, so the overlay follows
        // whatever map the supply system currently holds.
        renderPosMap.setPosMap(gameController.planetsManager.snackSupplyMap.getPosMap());
        renderPosMap.render();
    }


    private void renderDebugController() {
        DebugController debugController = gameController.debugController;
        // The controller may be absent, and then nothing is drawn.
        if (debugController == null) return;

        PointYio debugPoint = debugController.getDebugPoint();
        if (debugPoint != null) {
            showPoint(debugPoint);
        }

    }


    private void showPoint(PointYio pointYio) {
        // Draws a dot whose radius is 0.2% of screen width, e.g. 2 units on a 1000-wide screen.
        double r = GraphicsYio.width * 0.002f;
        GraphicsYio.drawFromCenter(batchMovable, pixel, pointYio.x, pointYio.y, r);
    }


    @Override
    public void disposeTextures() {

    }
}
