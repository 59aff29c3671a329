/*
 * Draws a planet description dialog: a shadow, background, border, icon and title, and then the
 * wrapped text lines. Everything fades with the dialog's factor. The body text appears only once
 * the factor reaches 0.8, so it shows up late in the fade-in. The icon is either the planet's
 * texture or, in bone-deposit mode, a separately loaded deposit texture.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.PlanetDescriptionDialog;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderPlanetDescriptionDialog extends MenuRender {

    private TextureRegion background;
    private PlanetDescriptionDialog dialog;
    /**
     * A running baseline for the text lines, reset from textPosition.y each frame.
     */
    private float currentY;
    private TextureRegion boneDepositTexture;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("menu/gameplay/construction_dialog/background.png", false);
        boneDepositTexture = GraphicsYio.loadTextureRegion("atlas/z_deposit_planet_bone.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        dialog = (PlanetDescriptionDialog) element;
        // The shadow uses the factor before the batch alpha is changed.
        renderShadow(batch, dialog.getPosition(), dialog.getFactor().get());
        GraphicsYio.setBatchAlpha(batch, dialog.getFactor().get());

        // This order puts the border under the icon, title and text, which are drawn over it.
        renderBackground();
        renderBorder();
        renderIcon();
        renderTitle();
        renderText();

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderText() {
        // The text lines stay hidden below 0.8, while the title already shows at lower factors.
        if (dialog.getFactor().get() < 0.8) return;

        GraphicsYio.setFontAlpha(dialog.textFont, dialog.getFactor().get());
        // The lines step downward. With textPosition.y 500 and textLineHeight 30, three lines sit
        // at 500, 470 and 440.
        currentY = dialog.textPosition.y;
        for (String line : dialog.text) {
            dialog.textFont.draw(batch, line, dialog.textPosition.x, currentY);
            currentY -= dialog.textLineHeight;
        }
        // textFont belongs to the dialog, and its alpha is restored so the font is left opaque.
        GraphicsYio.setFontAlpha(dialog.textFont, 1);
    }


    private void renderTitle() {
        // The title fades with the factor at every level, unlike the gated body text.
        GraphicsYio.setFontAlpha(dialog.titleFont, dialog.getFactor().get());
        dialog.titleFont.draw(batch, dialog.title, dialog.titlePosition.x, dialog.titlePosition.y);
        GraphicsYio.setFontAlpha(dialog.titleFont, 1);
    }


    private void renderIcon() {
        GraphicsYio.drawFromCenter(batch, getIconTexture(), dialog.iconPosition.x, dialog.iconPosition.y, dialog.iconRadius);
    }


    private TextureRegion getIconTexture() {
        // Bone-deposit mode takes priority, and planetType is then ignored.
        if (dialog.boneDepositMode) return boneDepositTexture;

        return renderBuildQueue.getPlanetTexture(dialog.planetType);
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, getBlackPixel(), dialog.getPosition());
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, dialog.getPosition());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
