/*
 * Holds the layout of one mineral entry in a game info panel. The entry's rectangle follows the
 * panel's viewPosition by delta, and an icon point and a text point are set by offsets from that
 * rectangle. updateMetrics reads position.height, so setSize must run before it. updateText reads
 * iconDelta, so updateMetrics must run before that. move turns the offsets into screen points and
 * has to be called after the panel itself moves.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.game_info_panel;

import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class GipMineralBlock {

    GameInfoPanel gameInfoPanel;
    public RectangleYio position;
    PointYio delta;
    PointYio iconDelta;
    public PointYio iconPosition;
    public PointYio textPosition;
    PointYio textDelta;
    public float iconRadius;
    public String text;
    public int mineralType;


    public GipMineralBlock(GameInfoPanel gameInfoPanel) {
        this.gameInfoPanel = gameInfoPanel;
        position = new RectangleYio();
        delta = new PointYio();
        iconDelta = new PointYio();
        iconPosition = new PointYio();
        textPosition = new PointYio();
        textDelta = new PointYio();
        // The radius is 1.5% of screen height, for example 12 px on an 800 px tall screen.
        iconRadius = 0.015f * GraphicsYio.height;
        text = "";
    }


    public void move() {
        position.x = gameInfoPanel.viewPosition.x + delta.x;
        position.y = gameInfoPanel.viewPosition.y + delta.y;

        iconPosition.x = position.x + iconDelta.x;
        iconPosition.y = position.y + iconDelta.y;

        updateTextPosition();
    }


    private void updateTextPosition() {
        textPosition.x = position.x + textDelta.x;
        textPosition.y = position.y + textDelta.y;
    }


    void setSize(float width, float height) {
        position.width = width;
        position.height = height;
    }


    public void setDelta(float x, float y) {
        delta.set(x, y);
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    public void updateText(String text) {
        this.text = text;
        updateTextMetrics();
    }


    private void updateTextMetrics() {
        // The text starts one icon diameter to the right of iconDelta.x.
        textDelta.x = iconDelta.x + 2 * iconRadius;
        float h = GraphicsYio.getTextHeight(gameInfoPanel.font, text);
        // The font's y is the top of the text, so half the block height plus half the text height
        // centres the text vertically on the icon.
        textDelta.y = position.height / 2 + h / 2;
        updateTextPosition();
    }


    void updateMetrics() {
        // The icon centre sits 10% of screen width in, minus the radius: 48 − 12 = 36 on a 480 px
        // wide screen.
        iconDelta.x = 0.1f * GraphicsYio.width - iconRadius;
        iconDelta.y = position.height / 2;
    }
}
