/*
 * Draws friendly drones. Each drone body is drawn rotated by its view angle, then one fan at each
 * fan position, all spinning by the same angle. The body reuses the cargo drone image, but the
 * fans use their own friendly texture. Both textures are picked by the current zoom quality, and
 * the manager is read again on each render.
 */
package yio.tro.achikaps.game.game_renders;

import yio.tro.achikaps.game.friendly.FriendlyDrone;
import yio.tro.achikaps.game.friendly.FriendlyDroneManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.Storage3xTexture;

public class RenderFriendlyDrones extends GameRender{

    /**
     * Public, and replaced on every render from the friendly base manager.
     */
    public FriendlyDroneManager friendlyDroneManager;

    private Storage3xTexture droneTexture;
    private Storage3xTexture droneFanTexture;


    @Override
    protected void loadTextures() {
        droneTexture = new Storage3xTexture(atlasLoader, "cargo_drone.png");
        droneFanTexture = new Storage3xTexture(atlasLoader, "friendly_drone_fan.png");
    }


    @Override
    public void render() {
        friendlyDroneManager = gameController.friendlyBaseManager.friendlyDroneManager;
        renderDrones();
    }


    private void renderDrones() {
        for (FriendlyDrone friendlyDrone : friendlyDroneManager.drones) {
            GraphicsYio.drawFromCenterRotated(batchMovable, droneTexture.getTexture(getCurrentZoomQuality()), friendlyDrone, friendlyDrone.viewAngle);
            renderDroneFans(friendlyDrone);
        }
    }


    private void renderDroneFans(FriendlyDrone friendlyDrone) {
        for (PointYio fp : friendlyDrone.fanPositions) {
            // Each fan is sized at 0.55 of the drone's view radius; a drone of radius 20 gets fans
            // of radius 11.
            GraphicsYio.drawFromCenterRotated(batchMovable, droneFanTexture.getTexture(getCurrentZoomQuality()),
                    fp.x, fp.y, friendlyDrone.viewRadius * 0.55f, friendlyDrone.fanRotationAngle);
        }
    }


    /**
     * Nothing is disposed; both textures come from the atlas loader.
     */
    @Override
    public void disposeTextures() {

    }
}
