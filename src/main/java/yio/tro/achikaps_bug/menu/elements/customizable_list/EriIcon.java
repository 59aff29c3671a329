/*
 * Holds one pooled mineral icon inside an EditRecipeItem row. Its touch circle follows the row's
 * view position plus a fixed offset, and the view circle copies that center each move. reset
 * returns it to touchable with mineral type -1 before the pool hands it out again.
 */
package yio.tro.achikaps_bug.menu.elements.customizable_list;

import yio.tro.achikaps_bug.stuff.CircleYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.SelectionEngineYio;
import yio.tro.achikaps_bug.stuff.object_pool.ReusableYio;

public class EriIcon implements ReusableYio{

    EditRecipeItem editRecipeItem;
    public int mineralType;
    public CircleYio viewPosition;
    public CircleYio position;
    boolean touchable;
    PointYio delta; // relative to position of editRecipeItem
    public SelectionEngineYio selectionEngineYio;


    public EriIcon(EditRecipeItem editRecipeItem) {
        this.editRecipeItem = editRecipeItem;

        viewPosition = new CircleYio();
        position = new CircleYio();
        delta = new PointYio();

        selectionEngineYio = new SelectionEngineYio();
    }


    @Override
    public void reset() {
        viewPosition.reset();
        position.reset();
        delta.reset();
        touchable = true;
        mineralType = -1;
    }


    void move() {
        updatePosition();
        updateViewPosition();
        moveSelection();
    }


    /**
     * Tests a square of half-side radius around the center, not the circle, so corners just
     * outside the circle still count as touches.
     */
    public boolean isTouchedBy(PointYio touchPoint) {
        if (Math.abs(touchPoint.x - position.center.x) > position.radius) return false;
        if (Math.abs(touchPoint.y - position.center.y) > position.radius) return false;
        return true;
    }


    /**
     * Must run before updateViewPosition in move, since the view center is copied from this.
     */
    private void updatePosition() {
        position.center.x = editRecipeItem.viewPosition.x + delta.x;
        position.center.y = editRecipeItem.viewPosition.y + delta.y;
    }


    private void moveSelection() {
        // The selection engine does not advance while the list is touched, so a highlight started
        // on touch-down stays until release.
        if (editRecipeItem.customizableListYio.touched) return;
        selectionEngineYio.move();
    }


    private void updateViewPosition() {
        viewPosition.center.setBy(position.center);
    }


    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }
}
