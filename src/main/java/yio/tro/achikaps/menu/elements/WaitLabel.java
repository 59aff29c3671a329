/*
 * A centred, non-interactive box with a localized caption, shown and hidden by a plain visibility
 * flag rather than an animation. The caller sizes it as fractions of the screen, centres it, then
 * sets the title. setTitle translates the key and places the text at the box centre, using the box
 * geometry at that moment. move does nothing, so the text position is not refreshed later, and
 * touch handlers never consume input.
 */
package yio.tro.achikaps.menu.elements;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class WaitLabel extends InterfaceElement{


    MenuControllerYio menuControllerYio;
    public RectangleYio backgroundPosition;
    public PointYio textPosition;
    public String title; // already processed by LanguagesManager
    public BitmapFont font;
    float textWidth, textHeight;
    boolean visible;
    FactorYio notUsedFactor;


    public WaitLabel(int id, MenuControllerYio menuControllerYio) {
        super(id);
        this.menuControllerYio = menuControllerYio;
        backgroundPosition = new RectangleYio();
        textPosition = new PointYio();
        title = null;
        font = Fonts.gameFont;
        textWidth = 0;
        textHeight = 0;
        visible = false;
        notUsedFactor = new FactorYio();
    }


    @Override
    public FactorYio getFactor() {
        // Returns a factor this class never moves; visibility is decided by the flag instead.
        return notUsedFactor;
    }


    @Override
    public void move() {

    }


    public void centerPosition() {
        // Uses the current width and height, so setSize must come first; e.g. a 400-pixel box on
        // an 800-pixel screen gets x = 200.
        backgroundPosition.x = GraphicsYio.width / 2 - backgroundPosition.width / 2;
        backgroundPosition.y = GraphicsYio.height / 2 - backgroundPosition.height / 2;
    }


    public void setSize(double width, double height) {
        // Width and height are fractions of screen width and height respectively; e.g. 0.5 by 0.1
        // on a 1000 by 2000 screen gives 500 by 200.
        backgroundPosition.width = (float) (width * GraphicsYio.width);
        backgroundPosition.height = (float) (height * GraphicsYio.height);
    }


    public void setTitle(String string) {
        title = LanguagesManager.getInstance().getString(string);
        updateTextMetrics();
    }


    private void updateTextMetrics() {
        textWidth = GraphicsYio.getTextWidth(font, title);
        textHeight = GraphicsYio.getTextHeight(font, title);
        // x is the left edge of the text. y sits half the text height above the box centre,
        // because BitmapFont draws text downwards from the given y.
        textPosition.x = backgroundPosition.x + backgroundPosition.width / 2 - textWidth / 2;
        textPosition.y = backgroundPosition.y + backgroundPosition.height / 2 + textHeight / 2;
    }


    @Override
    public RectangleYio getPosition() {
        return backgroundPosition;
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
    public void destroy() {
        // Hiding is immediate; no animation is run.
        visible = false;
    }


    @Override
    public void appear() {
        visible = true;
    }


    @Override
    public boolean isVisible() {
        return visible;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderWaitLabel;
    }

}
