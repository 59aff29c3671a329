/*
 * Draws each cargo drone as a rotated body with its spinning fans and, when it carries one, its
 * mineral on top.
 */
package yio.tro.achikaps_bug.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.game.cargo_drones.CargoDrone;
import yio.tro.achikaps_bug.game.cargo_drones.CargoDronesModel;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.Storage3xTexture;

public class RenderCargoDronesModel extends GameRender {

    private Storage3xTexture droneTexture;
    private Storage3xTexture droneFanTexture;
    private CargoDronesModel cargoDronesModel;
    private TextureRegion routeTexture;
    /**
     * Fixed once when the render is built, as one hundredth of the screen width; a width of 1000
     * gives 10.
     */
    private float vRadius = 0.01f * GraphicsYio.width;


    @Override
    protected void loadTextures() {
        droneTexture = new Storage3xTexture(atlasLoader, "cargo_drone.png");
        routeTexture = GraphicsYio.loadTextureRegion("menu/gameplay/cargo_drones/path_background.png", false);
        droneFanTexture = new Storage3xTexture(atlasLoader, "drone_fan.png");
    }


    @Override
    public void render() {
        cargoDronesModel = gameController.cargoDronesModel;

        renderDrones();
    }


    private void renderDrones() {
        // For each drone the order is body, fans, then mineral, so the drone's own fans and cargo
        // cover its body; a later drone can cover an earlier one.
        for (CargoDrone cargoDrone : cargoDronesModel.drones) {
            GraphicsYio.drawFromCenterRotated(batchMovable, droneTexture.getTexture(getCurrentZoomQuality()), cargoDrone, cargoDrone.viewAngle);
            renderDroneFans(cargoDrone);
            if (cargoDrone.hasMineral()) {
                // Mineral drawing is handed to the shared renderMineral render instead of being
                // done here.
                renderMineral.render(cargoDrone.getStoredMineral());
            }
        }
    }


    private void renderDroneFans(CargoDrone cargoDrone) {
        for (PointYio fanPosition : cargoDrone.fanPositions) {
            // Fans are sized at 0.55 of the drone radius, so radius 20 gives fans of 11. Every fan
            // uses the drone's single fanRotationAngle, so they turn in step.
            GraphicsYio.drawFromCenterRotated(batchMovable, droneFanTexture.getTexture(getCurrentZoomQuality()), fanPosition.x, fanPosition.y, 0.55f * cargoDrone.viewRadius, cargoDrone.fanRotationAngle);
        }
    }


    @Override
    public void disposeTextures() {
        routeTexture.getTexture().dispose();
    }
}
