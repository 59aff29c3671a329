/*
 * Draws a translucent selection circle over the current long-tap plan while the long-tap selection
 * factor is above zero. Both the alpha and the radius of the circle grow with the factor.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.LongTapManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class RenderLongTapStuff extends GameRender{

    private TextureRegion selectionTexture;
    private LongTapManager longTapManager;


    @Override
    protected void loadTextures() {
        selectionTexture = GraphicsYio.loadTextureRegion("game/selection.png", true);
    }


    @Override
    public void render() {
        longTapManager = gameController.longTapManager;

        FactorYio selectionFactor = longTapManager.selectionFactor;

        if (selectionFactor.get() == 0) return;
        // These checks stop the draw at factor 0 or when there is no plan, and they keep the plan
        // accesses below from running on null.
        if (longTapManager.getCurrentPlan() == null) return;

        GraphicsYio.setBatchAlpha(batchMovable, 0.3 * selectionFactor.get());
        GraphicsYio.drawFromCenter(batchMovable, selectionTexture,
                longTapManager.getCurrentPlan().viewPosition.x,
                longTapManager.getCurrentPlan().viewPosition.y,
                getR(selectionFactor));
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    /**
     * The radius runs from 70% to 100% of a fifth of screen width as the factor goes from 0 to 1,
     * times the camera's viewZoomLevel. Width 1000, factor 0.5 and zoom 1 give 200 * 0.85 = 170.
     */
    private float getR(FactorYio factor) {
        return 0.2f * GraphicsYio.width
                * (0.7f + 0.3f * factor.get())
                * gameController.cameraController.viewZoomLevel;
    }


    @Override
    public void disposeTextures() {
        selectionTexture.getTexture().dispose();
    }
}
