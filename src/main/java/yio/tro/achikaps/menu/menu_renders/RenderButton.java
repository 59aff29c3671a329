/*
 * Draws ButtonYio elements: the first pass draws the drop shadow, and the second draws the button
 * texture, an optional debug outline of the enlarged touch area, a touch highlight and an optional
 * border. Both passes skip any button that is not in the phase the menu view is currently drawing,
 * as decided by isButtonCurrentlyVisible. The button with id 3 is handled specially: its shadow
 * and its highlight are both drawn with a dedicated texture instead of black rectangles.
 */
package yio.tro.achikaps.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class RenderButton extends MenuRender {

    TextureRegion buttonPixel;
    TextureRegion playButtonShadow;
    TextureRegion blackPixel;
    float x2, y2;
    float shadowX, shadowY;
    /**
     * Reused by renderTouchArea on every call, so drawing the touch outline creates no new
     * rectangle.
     */
    RectangleYio touchArea;


    public RenderButton() {
        touchArea = new RectangleYio();
    }


    @Override
    public void loadTextures() {
        buttonPixel = GraphicsYio.loadTextureRegion("pixels/button_pixel.png", false);
        playButtonShadow = GraphicsYio.loadTextureRegion("menu/play_button_shadow.png", true);
        // Kept apart from getBlackPixel: this one is used for borders and the debug touch outline,
        // while shadows use the game view's pixel.
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {
        renderButtonShadow((ButtonYio) element);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        ButtonYio button = (ButtonYio) element;
        if (!button.isRenderable()) return;
        renderSingleButton(button);
        // The border is drawn only for a button in the current drawing phase, the same check
        // renderSingleButton makes.
        if (isButtonCurrentlyVisible(button) && button.hasBorder()) renderBorder(button);
    }


    public void renderBorder(ButtonYio button) {
        RectangleYio pos = button.viewPosition;
        // While the button is still animating, the border alpha is the square of appearFactor, so
        // it lags behind the button: at 0.5 the button is drawn at 0.5 but the border at 0.25.
        if (button.getFactor().get() < 1) {
            batch.setColor(c.r, c.g, c.b, button.appearFactor.get() * button.appearFactor.get());
        }
        GraphicsYio.renderBorder(batch, blackPixel, pos);
    }


    public void renderSingleButton(ButtonYio button) {
        if (button.onlyShadow) return;
        if (!isButtonCurrentlyVisible(button)) return;

        // appearFactor can exceed 1, so alpha is capped there; at or below 1 it fades the button
        // in or out.
        if (button.appearFactor.get() <= 1) batch.setColor(c.r, c.g, c.b, button.appearFactor.get());
        else batch.setColor(c.r, c.g, c.b, 1);
        RectangleYio pos = button.viewPosition;
        batch.draw(button.textureRegion, pos.x, pos.y, pos.width, pos.height);

        renderTouchArea(button);

        renderButtonSelection(button, pos);
    }


    /**
     * Debug only. Outlines touchRectangle grown by the touch offsets on every side: a rectangle at
     * x 100 with width 80 and horizontalTouchOffset 10 becomes x 90 with width 100.
     */
    private void renderTouchArea(ButtonYio button) {
        if (!DebugFlags.showTouchAreas) return;
        touchArea.setBy(button.touchRectangle);
        touchArea.x -= button.horizontalTouchOffset;
        touchArea.y -= button.verticalTouchOffset;
        touchArea.width += 2 * button.horizontalTouchOffset;
        touchArea.height += 2 * button.verticalTouchOffset;
        GraphicsYio.renderBorder(batch, blackPixel, touchArea);
    }


    /**
     * A button counts while appearing (gravity 0 or above) if the view is drawing alive buttons,
     * or while disappearing (gravity 0 or below) if it is drawing dying buttons. A gravity of
     * exactly 0 passes either test.
     */
    private boolean isButtonCurrentlyVisible(ButtonYio button) {
        if (menuViewYio.aliveButtons && button.appearFactor.getGravity() >= 0) return true;
        return menuViewYio.dyingButtons && button.appearFactor.getGravity() <= 0;
    }


    public void renderButtonSelection(ButtonYio button, RectangleYio pos) {
        if (!button.isCurrentlyTouched()) return;
        // Special buttons draw their own highlight and stop here, even in the case where that
        // draws nothing.
        if (checkForSpecialSelection(button)) return;
        if (!button.isSelectable()) return;

        // The highlight is at most half opaque and never more opaque than the button itself:
        // selectionFactor 1 with factor 0.3 gives 0.3.
        batch.setColor(c.r, c.g, c.b, Math.min(0.5f * button.selectionFactor.get(), button.getFactor().get()));
        RectangleYio touchRectangle = button.getTouchRectangle();
        // A modified touch rectangle is highlighted in place of the view position, and only once
        // the button has fully appeared.
        if (button.isTouchRectangleModified()) {
            if (button.getFactor().get() == 1) {
                batch.draw(buttonPixel, touchRectangle.x, touchRectangle.y, touchRectangle.width, touchRectangle.height);
            }
        } else {
            batch.draw(buttonPixel, pos.x, pos.y, pos.width, pos.height);
        }
        batch.setColor(c.r, c.g, c.b, 1);
    }


    public void renderButtonShadow(ButtonYio button) {
        if (!button.isVisible()) return;
        if (!button.hasShadow) return;
        if (!isButtonCurrentlyVisible(button)) return;
        if (checkForSpecialShadow(button)) return;
        renderShadow(button, batch);
    }


    /**
     * Two styles are used. The first is a flat L-shaped shadow, as in MenuRender.renderShadow. The
     * second, for buttons leaning towards the shadow, is a full-size black copy shifted right and
     * down by shadowOffset * (1 - selectionFactor). With shadowOffset 8 and selectionFactor 0.5
     * the copy sits 4 pixels off; at full selection it lies directly under the button.
     */
    private void renderShadow(ButtonYio button, SpriteBatch batch) {
        batch.setColor(c.r, c.g, c.b, 0.5f * button.getFactor().get());
        if (!button.leanTowardsShadow()) {
            RectangleYio pos = button.viewPosition;
            batch.draw(getBlackPixel(), pos.x + pos.width, pos.y - shadowOffset, shadowOffset, pos.height);
            batch.draw(getBlackPixel(), pos.x + shadowOffset, pos.y - shadowOffset, pos.width - shadowOffset, shadowOffset);
        } else {
            shadowX = button.viewPosition.x;
            shadowY = button.viewPosition.y;
            batch.draw(getBlackPixel(), shadowX + shadowOffset * (1 - button.selectionFactor.get()) , shadowY - shadowOffset * (1 - button.selectionFactor.get()), button.viewPosition.width, button.viewPosition.height);
        }

        // reset
        batch.setColor(c.r, c.g, c.b, 1);
    }


    /**
     * For button 3, replaces the usual highlight with the play button shadow texture drawn over
     * the button at full alpha. Below appearFactor 0.1 it draws nothing but still returns true,
     * which suppresses the normal highlight.
     */
    private boolean checkForSpecialSelection(ButtonYio button) {
        if (button.id == 3) {
            // play button
            if (button.appearFactor.get() < 0.1) return true;
            batch.setColor(c.r, c.g, c.b, 1);
            batch.draw(playButtonShadow, button.viewPosition.x, button.viewPosition.y, button.viewPosition.width, button.viewPosition.height);
            return true;
        }
        return false;
    }


    /**
     * Uses the same shifted placement as the leaning shadow in renderShadow, but with the play
     * button shadow texture at full alpha.
     */
    private boolean checkForSpecialShadow(ButtonYio button) {
        if (button.id == 3) {
            // play button
            if (button.appearFactor.get() < 0.1) return true;
            batch.setColor(c.r, c.g, c.b, 1);
            shadowX = button.viewPosition.x;
            shadowY = button.viewPosition.y;
            batch.draw(playButtonShadow, shadowX + shadowOffset * (1 - button.selectionFactor.get()) , shadowY - shadowOffset * (1 - button.selectionFactor.get()), button.viewPosition.width, button.viewPosition.height);
            return true;
        }
        return false;
    }


    /**
     * Buttons draw nothing in the third pass.
     */
    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
