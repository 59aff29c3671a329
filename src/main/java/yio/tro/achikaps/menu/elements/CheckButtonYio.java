/*
 * Implements a toggle button with an optional title that flips its checked state on each press.
 * getCheckButton reuses the button registered under an id or creates and adds one, then shows it.
 * A press runs the base press (sound, scheduling), then drives selectionFactor to show the new
 * state and viewFactor for a short flash. checkToPerformAction runs the reaction on the next call,
 * without waiting for the base delay. Hit tests use touchPosition, a copy of the position unless
 * setTouchPosition or setTouchRectangle changes it.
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

public class CheckButtonYio extends ButtonYio{

    boolean checked;
    public PointYio titlePosition;
    float titleVerOffset, titleHorOffset;
    public BitmapFont font;
    public String title;
    FactorYio viewFactor;
    RectangleYio touchPosition;

    /**
     * Each call makes the button visible, touchable and starts its appear animation, whether it
     * was new or found by id.
     */
    public static CheckButtonYio getCheckButton(MenuControllerYio menuControllerYio, RectangleYio position, int id){
        CheckButtonYio checkButtonYio = menuControllerYio.getCheckButtonById(id);

        if (checkButtonYio == null){
            checkButtonYio = new CheckButtonYio(position, id, menuControllerYio);
            // New check buttons are created without shadow or border; setShadow also makes them
            // solid on touch.
            checkButtonYio.setShadow(false);
            checkButtonYio.setBorder(false);
            menuControllerYio.addElementToScene(checkButtonYio);
        }

        checkButtonYio.setVisible(true);
        checkButtonYio.setTouchable(true);
        checkButtonYio.appear();

        return checkButtonYio;
    }


    /**
     * The base constructor calls setPosition while touchPosition is still null, so it is called
     * again here to copy position into touchPosition.
     */
    public CheckButtonYio(RectangleYio position, int id, MenuControllerYio menuControllerYio) {
        super(position, id, menuControllerYio);
        checked = false;
        this.touchPosition = new RectangleYio();
        this.viewFactor = new FactorYio();
        setPosition(position);
        font = Fonts.gameFont;
        titlePosition = new PointYio();
        title = null;
        // Title sits 4% of screen width right of the touch area's left edge.
        titleHorOffset = 0.04f*GraphicsYio.width;
    }


    @Override
    public void move() {
        super.move();
        viewFactor.move();
        updateTitlePosition();
    }


    /**
     * Places the title at the left of the touch area, dropping from the top of the drawn rectangle
     * by the offset from setTitle.
     */
    private void updateTitlePosition() {
        if (title == null) return;
        titlePosition.x = touchPosition.x + titleHorOffset;
        titlePosition.y = viewPosition.y + viewPosition.height - titleVerOffset;
    }


    @Override
    protected boolean isTouched(int x, int y) {
        return isTouchInsideRectangle(x, y, touchPosition);
    }


    @Override
    void press(int screenX, int screenY) {
        // The base press has already selected the button; the lines below replace that highlight
        // according to the new checked state.
        super.press(screenX, screenY);
        viewFactor.setValues(1,0);
        viewFactor.destroy(1, 3);
        if (checked){
            checked = false;
            selectionFactor.setValues(1,0);
            selectionFactor.destroy(1, 3);
        } else {
            checked = true;
            selectionFactor.setValues(0,0);
            selectionFactor.appear(1, 2);
        }
        checkForReaction();
    }


    private void checkForReaction() {
        if (reaction == null) return;
        needToPerformAction = true;
    }


    /**
     * Unlike the base class, there is neither a time check nor a touchable check, and the flag is
     * set only when a reaction exists.
     */
    @Override
    public boolean checkToPerformAction(){
        if (!needToPerformAction) return false;
        needToPerformAction = false;

        if (reaction != null) reaction.perform(this);
        return true;
    }


    public void setTouchPosition(RectangleYio position){
        touchPosition.setBy(position);
    }


    @Override
    public void setTouchRectangle(RectangleYio touchRectangle) {
        setTouchPosition(touchRectangle);
    }


    @Override
    public void setPosition(RectangleYio position) {
        super.setPosition(position);
        if (touchPosition != null) touchPosition.setBy(position);
    }


    public FactorYio getViewFactor(){
        return viewFactor;
    }


    @Override
    protected void animDownShort(float f) {
        if (animDistance == -1) animDistance = 0.2f*GraphicsYio.width;
        x1 = position.x;
        x2 = x1 + position.width;
        hor = 0.5f*position.width;
        ver = 0.5f*position.height;
        y1 = position.y - ((1-f)*animDistance);
        y2 = y1 + position.height;
    }


    @Override
    public MenuRender getRenderSystem(){
        return MenuRender.renderCheckButton;
    }


    public RectangleYio getTouchPosition() {
        return touchPosition;
    }


    public boolean isChecked() {
        return checked;
    }


    public CheckButtonYio setTitle(String key){
        title = LanguagesManager.getInstance().getString(key);

        // Centres the text vertically: a height of 60 and text height 20 give an offset of 20.
        // Position and font must already be set.
        titleVerOffset = (position.height - GraphicsYio.getTextHeight(font, title)) / 2;
        return this;
    }


    /**
     * Changes the state with no sound and no reaction, easing the highlight towards the new value.
     */
    public void setChecked(boolean b) {
        checked = b;

        if (checked){
            selectionFactor.setValues(1, 0);
            selectionFactor.appear(1, 1);
        } else {
            selectionFactor.setValues(0,0);
            selectionFactor.destroy(1, 1);
        }
    }
}
