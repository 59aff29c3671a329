/*
 * One line of panel text, placed at the panel's viewPosition plus a fixed delta and looked up by
 * the panel through its key.
 */
package yio.tro.achikaps.menu.elements.gameplay.game_info_panel;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class GipLabel {

    GameInfoPanel gameInfoPanel;
    PointYio delta;
    public RenderableTextYio renderableTextYio;
    /**
     * Lookup name used by the panel's getLabel; it stays empty until setKey is called.
     */
    String key;


    public GipLabel(GameInfoPanel gameInfoPanel) {
        this.gameInfoPanel = gameInfoPanel;
        renderableTextYio = new RenderableTextYio();
        renderableTextYio.setFont(gameInfoPanel.font);
        delta = new PointYio();
        key = "";
    }


    void move() {
        updateTextPosition();
    }


    /**
     * Bounds are recomputed after moving so they follow the new position on every frame.
     */
    private void updateTextPosition() {
        renderableTextYio.position.x = gameInfoPanel.viewPosition.x + delta.x;
        renderableTextYio.position.y = gameInfoPanel.viewPosition.y + delta.y;
        renderableTextYio.updateBounds();
    }


    public void setString(String string) {
        renderableTextYio.setString(string);
        renderableTextYio.updateMetrics();
    }


    public void setKey(String key) {
        this.key = key;
    }
}
