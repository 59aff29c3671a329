/*
 * Plain holder for one row of the minerals sheet: the icon rectangle, the text anchor, the label
 * and the mineral type.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.sheet_minerals;

import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SheetLine {

    public RectangleYio mineralPosition;
    public PointYio textPosition;
    public String text;
    public int mineralType;


    public SheetLine() {
        this.mineralPosition = new RectangleYio();
        this.textPosition = new PointYio();
    }
}
