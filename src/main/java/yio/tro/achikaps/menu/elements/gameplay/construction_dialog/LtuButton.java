/*
 * A single entry in a construction-dialog tab: it holds its rectangle relative to the tab, a
 * texture, a command string that also keys its localized label, and a fading selection highlight.
 * Setting the position immediately rebuilds a touch area padded by touchOffset on every side, and
 * later calls to setTouchOffset or onPositionChanged rebuild it again. Touches are moved from
 * screen space into tab space by subtracting the owning tab's viewPosition before testing.
 * updateViewPosition applies the same offset the other way for drawing.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class LtuButton {

    /**
     * Owning tab; its viewPosition is the origin for converting touches and for building
     * viewPosition.
     */
    LtuTab ltuTab;
    /**
     * position is relative to the tab; touchArea and viewPosition are position grown by
     * touchOffset on each side, and viewPosition is also shifted by the tab's origin.
     */
    public RectangleYio position, viewPosition, touchArea;
    public String command;
    public TextureRegion textureRegion;
    float touchOffset;
    FactorYio selectionFactor;
    boolean selected;
    /**
     * Reused scratch point, so isTouched allocates nothing per touch.
     */
    PointYio convertedTouch;


    public LtuButton(LtuTab ltuTab) {
        this.ltuTab = ltuTab;
        selectionFactor = new FactorYio();
        selected = false;
        convertedTouch = new PointYio();
        viewPosition = new RectangleYio();
        touchArea = new RectangleYio();
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    /**
     * The rectangle is kept by reference, so LtuLayout later shifting position.y moves this
     * button. The default offset of 1% of screen width also builds the first touchArea.
     */
    public void setPosition(RectangleYio rectangleYio) {
        position = rectangleYio;
        setTouchOffset(GraphicsYio.width * 0.01f);
    }


    public void setCommand(String command) {
        this.command = command;
    }


    /**
     * Starts the highlight at full strength and hands it to the factor to fade; moveSelection
     * clears selected once the factor is back at 0.
     */
    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
        selected = true;
    }


    /**
     * Drops the highlight at once, unlike the gradual fade driven by moveSelection.
     */
    void deselect() {
        selectionFactor.setValues(0,0);
        selected = false;
    }


    /**
     * Meant to run each frame; unselected buttons are skipped, and selected turns false only when
     * the factor reads exactly 0.
     */
    public void moveSelection() {
        if (!selected) return;

        selectionFactor.move();
        if (selectionFactor.get() == 0) {
            selected = false;
        }
    }


    /**
     * Example: tab at (100,200), position (30,40,400,50) and offset 10 give a view rectangle of
     * (120,230,420,70).
     */
    public void updateViewPosition() {
        viewPosition.x = ltuTab.viewPosition.x + position.x - touchOffset;
        viewPosition.y = ltuTab.viewPosition.y + position.y - touchOffset;
        viewPosition.width = position.width + touchOffset * 2;
        viewPosition.height = position.height + touchOffset * 2;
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


    /**
     * Example: a tab view x of 100 turns screenX 150 into 50 in tab space, which is then tested
     * against touchArea.
     */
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


    /**
     * Example: position (30,40,400,50) with offset 10 gives a touch area of (20,30,420,70).
     */
    private void updateTouchArea() {
        touchArea.setBy(position);
        touchArea.x -= touchOffset;
        touchArea.y -= touchOffset;
        touchArea.width += 2 * touchOffset;
        touchArea.height += 2 * touchOffset;
    }
}
