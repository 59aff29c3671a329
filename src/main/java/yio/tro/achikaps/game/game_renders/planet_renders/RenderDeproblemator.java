/*
 * Draws a deproblemator: the base texture, then its sticks, then an angry overlay that fades in
 * with the planet's flare-up factor. The cast planet is kept in a field for the helper methods
 * during each renderPlanet call.
 */
package yio.tro.achikaps.game.game_renders.planet_renders;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.deproblemator.DeproStick;
import yio.tro.achikaps.game.game_objects.planets.deproblemator.Deproblemator;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderDeproblemator extends AbstractPlanetRender {

    private Storage3xTexture baseTexture;
    private Storage3xTexture stickTexture;
    private Storage3xTexture angryTexture;
    private Deproblemator deproblemator;


    @Override
    public void loadTextures() {
        baseTexture = load3xTexture("deproblemator");
        stickTexture = load3xTexture("depro_stick");
        angryTexture = load3xTexture("angry_deproblemator");
    }


    @Override
    public void disposeTextures() {

    }


    @Override
    public void renderPlanet(Planet planet) {
        deproblemator = (Deproblemator) planet;
        defaultRender(planet, baseTexture);
        renderSticks();
        renderAngry();
    }


    private void renderAngry() {
        // The overlay is drawn only in flare-up mode, and flareUpFactor sets its alpha, so a
        // factor of 0.5 draws it half transparent.
        if (!deproblemator.flareUpMode) return;
        GraphicsYio.setBatchAlpha(batchMovable, deproblemator.flareUpFactor.get());
        GraphicsYio.drawFromCenter(batchMovable, angryTexture.getTexture(getCurrentZoomQuality()), deproblemator);
        // Resets alpha so that later draws on the shared batch are not faded.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderSticks() {
        // Sticks are skipped unless the zoom quality is 2 or higher.
        if (getCurrentZoomQuality() < 2) return;
        for (DeproStick deproStick : deproblemator.sticks) {
            GraphicsYio.drawByCircle(
                    batchMovable,
                    stickTexture.getTexture(getCurrentZoomQuality()),
                    deproStick.viewPosition
            );
        }
    }

}
