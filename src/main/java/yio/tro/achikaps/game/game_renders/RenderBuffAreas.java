/*
 * Draws buff view areas as textures clipped to circles. For each view area that is at least partly
 * shown, the build-area circles are filled into a mask with the shape renderer. Then one texture
 * for the area's view type is stretched over the whole level at the area's appear alpha, so it
 * shows only inside the circles. render must run while batchMovable is drawing, because each area
 * ends and restarts that batch. Textures are loaded once per BuffViewType and looked up by type.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.HashMap;

import yio.tro.achikaps.game.game_objects.BuildArea;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewArea;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuffViewType;
import yio.tro.achikaps.game.game_objects.planets.buff_areas.BuildAreaManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Masking;

public class RenderBuffAreas extends GameRender{

    private BuildAreaManager buildAreaManager;
    ShapeRenderer shapeRenderer;
    /**
     * Holds one texture per BuffViewType value; each file name is the value's string form plus
     * ".png".
     */
    HashMap<BuffViewType, TextureRegion> mapTextures;


    @Override
    protected void loadTextures() {
        mapTextures = new HashMap<>();
        for (BuffViewType value : BuffViewType.values()) {
            addBuffPixelToMap(value, "" + value);
        }
    }


    private void addBuffPixelToMap(BuffViewType bvt, String key) {
        TextureRegion textureRegion = loadBuffPixel(key);
        mapTextures.put(bvt, textureRegion);
    }


    private TextureRegion loadBuffPixel(String key) {
        return GraphicsYio.loadTextureRegion("game/build_area/" + key + ".png", false);
    }


    @Override
    public void render() {
        // The manager is read again on every frame rather than cached once.
        buildAreaManager = gameController.planetsManager.buildAreaManager;
        for (BuffViewArea viewArea : buildAreaManager.viewAreas) {
            renderViewArea(viewArea);
        }
    }


    @SuppressWarnings("Duplicates")
    private void renderViewArea(BuffViewArea viewArea) {
        // A fully hidden area is skipped, which also avoids ending and restarting the batch for
        // it.
        if (viewArea.appearFactor.get() == 0) return;

        // circles of the areas form a mask, the buff texture is drawn only inside it
        shapeRenderer = gameView.shapeRenderer;
        // The sprite batch has to end before the shape renderer begins, since the two cannot draw
        // at the same time.
        batchMovable.end();
        shapeRenderer.setProjectionMatrix(gameView.orthoCam.combined);
        Masking.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        for (BuildArea buildArea : viewArea.list) {
            shapeRenderer.circle(buildArea.viewPosition.x, buildArea.viewPosition.y, buildArea.viewRadius);
        }
        shapeRenderer.end();
        batchMovable.begin();
        // Called only after the batch has begun again, so the masked texture draws into the
        // mask set up by the circles.
        Masking.continueAfterBatchBegin();
        GraphicsYio.setBatchAlpha(batchMovable, viewArea.appearFactor.get());
        // The texture covers the whole level bounds; only the masked circles let it show through.
        GraphicsYio.drawByRectangle(batchMovable, mapTextures.get(viewArea.viewType), gameController.levelBounds);
        // Alpha goes back to 1 so later draws on the shared batch are not faded.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
        Masking.end(batchMovable);
    }

    @Override
    public void disposeTextures() {
        // Each view type's texture was loaded as a separate file, so each one is disposed.
        for (TextureRegion textureRegion : mapTextures.values()) {
            textureRegion.getTexture().dispose();
        }
    }
}
