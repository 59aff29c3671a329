/*
 * Draws the bombing system's objects from the controller's bombing manager: live bombs, live
 * bomber planes rotated to their view angle, live explosion particles, then the target tags.
 * renderTags() briefly ends the movable batch and draws the tag circles with the view's shape
 * renderer inside a Masking section. It then restarts the batch and paints the area fill and
 * attack icons before closing the mask. Textures come from the main atlas, the particle atlas and
 * standalone image files.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.achikaps.game.combat.bombing.BmTag;
import yio.tro.achikaps.game.combat.bombing.BombExplosionParticle;
import yio.tro.achikaps.game.combat.bombing.BomberPlane;
import yio.tro.achikaps.game.combat.bombing.BombingManager;
import yio.tro.achikaps.game.combat.bombing.ExplosiveBomb;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Masking;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderBombingObjects extends GameRender{

    private BombingManager bombingManager;
    private Storage3xTexture bombTexture;
    private Storage3xTexture bomberPlaneTexture;
    private Storage3xTexture particle1;
    private Storage3xTexture particle2;
    private Storage3xTexture particle3;
    private TextureRegion pixel;
    private TextureRegion attackIcon;
    private ShapeRenderer shapeRenderer;


    @Override
    protected void loadTextures() {
        bomberPlaneTexture = new Storage3xTexture(atlasLoader, "bomber_plane.png");
        bombTexture = new Storage3xTexture(atlasLoader, "bomb.png");
        particle1 = new Storage3xTexture(gameView.particleAtlas, "bomb_explosion_particle1.png");
        particle2 = new Storage3xTexture(gameView.particleAtlas, "bomb_explosion_particle2.png");
        particle3 = new Storage3xTexture(gameView.particleAtlas, "bomb_explosion_particle3.png");
        pixel = GraphicsYio.loadTextureRegion("game/bomb_area_pixel.png", false);
        attackIcon = GraphicsYio.loadTextureRegion("menu/gameplay/build_icons/attack_icon.png", true);
    }


    @Override
    public void render() {
        // Re-read on every frame rather than cached when update() runs.
        bombingManager = gameController.bombingManager;
        for (ExplosiveBomb explosiveBomb : bombingManager.explosiveBombs) {
            renderBomb(explosiveBomb);
        }
        for (BomberPlane bomberPlane : bombingManager.bomberPlanes) {
            renderPlane(bomberPlane);
        }
        for (BombExplosionParticle particle : bombingManager.particles) {
            renderParticle(particle);
        }

        // Tags go last, so the area fill and icons lie over the bombs, planes and particles.
        renderTags();
    }


    private void renderTags() {
        // With no tags, the batch keeps running and no mask pass is started.
        if (bombingManager.tags.size() == 0) return;

        shapeRenderer = gameView.shapeRenderer;
        // A ShapeRenderer and a SpriteBatch must not be active together, so the batch is ended
        // before the circles and begun again after them.
        batchMovable.end();
        // The shape renderer takes the camera matrix so the circles line up with the world
        // coordinates the batch uses.
        shapeRenderer.setProjectionMatrix(gameView.orthoCam.combined);

        Masking.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        for (BmTag tag : bombingManager.tags) {
            shapeRenderer.circle(tag.position.x, tag.position.y, tag.viewRadius);
        }
        shapeRenderer.end();

        batchMovable.begin();
        Masking.continueAfterBatchBegin();
        // The fill covers the whole level bounds and is drawn inside the masking section, after
        // the tag circles.
        GraphicsYio.drawByRectangle(
                batchMovable,
                pixel,
                gameController.levelBounds
        );
        for (BmTag tag : bombingManager.tags) {
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    attackIcon,
                    tag.position.x, tag.position.y,
                    bombingManager.tagIconRadius
            );
        }
        Masking.end(batchMovable);
    }


    private void renderParticle(BombExplosionParticle particle) {
        if (!particle.alive) return;
        // Particles choose detail from their own renderQuality, not from the current zoom quality
        // used for bombs and planes.
        GraphicsYio.drawFromCenter(
                batchMovable,
                getParticleTexture(particle).getTexture(particle.renderQuality),
                particle.viewPosition.x,
                particle.viewPosition.y,
                particle.radius
        );
    }


    private Storage3xTexture getParticleTexture(BombExplosionParticle particle) {
        // A higher potential picks a lower-numbered texture: 0 uses particle3, 1 uses particle2
        // and 2 uses particle1.
        switch (particle.potential) {
            default:
                return null;
            case 0:
                return particle3;
            case 1:
                return particle2;
            case 2:
                return particle1;
        }
    }


    private void renderBomb(ExplosiveBomb explosiveBomb) {
        if (!explosiveBomb.isAlive()) return;
        GraphicsYio.drawFromCenter(
                batchMovable,
                bombTexture.getTexture(getCurrentZoomQuality()),
                explosiveBomb
        );
    }


    private void renderPlane(BomberPlane bomberPlane) {
        if (!bomberPlane.isAlive()) return;
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                bomberPlaneTexture.getTexture(getCurrentZoomQuality()),
                bomberPlane,
                bomberPlane.getViewAngle()
        );
    }


    @Override
    public void disposeTextures() {
        pixel.getTexture().dispose();
    }
}
