/*
 * Represents one mineral slot in a recipe row, positioned at an offset from its row. It has a
 * circular touch area and a selection flash. mineralType is -1 until addMineralPoint assigns it.
 */
package yio.tro.achikaps.menu.elements.gameplay.edit_recipes_list;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class ErldMineralPoint {

    ErldItem erldItem;
    public PointYio position;
    PointYio delta;
    public int mineralType;
    public FactorYio selectFactor;


    public ErldMineralPoint(ErldItem erldItem) {
        this.erldItem = erldItem;
        position = new PointYio();
        delta = new PointYio();
        mineralType = -1;
        selectFactor = new FactorYio();
    }


    void move() {
        selectFactor.move();
    }


    public boolean isSelected() {
        return selectFactor.get() > 0;
    }


    public void select() {
        selectFactor.setValues(1, 0);
        selectFactor.destroy(1, 2);
    }


    public boolean isTouched(PointYio touchPoint) {
        // The touch area is a circle with a radius of 0.05 of the screen width around the point.
        return touchPoint.distanceTo(position) < 0.05f * GraphicsYio.width;
    }


    void updatePosition() {
        position.x = erldItem.position.x + delta.x;
        position.y = erldItem.position.y + delta.y;
    }


    @Override
    public String toString() {
        String out = "";
        out += "[Mp:";
        out += " " + Mineral.getNameKey(mineralType);
        out += "]";
        return out;
    }
}
