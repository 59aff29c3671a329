/*
 * Holds one labelled debug readout: an id used for lookup, a display name with its measured width,
 * a formatted value and a screen position.
 */
package yio.tro.achikaps.game.game_renders.debug_renders.debug_text;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;

public class DebugTextLine {

    public PointYio position;
    String name;
    float nameWidth;
    String id;
    private String value;
    boolean nameOnly;


    public DebugTextLine(String id) {
        this.id = id;
        position = new PointYio();
        setNameOnly(false);        
    }


    public void setName(String name) {
        this.name = name + ": ";
        // Width is measured on the raw name, without ": ", plus 2% of screen width as a gap. The
        // renderer offsets the value by this amount.
        nameWidth = GraphicsYio.getTextWidth(Fonts.gameFont, name) + Gdx.graphics.getWidth() * 0.02f;
    }


    public String getValue() {
        return value;
    }


    public void setValue(double value) {
        // The value is stored as text, passed through Yio.roundUp with 2 places.
        this.value = "" + Yio.roundUp(value, 2);
    }


    public void setNameOnly(boolean nameOnly) {
        this.nameOnly = nameOnly;
    }
}
