/*
 * Draws the controller's background particles on the movable batch, choosing a full or low-detail
 * texture by zoom quality. All drawing is skipped when the graphics quality setting is 0 or the
 * particle list is null.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.BackgroundParticle;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderBackgroundParticles extends GameRender {

    TextureRegion particleTexture;
    TextureRegion lowTexture;
    private ArrayList<BackgroundParticle> list;


    @Override
    protected void loadTextures() {
        particleTexture = GraphicsYio.loadTextureRegion("game/background_particle.png", false);
        lowTexture = GraphicsYio.loadTextureRegion("game/background_particle_low.png", false);
    }


    @Override
    public void render() {
        if (SettingsManager.getInstance().graphicsQuality == 0) return;
        list = gameController.particlesModel.particles;
        if (list == null) return;
        // Only zoom quality 2 uses the full texture; any other value, such as 0 or 1, falls back
        // to the low one.
        if (getCurrentZoomQuality() == 2) {
            for (BackgroundParticle particle : list) {
                GraphicsYio.drawFromCenter(
                        batchMovable,
                        particleTexture,
                        particle.getPosition().x, particle.getPosition().y,
                        particle.getViewRadius()
                );
            }
        } else {
            for (BackgroundParticle particle : list) {
                GraphicsYio.drawFromCenter(
                        batchMovable,
                        lowTexture,
                        particle.getPosition().x, particle.getPosition().y,
                        particle.getViewRadius()
                );
            }
        }
    }


    @Override
    public void disposeTextures() {
        // Releases the textures behind both regions loaded in loadTextures().
        particleTexture.getTexture().dispose();
        lowTexture.getTexture().dispose();
    }
}
