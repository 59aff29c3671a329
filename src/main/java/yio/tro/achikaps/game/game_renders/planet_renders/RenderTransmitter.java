/*
 * Draws a transmitter: the fading waves first, then the base, then each antenna as a line with a
 * beacon at its end. The cast planet is held in a field that the helpers read during a
 * renderPlanet call. redPixel is loaded directly from a pixel file rather than through
 * load3xTexture, and it is the texture that disposeTextures frees.
 */
package yio.tro.achikaps.game.game_renders.planet_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.transmitter.TrAntenna;
import yio.tro.achikaps.game.game_objects.planets.transmitter.TrWave;
import yio.tro.achikaps.game.game_objects.planets.transmitter.Transmitter;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderTransmitter extends AbstractPlanetRender {

    private Storage3xTexture baseTexture;
    private Transmitter transmitter;
    private Storage3xTexture lineTexture;
    private TextureRegion redPixel;
    private Storage3xTexture beaconTexture;
    private Storage3xTexture waveTexture;


    @Override
    public void loadTextures() {
        baseTexture = load3xTexture("transmitter_base");
        lineTexture = load3xTexture("transmitter_line");
        beaconTexture = load3xTexture("transmitter_beacon");
        redPixel = GraphicsYio.loadTextureRegion("pixels/red_pixel.png", false);
        waveTexture = load3xTexture("transmitter_wave");
    }


    @Override
    public void disposeTextures() {
        // Frees the texture behind redPixel, which loadTextures loaded directly from the pixel
        // file.
        redPixel.getTexture().dispose();
    }


    @Override
    public void renderPlanet(Planet planet) {
        transmitter = (Transmitter) planet;
        // The waves are drawn before the base so that the base covers them.
        renderWaves();
        defaultRender(transmitter, baseTexture);
        for (TrAntenna antenna : transmitter.antennas) {
            renderSingleAntenna(antenna);
        }
    }


    private void renderWaves() {
        if (getCurrentZoomQuality() == 0) return;
        for (TrWave trWave : transmitter.waves) {
            // Each wave sets its own alpha before it is drawn.
            GraphicsYio.setBatchAlpha(batchMovable, trWave.getAlpha());
            GraphicsYio.drawByCircle(batchMovable, waveTexture.getTexture(getCurrentZoomQuality()), trWave.viewPosition);
        }
        // Alpha is reset once after the loop, so the base and the antennas are drawn at full
        // alpha.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderSingleAntenna(TrAntenna antenna) {
        // The line runs between the centers of the antenna's start and end, with a thickness of
        // 0.8 times the standard border thickness.
        GraphicsYio.drawLine(
                batchMovable,
                lineTexture.getTexture(getCurrentZoomQuality()),
                antenna.start.center, antenna.end.center,
                0.8 * GraphicsYio.borderThickness
        );
        // The beacon is fitted to the end circle and drawn after the line, so it sits on top of
        // the line's end.
        GraphicsYio.drawByCircle(batchMovable, beaconTexture.getTexture(getCurrentZoomQuality()), antenna.end);
    }


    private void showStart(TrAntenna antenna) {
        GraphicsYio.setBatchAlpha(batchMovable, 0.7);
        GraphicsYio.drawByCircle(batchMovable, redPixel, antenna.start);
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }

}
