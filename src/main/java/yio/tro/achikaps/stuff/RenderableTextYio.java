package yio.tro.achikaps.stuff;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * A string with its font and place on screen. Position is the top left corner of the text, as
 * BitmapFont draws it; delta is an offset that owners use to place the text relative to
 * themselves. Width and height are measured by updateMetrics, bounds follow the position after
 * updateBounds.
 */
public class RenderableTextYio {


    public String string;
    public BitmapFont font;
    public PointYio position;
    public PointYio delta;
    public float width;
    public float height;
    public RectangleYio bounds;
    private final GlyphLayout glyphLayout;


    public RenderableTextYio() {
        position = new PointYio();
        delta = new PointYio();
        bounds = new RectangleYio();
        glyphLayout = new GlyphLayout();
        // reset() runs last because it calls set on position, delta and bounds, which must exist
        // by then. The font stays null until setFont.
        reset();
    }


    /**
     * Clears the string and the measurements; the font is kept.
     */
    public void reset() {
        string = "";
        position.set(0, 0);
        delta.set(0, 0);
        width = 0;
        height = 0;
        bounds.set(0, 0, 0, 0);
    }


    public void setString(String string) {
        this.string = string;
    }


    public void setFont(BitmapFont font) {
        this.font = font;
    }


    /**
     * Measures the string with the current font. Call after changing the string or the font.
     */
    public void updateMetrics() {
        // The font must be set before this call, since the constructor never sets one. Width and
        // height keep their old values until this runs again.
        glyphLayout.setText(font, string);
        width = glyphLayout.width;
        height = glyphLayout.height;
    }


    /**
     * Bounds cover the text below its top left corner.
     */
    public void updateBounds() {
        // The bounds grow downward from the position: text at y 100 with height 20 covers y 80 to
        // 100.
        bounds.set(position.x, position.y - height, width, height);
    }


    public void centerVertical(RectangleYio rectangle) {
        // Half the height is added because the position is the top edge. A rectangle at y 0 with
        // height 100 and text height 20 gives y 60, so the text spans 40 to 60.
        position.y = rectangle.y + rectangle.height / 2 + height / 2;
    }


    public void centerHorizontal(RectangleYio rectangle) {
        position.x = rectangle.x + rectangle.width / 2 - width / 2;
    }
}
