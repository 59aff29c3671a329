/*
 * Draws build areas in two layers. First the shared buff-area renderer draws the masked buff
 * textures. Then each visible usual build area is drawn with the build-area texture, centred on
 * the area and faded by its own alpha factor.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.game_objects.BuildArea;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderBuildAreas extends GameRender{

    TextureRegion buildAreaTexture;
    private SettingsManager settingsManager;


    public RenderBuildAreas() {
        settingsManager = SettingsManager.getInstance();
    }


    @Override
    protected void loadTextures() {
        buildAreaTexture = GraphicsYio.loadTextureRegion("game/build_area/build_area.png", true);
    }


    @Override
    public void render() {
        renderGoodQuality();
    }


    @Override
    public void disposeTextures() {
        buildAreaTexture.getTexture().dispose();
    }


    private void renderGoodQuality() {
        // Buff areas are drawn first, so the usual build areas appear on top of them.
        GameRender.renderBuffAreas.render();
        ArrayList<BuildArea> usualAreas = gameController.planetsManager.buildAreaManager.usualAreas;
        renderUsualBuildAreas(usualAreas);
    }


    private void renderUsualBuildAreas(ArrayList<BuildArea> usualAreas) {
        for (BuildArea usualArea : usualAreas) {
            if (!usualArea.isVisible()) continue;
            // Alpha is set for each area from its alpha factor and reset to 1 after the draw, so
            // areas fade separately.
            GraphicsYio.setBatchAlpha(batchMovable, usualArea.getAlphaFactor().get());
            GraphicsYio.drawFromCenter(batchMovable, buildAreaTexture, usualArea);
            GraphicsYio.setBatchAlpha(batchMovable, 1);
        }
    }
}
