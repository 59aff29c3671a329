/*
 * Highlights the selected planet only when it is a limiter, drawing a faint selection circle sized
 * to the limiter's limit radius. With no selection, or with any other kind of planet, nothing is
 * drawn.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.planets.Limiter;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderSelection extends GameRender{

    private TextureRegion selectionTexture;
    private Planet selectedPlanet;


    @Override
    protected void loadTextures() {
        selectionTexture = GraphicsYio.loadTextureRegion("game/selection.png", true);
    }


    @Override
    public void render() {
        selectedPlanet = gameController.planetsManager.selectedPlanet;

        if (selectedPlanet == null) return;

        if (selectedPlanet instanceof Limiter) {
            renderLimiterSelection((Limiter) selectedPlanet);
        }
    }


    private void renderLimiterSelection(Limiter limiter) {
        // Alpha 0.1 keeps the covered area see-through over the objects beneath. Alpha is reset to
        // 1 afterwards so later draws on the shared batch are opaque.
        GraphicsYio.setBatchAlpha(batchMovable, 0.1);

        GraphicsYio.drawFromCenter(batchMovable, selectionTexture,
                limiter.viewPosition.x,
                limiter.viewPosition.y,
                limiter.getLimitRadius());

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    public void disposeTextures() {
        selectionTexture.getTexture().dispose();
    }
}
