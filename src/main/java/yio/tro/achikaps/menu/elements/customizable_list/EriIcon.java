/*
 * Icon placed at a fixed offset from its owning EditRecipeItem, with mineralType -1 meaning no
 * mineral is assigned yet. Each move call recomputes the icon's position from the item's current
 * view position plus delta, then copies that center into viewPosition. It then advances the
 * selection animation, but only while the list is not being touched. reset returns the icon to its
 * pooled default state so it can be reused.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.stuff.CircleYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.SelectionEngineYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class EriIcon implements ReusableYio {

    public int mineralType;
    EditRecipeItem editRecipeItem;
    public CircleYio position;
    public CircleYio viewPosition;
    PointYio delta;
    boolean touchable;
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


    /**
     * Order matters: viewPosition copies position, so position must be refreshed first or the view
     * lags one frame behind.
     */
    void move() {
        updatePosition();
        updateViewPosition();
        moveSelection();
    }


    /**
     * Square hit test, not circular: with center (100,100) and radius 10, point (108,92) counts as
     * touched, while (111,100) does not. Points exactly radius away still count.
     */
    public boolean isTouchedBy(PointYio touchPoint) {
        if (Math.abs(touchPoint.x - position.center.x) > position.radius) return false;
        return !(Math.abs(touchPoint.y - position.center.y) > position.radius);
    }


    private void updatePosition() {
        position.center.x = editRecipeItem.viewPosition.x + delta.x;
        position.center.y = editRecipeItem.viewPosition.y + delta.y;
    }


    private void moveSelection() {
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
