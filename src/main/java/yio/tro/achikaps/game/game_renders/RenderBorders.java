/*
 * Draws each border rectangle that the border manager reports as visible, filling it with the
 * view's black pixel on the movable batch.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.BorderManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderBorders extends GameRender{

    private BorderManager borderManager;
    private TextureRegion pixel;


    @Override
    public void render() {
        borderManager = gameController.borderManager;
        for (RectangleYio rectangleYio : borderManager.borders) {
            if (!borderManager.isBorderVisible(rectangleYio)) continue;
            GraphicsYio.drawByRectangle(
                    batchMovable,
                    getBlackPixel(),
                    rectangleYio
            );
        }
    }


    /**
     * This renderer has no textures of its own, since the black pixel belongs to the view, so both
     * texture hooks stay empty.
     */
    @Override
    protected void loadTextures() {

    }


    @Override
    public void disposeTextures() {

    }
}
