/*
 * A single mineral entry in the panel grid: a circular icon on the left and a count title to its
 * right, both placed relative to the panel's viewPosition plus this item's delta. The panel sets
 * the item's size, delta and mineral type when it is created, and sets its title text through
 * updateText.
 */
package yio.tro.achikaps.menu.elements.gameplay.game_info_panel;

import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class GipItem {

    GameInfoPanel gameInfoPanel;
    public RectangleYio position;
    PointYio delta;
    public CircleYio icon;
    public RenderableTextYio title;
    public int mineralType;


    public GipItem(GameInfoPanel gameInfoPanel) {
        this.gameInfoPanel = gameInfoPanel;
        position = new RectangleYio();
        delta = new PointYio();
        icon = new CircleYio();
        title = new RenderableTextYio();
        title.setFont(gameInfoPanel.font);
    }


    /**
     * The icon is sized first, and the title is placed from that full radius; only then is the
     * radius shrunk for drawing.
     */
    public void move() {
        updatePosition();

        updateIconPosition();

        updateTitlePosition();

        // This does not compound across frames, because updateIconPosition resets the radius to
        // half the height on every call.
        icon.radius /= 2.5f;
    }


    private void updateTitlePosition() {
        title.centerVertical(position);
        // For an item 40 high, the radius is 20 and the icon centre is at x + 20, so the title
        // starts at x + 30 before the radius drops to 8.
        title.position.x = icon.center.x + icon.radius / 2;
        title.updateBounds();
    }


    private void updateIconPosition() {
        icon.setRadius(position.height / 2);
        icon.center.x = position.x + icon.radius;
        icon.center.y = position.y + icon.radius;
    }


    private void updatePosition() {
        position.x = gameInfoPanel.viewPosition.x + delta.x;
        position.y = gameInfoPanel.viewPosition.y + delta.y;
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


    public void updateText(String string) {
        title.setString(string);
        title.updateMetrics();
    }
}
