/*
 * Draws every visible bullet. A laser is drawn as a stretched line from its start to its end
 * position with the laser's thickness. Any other bullet is drawn as a sprite centred on the bullet
 * and rotated by its view angle.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.combat.Bullet;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderBullets extends GameRender{

    TextureRegion bulletTexture;
    TextureRegion laserTexture;


    @Override
    protected void loadTextures() {
        bulletTexture = GraphicsYio.loadTextureRegion("game/bullet.png", false);
        laserTexture = GraphicsYio.loadTextureRegion("game/laser_bullet.png", false);
    }


    @Override
    public void render() {
        for (Bullet bullet : gameController.bulletsManager.getBullets()) {
            if (!bullet.isVisible()) continue;
            if (bullet.isLaser()) {
                renderLaserBullet(bullet);
                // The continue keeps a laser from also being drawn as a normal bullet.
                continue;
            }
            renderNormalBullet(bullet);
        }
    }


    @Override
    public void disposeTextures() {
        bulletTexture.getTexture().dispose();
        laserTexture.getTexture().dispose();
    }


    private void renderLaserBullet(Bullet bullet) {
        // Both ends are taken from the view positions of the start and end objects, so the line
        // follows them as they move.
        GraphicsYio.drawLine(batchMovable, laserTexture, bullet.getStart().viewPosition, bullet.getEnd().viewPosition, bullet.getLaserThickness());
    }


    private void renderNormalBullet(Bullet bullet) {
        GraphicsYio.drawFromCenterRotated(batchMovable, bulletTexture, bullet, bullet.getViewAngle());
    }
}
