/*
 * Draws a cottage in layers: the base, which turns with the planet; the icon on top, unrotated;
 * its spinners; and, while it is spawning, a progress bar. renderPlanet stores the cast planet in
 * a field that the helper methods read, so the helpers must run after it is set.
 */
package yio.tro.achikaps.game.game_renders.planet_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.planets.CoSpinner;
import yio.tro.achikaps.game.game_objects.planets.Cottage;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderCottage extends AbstractPlanetRender {

    private Storage3xTexture baseTexture;
    private Storage3xTexture iconTexture;
    private Storage3xTexture spinnerTexture;
    private TextureRegion progressBackgroundTexture;
    /**
     * Planet being drawn; it is set at the start of each renderPlanet call.
     */
    private Cottage cottage;


    @Override
    public void loadTextures() {
        baseTexture = load3xTexture("cottage_base");
        iconTexture = load3xTexture("cottage_icon");
        spinnerTexture = load3xTexture("cottage_spinner");
        progressBackgroundTexture = GraphicsYio.loadTextureRegion("pixels/white.png", false);
    }


    @Override
    public void disposeTextures() {

    }


    @Override
    public void renderPlanet(Planet planet) {
        cottage = (Cottage) planet;
        defaultRender(cottage, baseTexture);
        // Drawn without rotation, so the icon stays upright even when the base turns.
        GraphicsYio.drawFromCenter(batchMovable, iconTexture.getTexture(getCurrentZoomQuality()), planet);
        renderSpinners();
        renderProgressLine();
    }


    private void renderProgressLine() {
        // The bar is shown only while the cottage is in spawn mode.
        if (!cottage.spawnMode) return;
        GraphicsYio.drawByRectangle(batchMovable, progressBackgroundTexture, cottage.spawnBackgroundPosition);
        // The black foreground is drawn after the white background so that it covers it; both
        // rectangles are read from the cottage.
        GraphicsYio.drawByRectangle(batchMovable, getBlackPixel(), cottage.spawnForegroundPosition);
    }


    private void renderSpinners() {
        for (CoSpinner spinner : cottage.spinners) {
            GraphicsYio.drawByCircle(batchMovable, spinnerTexture.getTexture(getCurrentZoomQuality()), spinner.viewPosition);
        }
    }

}
