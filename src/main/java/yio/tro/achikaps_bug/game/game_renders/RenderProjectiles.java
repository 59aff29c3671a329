/*
 * Draws every live projectile that is currently visible. It uses one texture per ProjectileType,
 * kept in a map, and each texture is fitted to the projectile's view circle on the movable batch.
 * loadTextures rebuilds the whole map each time it runs.
 */
package yio.tro.achikaps_bug.game.game_renders;

import java.util.HashMap;

import yio.tro.achikaps_bug.game.projectiles.Projectile;
import yio.tro.achikaps_bug.game.projectiles.ProjectileType;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderProjectiles extends GameRender {

    HashMap<ProjectileType, Storage3xTexture> mapTextures;


    @Override
    protected void loadTextures() {
        mapTextures = new HashMap<>();
        for (ProjectileType type : ProjectileType.values()) {
            // "" + type uses the constant's toString, so each texture file is named after its enum
            // constant, with ".png" added by load3xTexture.
            mapTextures.put(type, load3xTexture("" + type));
        }
    }


    @Override
    public void render() {
        for (Projectile projectile : gameController.projectilesManager.projectiles) {
            // Dead projectiles and those reported as not visible are skipped before any texture
            // lookup.
            if (!projectile.alive) continue;
            if (!projectile.isCurrentlyVisible()) continue;
            GraphicsYio.drawByCircle(
                    batchMovable,
                    mapTextures.get(projectile.type).getTexture(getCurrentZoomQuality()),
                    projectile.viewPosition
            );
        }
    }


    @Override
    public void disposeTextures() {

    }
}
