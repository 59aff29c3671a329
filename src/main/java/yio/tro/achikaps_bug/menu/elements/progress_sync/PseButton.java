/*
 * One circular keypad key of the progress sync element: a centre offset from the element's view
 * rectangle, a centred digit label, a touch area and a highlight. Each move places the circle
 * first, then the label, then copies the touch area from the circle, so taps are tested against
 * the current frame's position.
 */
package yio.tro.achikaps_bug.menu.elements.progress_sync;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;
import yio.tro.achikaps_bug.stuff.SelectionEngineYio;

public class PseButton {

    ProgressSyncElement progressSyncElement;
    public CircleYio position;
    /**
     * Offset of the circle centre from the element's view rectangle corner, set once by addButton.
     */
    public PointYio delta;
    public RenderableTextYio title;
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
        applyDelta();
        moveTitle();
        touchPosition.setBy(position);
        moveSelection();
    }


    private void moveSelection() {
        // Highlight fading pauses while the parent element is being touched, so the pressed key
        // stays lit until release.
        if (progressSyncElement.touched) return;

        selectionEngineYio.move();
    }


    public boolean isTouchedBy(PointYio currentTouch) {
        return touchPosition.isPointInside(currentTouch);
    }


    private void moveTitle() {
        // Label is centred on the circle; the y offset adds half the height, so position.y is the
        // text's top edge.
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
