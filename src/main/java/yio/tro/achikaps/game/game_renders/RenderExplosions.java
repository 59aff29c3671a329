/*
 * Draws explosion particles in two layers chosen by particle type. render draws only the first
 * layer, which is types 1 and 2. The second layer, type 3, is drawn only when renderSecondLayer is
 * called on its own. Each layer walks the whole particle list and skips hidden particles and
 * particles of the other layer. The texture is picked by type and by the current zoom quality.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.ExplosionParticle;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderExplosions extends GameRender{

    Storage3xTexture fire3xTexture;
    Storage3xTexture success3xTexture;
    Storage3xTexture blood3xTexture;


    @Override
    protected void loadTextures() {
        fire3xTexture = new Storage3xTexture(atlasLoader, "explosion_particle1.png");
        success3xTexture = new Storage3xTexture(atlasLoader, "explosion_particle2.png");
        blood3xTexture = new Storage3xTexture(atlasLoader, "explosion_particle3.png");
    }


    @Override
    public void render() {
        renderFirstLayer();
    }


    public void renderFirstLayer() {
        for (ExplosionParticle explosionParticle : gameController.explosionManager.getExplosionParticles()) {
            if (!explosionParticle.isVisible()) continue;
            if (!isParticleGoodForFirstLayer(explosionParticle)) continue;
            GraphicsYio.drawFromCenter(batchMovable, getTexture(explosionParticle), explosionParticle);
        }
    }


    public void renderSecondLayer() {
        for (ExplosionParticle explosionParticle : gameController.explosionManager.getExplosionParticles()) {
            if (!explosionParticle.isVisible()) continue;
            if (!isParticleGoodForSecondLayer(explosionParticle)) continue;
            GraphicsYio.drawFromCenter(batchMovable, getTexture(explosionParticle), explosionParticle);
        }
    }


    /**
     * Fire particles (type 1) and success particles (type 2) go in the first layer.
     */
    private boolean isParticleGoodForFirstLayer(ExplosionParticle explosionParticle) {
        if (explosionParticle.getType() == 2) return true;
        return explosionParticle.getType() == 1;
    }


    /**
     * Only type 3, the blood texture, goes in the second layer.
     */
    private boolean isParticleGoodForSecondLayer(ExplosionParticle explosionParticle) {
        return explosionParticle.getType() == 3;
    }


    private TextureRegion getTexture(ExplosionParticle explosionParticle) {
        switch (explosionParticle.getType()) {
            // The default falls through to case 1, so any type outside 1 to 3 gets the fire
            // texture; such a type is drawn by neither layer.
            default:
            case 1:
                return fire3xTexture.getTexture(getCurrentZoomQuality());
            case 2:
                return success3xTexture.getTexture(getCurrentZoomQuality());
            case 3:
                return blood3xTexture.getTexture(getCurrentZoomQuality());
        }
    }


    /**
     * Nothing is disposed; all three textures come from the atlas loader.
     */
    @Override
    public void disposeTextures() {

    }
}
