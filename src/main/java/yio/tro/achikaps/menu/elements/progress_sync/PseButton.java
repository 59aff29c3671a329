/*
 * A single round key of the keypad, whose circle is placed each frame at a fixed offset from the
 * parent element's view position. A square touch area is rebuilt from that circle, and the digit
 * label is centred on it. A flash started by the parent only progresses while the parent is not
 * being touched, so the highlight holds as long as the finger stays down.
 */
package yio.tro.achikaps.menu.elements.progress_sync;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;
import yio.tro.achikaps.stuff.SelectionEngineYio;

public class PseButton {


    ProgressSyncElement progressSyncElement;
    public CircleYio position;
    /**
     * Offset of the circle centre from the parent's viewPosition origin, set once by
     * ProgressSyncElement.addButton.
     */
    public PointYio delta;
    public RenderableTextYio title;
    /**
     * Hit area rebuilt from the circle on every move, so isTouchedBy is only accurate after move
     * has run.
     */
    public RectangleYio touchPosition;
    public SelectionEngineYio selectionEngineYio;


    public PseButton(ProgressSyncElement progressSyncElement) {
        this.progressSyncElement = progressSyncElement;
        position = new CircleYio();
        delta = new PointYio();
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        touchPosition = new RectangleYio();
        selectionEngineYio = new SelectionEngineYio();
    }


    public void move() {
        // Order matters, because the title and touch area both read the circle centre that
        // applyDelta has just updated.
        applyDelta();
        moveTitle();
        touchPosition.setBy(position);
        moveSelection();
    }


    private void moveSelection() {
        // Freezing the selection while the parent is touched keeps the flash fully lit until
        // release.
        if (progressSyncElement.touched) return;
        selectionEngineYio.move();
    }


    public boolean isTouchedBy(PointYio touchPoint) {
        return touchPosition.isPointInside(touchPoint);
    }


    private void moveTitle() {
        title.position.x = position.center.x - title.width / 2;
        title.position.y = position.center.y + title.height / 2;
        title.updateBounds();
    }


    public void setTitle(String string) {
        title.setString(string);
        title.updateMetrics();
    }


    private void applyDelta() {
        position.center.x = progressSyncElement.viewPosition.x + delta.x;
        position.center.y = progressSyncElement.viewPosition.y + delta.y;
    }


}
