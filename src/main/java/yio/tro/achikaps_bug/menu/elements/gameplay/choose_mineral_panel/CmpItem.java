/*
 * One mineral icon inside ChooseMineralPanel. The panel writes its delta during layout, and each
 * move sets the screen position to the panel's viewPosition plus that delta. The mineral type is
 * -1 until it is set. select makes selectionFactor jump to 1 and then fade, so isSelected stays
 * true only until the fade reaches zero.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.choose_mineral_panel;

import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.factor_yio.FactorYio;

public class CmpItem {

    ChooseMineralPanel panel;
    public PointYio position;
    PointYio delta;
    public FactorYio selectionFactor;
    public int mineralType;


    public CmpItem(ChooseMineralPanel panel) {
        this.panel = panel;
        position = new PointYio();
        delta = new PointYio();
        selectionFactor = new FactorYio();
        mineralType = -1;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    void move() {
        position.x = panel.viewPosition.x + delta.x;
        position.y = panel.viewPosition.y + delta.y;

        selectionFactor.move();
    }


    public boolean isTouched(PointYio touchPoint) {
        // The hit test is a circle with a radius of 5% of screen width; on a 1080-wide screen, a
        // touch must land within 54 px of the item's position.
        return touchPoint.distanceTo(position) < 0.05f * GraphicsYio.width;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    void select() {
        // The factor starts at its peak with no speed, and destroy then lets it decay, giving a
        // brief highlight.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }
}
