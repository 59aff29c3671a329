/*
 * A single icon in the editor's add panel. It holds an offset inside the panel, a size, a texture,
 * an action type with its argument, and a selection factor. Each frame the panel calls
 * movePosition to turn the offset into a screen rectangle that follows the panel's slide and
 * scroll, and calls moveSelection to advance the highlight. The panel calls select when a touch
 * lands inside the button's hit square.
 */
package yio.tro.achikaps.menu.elements.gameplay.editor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class EapButton {


    PointYio delta;
    public RectangleYio position;
    EditorAddPanel editorAddPanel;
    public FactorYio selectFactor;
    public int actionType;
    public int actionArgument;
    public static final int ACTION_PLANET = 0;
    public static final int ACTION_MINERAL = 1;
    public static final int ACTION_MISC = 2;
    public static final int ACTION_OBSTACLE = 3;
    float size;
    public TextureRegion textureRegion;
    float touchOffset;


    public EapButton(EditorAddPanel editorAddPanel) {
        this.editorAddPanel = editorAddPanel;
        position = new RectangleYio();
        delta = new PointYio();
        selectFactor = new FactorYio();
        actionArgument = -1;
        actionType = ACTION_PLANET;
        size = 0;
        touchOffset = 0;
        textureRegion = null;
    }


    /**
     * Screen x adds the panel's x, this offset and the scroll hook, so scrolling shifts every
     * button together; y leaves out the hook because the panel scrolls only sideways.
     */
    void movePosition() {
        position.x = editorAddPanel.position.x + delta.x + editorAddPanel.hook.x;
        position.y = editorAddPanel.position.y + delta.y;
        position.height = position.width = size;
    }


    void moveSelection() {
        selectFactor.move();
    }


    /**
     * Tests a square of half-side touchOffset around the button's centre, not the drawn rectangle.
     * Because shrink keeps that centre in place and leaves touchOffset alone, a shrunk icon keeps
     * its full hit area.
     */
    boolean isTouchInside(PointYio touchPoint) {
        if (touchPoint.x < position.x + position.width / 2 - touchOffset) return false;
        if (touchPoint.x > position.x + position.width / 2 + touchOffset) return false;
        if (touchPoint.y < position.y + position.height / 2 - touchOffset) return false;
        if (touchPoint.y > position.y + position.height / 2 + touchOffset) return false;
        return true;
    }


    public boolean isSelected() {
        if (selectFactor.get() <= 0) return false;
        return true;
    }


    /**
     * Sets the factor's value to 1 before calling destroy on it; isSelected reads true only while
     * that value stays above zero.
     */
    void select() {
        selectFactor.setValues(1, 0);
        selectFactor.destroy(1, 2);
    }


    /**
     * Example: size 60 with n 2 gives size 30 and moves the offset 15 along each axis, so the
     * centre at offset plus 30 is unchanged.
     */
    void shrink(float n) {
        float oldSize = size;
        size /= n;
        // keep the shrunk icon centered where the full-size icon was
        delta.x += (oldSize - oldSize / n) / 2;
        delta.y += (oldSize - oldSize / n) / 2;
    }


    public void setDelta(float x, float y) {
        delta.set(x, y);
    }


    public void setActionType(int actionType) {
        this.actionType = actionType;
    }


    public void setActionArgument(int actionArgument) {
        this.actionArgument = actionArgument;
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    public void setSize(float size) {
        this.size = size;
    }
    

    public float getTouchOffset() {
        return touchOffset;
    }


    public void setTouchOffset(float touchOffset) {
        this.touchOffset = touchOffset;
    }
}
