/*
 * One pooled cell in the dialog's request grid, showing a mineral icon on the left and the
 * requested amount right-aligned. After taking it from the pool, the dialog fills in font, delta,
 * size, mineral type and value, then calls updateMetrics. updateMetrics measures the text and
 * stores icon and text offsets relative to the cell. move then only adds those offsets to the cell
 * position, which follows the dialog.
 */
package yio.tro.achikaps.menu.elements.gameplay.friendly_bases;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class FedRequestItem implements ReusableYio {

    public RectangleYio viewPosition;
    PointYio delta;
    public int mineralType;
    public int requestValue;
    public float iconRadius;
    public PointYio iconPosition, textPosition;
    /**
     * Offsets inside the cell, computed by updateMetrics; reset does not clear them, so
     * updateMetrics must run after every refill.
     */
    PointYio iconDelta, textDelta;

    public String textString;
    float textWidth, textHeight;

    public BitmapFont font;
    FriendlyEntityDialog dialog;


    public FedRequestItem(FriendlyEntityDialog dialog) {
        this.dialog = dialog;
        viewPosition = new RectangleYio();
        delta = new PointYio();
        iconPosition = new PointYio();
        textPosition = new PointYio();
        iconDelta = new PointYio();
        textDelta = new PointYio();
    }


    @Override
    public void reset() {
        viewPosition.reset();
        delta.reset();
        iconPosition.reset();
        textPosition.reset();
        mineralType = -1;
        requestValue = -1;
        textString = null;

        // The icon radius is recomputed from the screen width on every reset rather than kept from
        // a previous use.
        iconRadius = 0.02f * GraphicsYio.width;
        font = null;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    public void setRequestValue(int requestValue) {
        this.requestValue = requestValue;
        // Only the string changes here; text width and offsets keep their last measured values
        // until updateMetrics runs again.
        textString = ""+requestValue;
    }


    public void updateMetrics() {
        // Needs font and textString set first; the dialog calls setFont and setRequestValue before
        // this.
        textWidth = GraphicsYio.getTextWidth(font, textString);
        textHeight = GraphicsYio.getTextHeight(font, textString);

        // Right-aligns the number: a 100-wide cell with 30-wide text puts it at x+70. y centres it
        // vertically the same way the button label is centred.
        textDelta.x = viewPosition.width - textWidth;
        textDelta.y = viewPosition.height / 2 + textHeight / 2;

        // The icon centre is one radius in from the left edge and vertically centred, so the icon
        // touches the cell's left side.
        iconDelta.x = iconRadius;
        iconDelta.y = viewPosition.height / 2;
    }


    public void setSize(double width, double height) {
        viewPosition.width = (float) width;
        viewPosition.height = (float) height;
    }


    public void setDelta(double x, double y) {
        delta.set(x, y);
    }


    public void setFont(BitmapFont bitmapFont) {
        font = bitmapFont;
    }


    void move() {
        updateViewPosition();
        updateIconPosition();
        updateTextPosition();
    }


    private void updateTextPosition() {
        textPosition.x = viewPosition.x + textDelta.x;
        textPosition.y = viewPosition.y + textDelta.y;
    }


    private void updateIconPosition() {
        iconPosition.x = viewPosition.x + iconDelta.x;
        iconPosition.y = viewPosition.y + iconDelta.y;
    }


    private void updateViewPosition() {
        viewPosition.x = dialog.viewPosition.x + delta.x;
        viewPosition.y = dialog.viewPosition.y + delta.y;
    }
}
