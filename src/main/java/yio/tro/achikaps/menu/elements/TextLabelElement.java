/*
 * A non-interactive text label that slides into place as it appears. Each move advances the appear
 * factor, rebuilds viewPosition from the stored position shifted down while the factor is below
 * one, then re-centres the title inside that rectangle. setPosition and setTitle only store data;
 * the visible layout is recomputed on the next move. All touch handlers report the input as not
 * consumed.
 */
package yio.tro.achikaps.menu.elements;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class TextLabelElement extends InterfaceElement{


    MenuControllerYio menuControllerYio;
    public FactorYio appearFactor;
    public RectangleYio viewPosition;
    RectangleYio position;
    public RenderableTextYio title;


    public TextLabelElement(MenuControllerYio menuControllerYio) {
        super(-1);
        this.menuControllerYio = menuControllerYio;
        appearFactor = new FactorYio();
        viewPosition = new RectangleYio();
        position = new RectangleYio();
        title = new RenderableTextYio();
    }


    @Override
    public void move() {
        appearFactor.move();
        // viewPosition has to be updated before the title is centred, because the centring reads
        // it.
        updateViewPosition();
        updateTitlePosition();
    }


    private void updateTitlePosition() {
        title.centerVertical(viewPosition);
        title.centerHorizontal(viewPosition);
        title.updateBounds();
    }


    private void updateViewPosition() {
        viewPosition.setBy(position);
        // Drops the label by up to a fifth of the screen width; e.g. factor 0.5 on a
        // 1000-pixel-wide screen lowers it by 100 pixels, and at factor 1 it sits exactly on
        // position.
        viewPosition.y -= (1 - appearFactor.get()) * 0.2f * GraphicsYio.width;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean isTouchable() {
        return false;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    @Override
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        return false;
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public void destroy() {
        appearFactor.setDy(0);
        appearFactor.destroy(2, 2);
    }


    @Override
    public void appear() {
        appearFactor.appear(2, 2);
        appearFactor.setValues(0, 0.001);
    }


    @Override
    public boolean isVisible() {
        // The label counts as visible through its whole disappearing animation, until the factor
        // reaches zero.
        return appearFactor.get() > 0;
    }


    public void setPosition(RectangleYio newPosition) {
        position.setBy(newPosition);
    }


    public void setTitle(BitmapFont font, String string) {
        title.setFont(font);
        title.setString(string);
        // Metrics are recomputed here because move centres the title by its measured size.
        title.updateMetrics();
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderTextLabel;
    }
}
