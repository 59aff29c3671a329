/*
 * Represents one entry of a construction dialog tab: a picture, a command string that serves as
 * both its identity and the key for its translated label, and three rectangles. Layout code gives
 * it a rectangle in tab-local pixels through setPosition, and every change of that rectangle or of
 * the touch offset rebuilds touchArea, which is the rectangle widened by the offset on each side.
 * isTouched shifts screen coordinates by the parent tab's view origin before testing touchArea.
 * Selection is a FactorYio animation started at 1, and moveSelection clears the flag once the
 * factor reaches 0.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps_bug.menu.LanguagesManager;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class LtuButton {

    public TextureRegion textureRegion;
    public RectangleYio viewPosition; // virtual coordinates (with offset and other)
    public RectangleYio position; // parameters in this rectangle in real pixels on screen (also only for this tab)
    public RectangleYio touchArea; // real position with offset (in real pixels on screen)
    // (used for touch detection)
    public String command;
    LtuTab ltuTab; // parent
    float touchOffset;
    FactorYio selectionFactor;
    boolean selected;


    /**
     * position stays null until setPosition is called, so updateViewPosition, isTouched and any
     * touch-area update must wait for it.
     */
    public LtuButton(LtuTab ltuTab) {
        this.ltuTab = ltuTab;
        selectionFactor = new FactorYio();
        selected = false;
        viewPosition = new RectangleYio();
        touchArea = new RectangleYio();
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    /**
     * The caller's rectangle is kept as is, not copied, so later edits to it (LtuLayout shifts y
     * this way) need onPositionChanged to refresh touchArea. The default offset is 1% of screen
     * width, for example 10 px on a 1000 px screen.
     */
    public void setPosition(RectangleYio position) {
        this.position = position;
        setTouchOffset(GraphicsYio.width * 0.01f);
    }


    public void setCommand(String command) {
        this.command = command;
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
        selected = true;
    }


    void deselect() {
        selectionFactor.setValues(0, 0);
        selected = false;
    }


    public void moveSelection() {
        if (!selected) return;

        selectionFactor.move();
        if (selectionFactor.get() == 0) selected = false;
    }


    /**
     * Builds the same widened box as touchArea, but moved into the tab's view coordinates.
     */
    public void updateViewPosition() {
        viewPosition.x = ltuTab.viewPosition.x + position.x - touchOffset;
        viewPosition.y = ltuTab.viewPosition.y + position.y - touchOffset;
        viewPosition.width = position.width + 2 * touchOffset;
        viewPosition.height = position.height + 2 * touchOffset;
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public boolean isSelected() {
        return selected;
    }


    public String getText() {
        return LanguagesManager.getInstance().getString(command);
    }


    PointYio convertedTouch = new PointYio();
    public boolean isTouched(int screenX, int screenY) {
        convertedTouch.x = screenX - ltuTab.viewPosition.x;
        convertedTouch.y = screenY - ltuTab.viewPosition.y;
        return touchArea.isPointInside(convertedTouch);
    }


    public void onPositionChanged() {
        updateTouchArea();
    }


    public void setTouchOffset(float touchOffset) {
        this.touchOffset = touchOffset;
        onPositionChanged();
    }


    private void updateTouchArea() {
        touchArea.setBy(position);
        touchArea.x -= touchOffset;
        touchArea.y -= touchOffset;
        touchArea.width += 2 * touchOffset;
        touchArea.height += 2 * touchOffset;
    }
}
