/*
 * Draws every projectile that is alive and currently visible, using a texture chosen by its
 * projectile type and sized by its view position circle.
 */
package yio.tro.achikaps.game.game_renders;

import java.util.HashMap;

import yio.tro.achikaps.game.projectiles.Projectile;
import yio.tro.achikaps.game.projectiles.ProjectileType;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderProjectiles extends GameRender{

    HashMap<ProjectileType, Storage3xTexture> mapTextures;


    @Override
    protected void loadTextures() {
        // One texture set is loaded for each enum constant, named by the constant's string form.
        // Every type therefore has a map entry for the lookup in render.
        mapTextures = new HashMap<>();
        for (ProjectileType type : ProjectileType.values()) {
            mapTextures.put(type, load3xTexture("" + type));
        }
    }


    @Override
    public void render() {
        for (Projectile projectile : gameController.projectilesManager.projectiles) {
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
