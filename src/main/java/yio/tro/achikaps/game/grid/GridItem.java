/*
 * One square cell of the editor grid: pos holds its rectangle, and x, y hold its column and row as
 * set by GridManager.createGrid. getClosestCorner picks the cell corner in the same quadrant as a
 * point, measured from the cell centre.
 */
package yio.tro.achikaps.game.grid;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class GridItem {

    public RectangleYio pos;
    public int x, y;
    GridManager gridManager;
    PointYio tempPoint;


    public GridItem(GridManager gridManager) {
        this.gridManager = gridManager;
        pos = new RectangleYio();
        tempPoint = new PointYio();
    }


    /**
     * Returns the shared tempPoint, so the next call on this item overwrites the result. A point
     * exactly on a centre line falls into the larger-coordinate half.
     */
    public PointYio getClosestCorner(PointYio point) {
        if (point.x < pos.x + pos.width / 2) {
            if (point.y < pos.y + pos.height / 2) {
                tempPoint.set(pos.x, pos.y);
            } else {
                tempPoint.set(pos.x, pos.y + pos.height);
            }
        } else {
            if (point.y < pos.y + pos.height / 2) {
                tempPoint.set(pos.x + pos.width, pos.y);
            } else {
                tempPoint.set(pos.x + pos.width, pos.y + pos.height);
            }
        }
        return tempPoint;
    }

}
