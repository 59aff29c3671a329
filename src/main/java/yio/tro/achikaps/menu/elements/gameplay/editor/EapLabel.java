/*
 * A text caption in the add panel. Each call to move adds its fixed offset to the panel's position
 * and scroll hook to get textPosition, so captions slide and scroll with the buttons; the font is
 * copied from the panel when the label is built.
 */
package yio.tro.achikaps.menu.elements.gameplay.editor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.achikaps.stuff.PointYio;

public class EapLabel {

    PointYio delta;
    EditorAddPanel editorAddPanel;
    public String textString;
    public PointYio textPosition;
    public BitmapFont font;


    public EapLabel(EditorAddPanel editorAddPanel) {
        this.editorAddPanel = editorAddPanel;
        delta = new PointYio();
        textString = "";
        textPosition = new PointYio();
        font = editorAddPanel.font;
    }


    void move() {
        textPosition.x = editorAddPanel.position.x + delta.x + editorAddPanel.hook.x;
        textPosition.y = editorAddPanel.position.y + delta.y;
    }


    public void setDelta(float x, float y) {
        delta.set(x, y);
    }


    public void setTextString(String textString) {
        this.textString = textString;
    }
}
