/*
 * A pooled text line in the dialog, holding its string, font, a lookup key and an offset from the
 * dialog's corner. Setters return this, so the dialog can fill a fresh item in one chain.
 * updateViewPosition turns the offset into an absolute position from the dialog rectangle it is
 * given.
 */
package yio.tro.achikaps.menu.elements.gameplay.friendly_bases;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class FedTextItem implements ReusableYio {

    public String text;
    public BitmapFont font;
    public PointYio delta;
    public PointYio viewPosition;
    public String key;


    public FedTextItem() {
        delta = new PointYio();
        viewPosition = new PointYio();
    }


    @Override
    public void reset() {
        text = null;
        font = null;
        // "-" marks an item not looked up by key; getTextItem compares keys with equals, so a
        // non-null value keeps that call from failing.
        key = "-";
        delta.reset();
        viewPosition.reset();
    }


    public FedTextItem setDelta(double x, double y) {
        delta.set(x, y);
        return this;
    }


    public FedTextItem setFont(BitmapFont bitmapFont) {
        font = bitmapFont;
        return this;
    }


    public FedTextItem setText(String text) {
        this.text = text;
        return this;
    }


    public FedTextItem setKey(String key) {
        this.key = key;
        return this;
    }


    public void updateViewPosition(RectangleYio dialogViewPosition) {
        viewPosition.x = dialogViewPosition.x + delta.x;
        viewPosition.y = dialogViewPosition.y + delta.y;
    }
}
