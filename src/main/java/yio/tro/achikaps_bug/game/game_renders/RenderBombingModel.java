/*
 * Draws the bombing model each frame: bombs, bomber planes, explosion particles and, last, the
 * tagged target areas. Draw order sets stacking, so particles cover planes and bombs, and the tag
 * layer covers them all. Tags use the same masking pass as the build area renders: their circles
 * form a mask, then a level-wide pixel texture and the attack icons are drawn through it.
 */
package yio.tro.achikaps_bug.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.achikaps_bug.game.combat.bombing.BmTag;
import yio.tro.achikaps_bug.game.combat.bombing.BombExplosionParticle;
import yio.tro.achikaps_bug.game.combat.bombing.BomberPlane;
import yio.tro.achikaps_bug.game.combat.bombing.BombingModel;
import yio.tro.achikaps_bug.game.combat.bombing.ExplosiveBomb;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.Masking;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderBombingModel extends GameRender {

    /**
     * Each Storage3xTexture is read with a quality argument; bombs and planes pass the current
     * zoom quality, while particles pass their own renderQuality.
     */
    private Storage3xTexture bomberPlaneTexture;
    private Storage3xTexture bombTexture;
    private Storage3xTexture particle1, particle2, particle3;
    private TextureRegion pixel;
    private BombingModel bombingModel;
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
        // Fetched on every frame rather than once, so it follows whatever model the controller
        // holds at that moment.
        bombingModel = gameController.bombingModel;

        for (ExplosiveBomb explosiveBomb : bombingModel.explosiveBombs) {
            renderBomb(explosiveBomb);
        }

        for (BomberPlane bomberPlane : bombingModel.bomberPlanes) {
            renderPlane(bomberPlane);
        }

        for (BombExplosionParticle particle : bombingModel.particles) {
            renderParticle(particle);
        }

        renderTags();
    }


    private void renderTags() {
        // With no tags the whole pass is skipped, which avoids ending and restarting the batch.
        if (bombingModel.tags.size() == 0) return;

        shapeRenderer = gameView.shapeRenderer;

        // The sprite batch must stop while ShapeRenderer draws; the combined camera matrix keeps
        // the tag circles in world coordinates.
        batchMovable.end();
        shapeRenderer.setProjectionMatrix(gameView.orthoCam.combined);
        Masking.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        for (BmTag tag : bombingModel.tags) {
            shapeRenderer.circle(tag.position.x, tag.position.y, tag.viewRadius);
        }
        shapeRenderer.end();
        batchMovable.begin();
        Masking.continueAfterBatchBegin();

        // Unlike the build area renders, this tint has no fade factor; it is drawn at full batch
        // alpha whenever any tag exists.
        GraphicsYio.drawByRectangle(batchMovable, pixel, gameController.levelBounds);

        // Icons are drawn before Masking.end, so they also pass through the circle mask; each is
        // centered on its tag with the model's shared tagIconRadius.
        for (BmTag tag : bombingModel.tags) {
            GraphicsYio.drawFromCenter(batchMovable, attackIcon, tag.position.x, tag.position.y, bombingModel.tagIconRadius);
        }

        Masking.end(batchMovable);
    }


    private void renderParticle(BombExplosionParticle particle) {
        // Dead particles are skipped here.
        if (!particle.alive) return;
        GraphicsYio.drawFromCenter(batchMovable, getParticleTexture(particle).getTexture(particle.renderQuality),
                particle.viewPosition.x, particle.viewPosition.y, particle.radius);
    }


    private Storage3xTexture getParticleTexture(BombExplosionParticle p) {
        // Lower potential picks the higher-numbered image: 0 gives particle3, 1 gives particle2, 2
        // gives particle1.
        switch (p.potential) {
            case 0:
                return particle3;
            case 1:
                return particle2;
            case 2:
                return particle1;
        }
        return null;
    }


    private void renderBomb(ExplosiveBomb explosiveBomb) {
        if (!explosiveBomb.isAlive()) return;
        // The bomb itself is passed to the draw call, so the sprite's placement is read from the
        // bomb object.
        GraphicsYio.drawFromCenter(batchMovable, bombTexture.getTexture(getCurrentZoomQuality()), explosiveBomb);
    }


    private void renderPlane(BomberPlane plane) {
        if (!plane.isAlive()) return;
        // The plane sprite is rotated by getViewAngle, and its placement is read from the plane
        // object.
        GraphicsYio.drawFromCenterRotated(batchMovable, bomberPlaneTexture.getTexture(getCurrentZoomQuality()), plane, plane.getViewAngle());
    }


    @Override
    public void disposeTextures() {
        pixel.getTexture().dispose();
    }
}
