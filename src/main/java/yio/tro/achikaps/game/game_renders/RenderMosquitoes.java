/*
 * Draws every visible mosquito with its sprite on the movable batch, but only while the mosquitoes
 * rule is on and the zoom quality is at least 1. A red pixel texture is also loaded for marking a
 * mosquito's target point.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.mosquitoes.Mosquitoe;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderMosquitoes extends GameRender{

    private Storage3xTexture mosquitoeTexture;
    private TextureRegion redPixel;


    @Override
    protected void loadTextures() {
        mosquitoeTexture = load3xTexture("mosquitoe");
        redPixel = GraphicsYio.loadTextureRegion("pixels/red_pixel.png", false);
    }


    @Override
    public void render() {
        // At zoom quality below 1 the whole swarm is skipped before any visibility test.
        if (getCurrentZoomQuality() < 1) return;
        if (!GameRules.mosquitoesEnabled) return;

        for (Mosquitoe mosquitoe : gameController.mosquitoesManager.mosquitoes) {
            if (!mosquitoe.isVisible()) continue;

            renderSingleMosquitoe(mosquitoe);
        }
    }


    private void renderSingleMosquitoe(Mosquitoe mosquitoe) {
        // Position and size come from the mosquito object, using the texture variant for the
        // current zoom quality.
        GraphicsYio.drawFromCenter(
                batchMovable,
                mosquitoeTexture.getTexture(getCurrentZoomQuality()),
                mosquitoe
        );
    }


    /**
     * Marks the target coordinates with the red pixel, stretched to the size given by
     * GraphicsYio.borderThickness.
     */
    private void renderTarget(Mosquitoe mosquitoe) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                redPixel,
                mosquitoe.target.x,
                mosquitoe.target.y,
                GraphicsYio.borderThickness
        );
    }


    @Override
    public void disposeTextures() {
        redPixel.getTexture().dispose();
    }
}
