/*
 * Draws a play/pause switch button faded by its element factor. An optional dark underlay goes
 * first, then the pause icon when the state is true or the play icon otherwise, then a touch
 * highlight while the button is pressed; alpha is reset to 1 at the end.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.SwitchButton;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderSwitchButton extends MenuRender{

    private TextureRegion pauseIcon;
    private TextureRegion playIcon;
    private SwitchButton switchButton;
    private TextureRegion gbPixel;


    @Override
    public void loadTextures() {
        playIcon = GraphicsYio.loadTextureRegion("menu/gameplay/actions_menu/play.png", true);
        pauseIcon = GraphicsYio.loadTextureRegion("menu/gameplay/actions_menu/pause.png", true);
        gbPixel = GraphicsYio.loadTextureRegion("game/gb_pixel.png", false);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        switchButton = (SwitchButton) element;

        // The underlay leaves the batch alpha at its own value, and the next line replaces it with
        // the button factor before the icon is drawn.
        checkToShowUnderlay();

        GraphicsYio.setBatchAlpha(batch, switchButton.getFactor().get());

        GraphicsYio.drawByRectangle(batch, getTexture(switchButton), switchButton.viewPosition);

        if (switchButton.isCurrentlyTouched()) {
            // The highlight is drawn over the icon at the same faded alpha.
            renderButton.renderButtonSelection(switchButton, switchButton.viewPosition);
        }

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void checkToShowUnderlay() {
        if (!switchButton.underlayEnabled) return;

        // The underlay reaches at most 0.6 alpha; at factor 0.5 it is drawn at 0.3.
        GraphicsYio.setBatchAlpha(batch, 0.6 * switchButton.getFactor().get());
        GraphicsYio.drawByRectangle(batch, gbPixel, switchButton.viewPosition);
    }


    private TextureRegion getTexture(SwitchButton switchButton) {
        switchButton.getSwitchType();
        // A true state shows the pause icon and a false state shows the play icon.
        if (switchButton.state) {
            return pauseIcon;
        } else {
            return playIcon;
        }
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
