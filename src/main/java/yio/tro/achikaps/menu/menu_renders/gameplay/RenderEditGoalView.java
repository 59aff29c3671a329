/*
 * Draws one goal entry in the editor: a background chosen by whether the goal is doable, the
 * goal's name and progress text, and a darkening overlay while it is selected. The element's
 * factor fades the background directly, but fades the text only over its upper half. Alpha for
 * both the batch and gameFont is put back to 1 afterwards.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.EditGoalView;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderEditGoalView extends MenuRender {

    private TextureRegion blackPixel;
    private TextureRegion goalBackground;
    private TextureRegion goalNotDoableBackground;


    @Override
    public void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        goalBackground = GraphicsYio.loadTextureRegion("pixels/editor_goal_background.png", false);
        goalNotDoableBackground = GraphicsYio.loadTextureRegion("pixels/editor_goal_background_not_doable.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        EditGoalView egv = (EditGoalView) element;
        GraphicsYio.setBatchAlpha(batch, egv.getFactor().get());
        GraphicsYio.drawByRectangle(batch, getGoalBackground(egv), egv.getPosition());

        // Text alpha is 2 * (factor - 0.5), floored at 0, so the text stays hidden until the
        // factor passes 0.5. A factor of 0.75 gives 0.5, and 1 gives 1.
        GraphicsYio.setFontAlpha(Fonts.gameFont, Math.max(0.0, 2 * (egv.getFactor().get() - 0.5)));
        Fonts.gameFont.draw(batch, egv.getName(), egv.getNamePosition().x, egv.getNamePosition().y);
        Fonts.gameFont.draw(batch, egv.getProgress(), egv.getProgressPosition().x, egv.getProgressPosition().y);
        GraphicsYio.setFontAlpha(Fonts.gameFont, 1);

        if (egv.isSelected()) {
            // The selection overlay uses up to 0.4 alpha, scaled by the selection factor only; it
            // does not take the element's fade factor into account.
            GraphicsYio.setBatchAlpha(batch, 0.4 * egv.getSelectionFactor().get());
            GraphicsYio.drawByRectangle(batch, blackPixel, egv.getPosition());
        }

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private TextureRegion getGoalBackground(EditGoalView egv) {
        // Goals that are not doable get a separate background texture.
        if (!egv.isDoable()) return goalNotDoableBackground;
        return goalBackground;
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
