/*
 * Draws a softener in three layers: the back texture, then the flyers, then the main texture drawn
 * over them. Both outer layers go through defaultRender, so they turn with the planet. The cast
 * planet is kept in a field that renderFlyers reads.
 */
package yio.tro.achikaps.game.game_renders.planet_renders;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.SftFlyer;
import yio.tro.achikaps.game.game_objects.planets.Softener;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderSoftener extends AbstractPlanetRender {

    private Storage3xTexture main;
    private Storage3xTexture bck;
    private Softener softener;
    /**
     * Five flyer looks, loaded as sft1 through sft5; a flyer's viewIndex selects one, so it has to
     * stay within 0..4.
     */
    Storage3xTexture[] flyerTextures;


    @Override
    public void loadTextures() {
        main = load3xTexture("softener");
        bck = load3xTexture("sft_base");
        flyerTextures = new Storage3xTexture[5];
        for (int i = 0; i < flyerTextures.length; i++) {
            flyerTextures[i] = load3xTexture("sft" + (i + 1));
        }
    }


    @Override
    public void disposeTextures() {

    }


    @Override
    public void renderPlanet(Planet planet) {
        softener = (Softener) planet;
        defaultRender(softener, bck);
        renderFlyers();
        // The main texture comes last so that it is drawn over the flyers.
        defaultRender(softener, main);
    }


    private void renderFlyers() {
        // Flyers are skipped at zoom quality 0.
        if (getCurrentZoomQuality() == 0) return;
        for (SftFlyer flyer : softener.flyers) {
            GraphicsYio.drawByCircle(
                    batchMovable,
                    flyerTextures[flyer.viewIndex].getTexture(getCurrentZoomQuality()),
                    flyer.viewPosition
            );
        }
    }

}
