/*
 * Draws cargo drones. Each drone body is drawn rotated by its view angle, then one spinning fan at
 * each fan position, then its carried mineral if it has one. The drone and fan textures are picked
 * by the current zoom quality. The manager is read again on each render.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.cargo_drones.CargoDrone;
import yio.tro.achikaps.game.cargo_drones.CargoDronesManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderCargoDrones extends GameRender{

    private CargoDronesManager cargoDronesManager;
    private Storage3xTexture droneTexture;
    private TextureRegion routeTexture;
    private Storage3xTexture droneFanTexture;


    @Override
    protected void loadTextures() {
        droneTexture = new Storage3xTexture(atlasLoader, "cargo_drone.png");
        routeTexture = GraphicsYio.loadTextureRegion("menu/gameplay/cargo_drones/path_background.png", false);
        droneFanTexture = new Storage3xTexture(atlasLoader, "drone_fan.png");
    }


    @Override
    public void render() {
        cargoDronesManager = gameController.cargoDronesManager;
        renderDrones();
    }


    private void renderDrones() {
        for (CargoDrone cargoDrone : cargoDronesManager.drones) {
            // The texture size comes from the Storage3xTexture for the current zoom quality.
            GraphicsYio.drawFromCenterRotated(batchMovable, droneTexture.getTexture(getCurrentZoomQuality()), cargoDrone, cargoDrone.viewAngle);
            renderDroneFans(cargoDrone);
            // The mineral is drawn after the body and fans, so it lies on top of them.
            if (cargoDrone.hasMineral()) {
                renderMineral.render(cargoDrone.getStoredMineral());
            }
        }
    }


    private void renderDroneFans(CargoDrone cargoDrone) {
        for (PointYio fp : cargoDrone.fanPositions) {
            // Each fan is sized at 0.55 of the drone's view radius; a drone of radius 20 gets fans
            // of radius 11. All fans share one rotation angle.
            GraphicsYio.drawFromCenterRotated(batchMovable, droneFanTexture.getTexture(getCurrentZoomQuality()), fp.x, fp.y, cargoDrone.viewRadius * 0.55f, cargoDrone.fanRotationAngle);
        }
    }


    @Override
    public void disposeTextures() {
        // Only the route texture was loaded as a separate file; the drone and fan textures come
        // from the atlas loader and are not disposed here.
        routeTexture.getTexture().dispose();
    }
}
