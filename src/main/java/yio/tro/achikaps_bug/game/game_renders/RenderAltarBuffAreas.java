/*
 * Draws the altar buff areas as a tint limited to their circles, fading with the manager's
 * altarBuffFactor.
 */
package yio.tro.achikaps_bug.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.achikaps_bug.game.game_objects.BuildArea;
import yio.tro.achikaps_bug.game.game_objects.planets.BuildAreaManager;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.Masking;

public class RenderAltarBuffAreas extends GameRender{

    private TextureRegion pixel;
    private BuildAreaManager buildAreaManager;
    ShapeRenderer shapeRenderer;

    @Override
    protected void loadTextures() {
        pixel = GraphicsYio.loadTextureRegion("game/build_area/altar_buff_pixel.png", false);
    }

    @Override
    public void render() {
        buildAreaManager = gameController.planetsModel.buildAreaManager;
        // While the factor is exactly 0, nothing is drawn and the batch is left running.
        if (buildAreaManager.altarBuffFactor.get() == 0) return;

        shapeRenderer = gameView.shapeRenderer;

        // The batch is ended because libGDX's SpriteBatch and ShapeRenderer cannot draw at the
        // same time; the camera's combined matrix puts the circles in the batch's world
        // coordinates.
        batchMovable.end();
        shapeRenderer.setProjectionMatrix(gameView.orthoCam.combined);
        Masking.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // These filled circles, drawn after Masking.begin, set the mask that limits the level-wide
        // tint below until Masking.end.
        for (BuildArea buildArea : buildAreaManager.altarBuffAreas) {
            shapeRenderer.circle(buildArea.viewPosition.x, buildArea.viewPosition.y, buildArea.viewRadius);
        }
        shapeRenderer.end();
        batchMovable.begin();
        Masking.continueAfterBatchBegin();

        // Tint alpha follows the factor, for example 0.5 mid-fade, and is put back to 1 so later
        // draws are not faded.
        GraphicsYio.setBatchAlpha(batchMovable, gameController.planetsModel.buildAreaManager.altarBuffFactor.get());
        GraphicsYio.drawByRectangle(batchMovable, pixel, gameController.levelBounds);
        GraphicsYio.setBatchAlpha(batchMovable, 1);

        Masking.end(batchMovable);
    }

    @Override
    public void disposeTextures() {
        pixel.getTexture().dispose();
    }
}
