package yio.tro.achikaps.stuff.containers.posmap;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

import java.util.ArrayList;

/**
 * Divides a rectangular field into square sectors of sectorSize, each holding the objects whose position lies in it.
 * Positions outside the field belong to the nearest border sector.
 */
public class PosMapYio {

    public PointYio mapPos;
    public float sectorSize;
    public int width;
    public int height;
    ArrayList<PosMapObjectYio>[][] sectors;
    PmSectorIndex tempIndex;


    @SuppressWarnings("unchecked")
    public PosMapYio(RectangleYio bounds, double sectorSize) {
        this.sectorSize = (float) sectorSize;
        mapPos = new PointYio();
        mapPos.set(bounds.x, bounds.y);
        // Rounded up, so a partial last column still gets a sector, and never below 1 even for a
        // zero-size field. Width 250 with sector size 100 gives 3 columns.
        width = Math.max(1, (int) Math.ceil(bounds.width / sectorSize));
        height = Math.max(1, (int) Math.ceil(bounds.height / sectorSize));
        tempIndex = new PmSectorIndex();

        // Java cannot create generic arrays, hence the raw array and the suppressed warning.
        sectors = new ArrayList[width][height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                sectors[i][j] = new ArrayList<>();
            }
        }
    }


    public void transformCoorToIndex(PointYio point, PmSectorIndex index) {
        index.set(getColumn(point.x), getRow(point.y));
    }


    private int getColumn(double x) {
        // With mapPos.x 0 and sector size 100, x 250 gives column 2. x -30 clamps to column 0, and
        // x 1000 clamps to the last column.
        int i = (int) Math.floor((x - mapPos.x) / sectorSize);
        return Math.max(0, Math.min(width - 1, i));
    }


    private int getRow(double y) {
        int j = (int) Math.floor((y - mapPos.y) / sectorSize);
        return Math.max(0, Math.min(height - 1, j));
    }


    /**
     * Returns the sector list itself, not a copy.
     */
    public ArrayList<PosMapObjectYio> getSector(int i, int j) {
        return sectors[i][j];
    }


    public ArrayList<PosMapObjectYio> getSectorByPos(double x, double y) {
        return sectors[getColumn(x)][getRow(y)];
    }


    public ArrayList<PosMapObjectYio> getSectorByPos(PointYio point) {
        return getSectorByPos(point.x, point.y);
    }


    public void addObject(PosMapObjectYio object) {
        object.updatePosMapPosition();
        // The index is stored in the object, so removeObject and updateObjectPos find the sector
        // without recomputing it.
        transformCoorToIndex(object.posMapPosition, object.lastIndex);
        // No duplicate check: adding the same object twice puts it in the list twice.
        getSector(object.lastIndex.x, object.lastIndex.y).add(object);
    }


    /**
     * Removes the object from the sector it was last put into, so its position should be updated before.
     */
    public void removeObject(PosMapObjectYio object) {
        // Looks only in lastIndex and removes the first occurrence. Nothing happens if the object
        // is not in that sector.
        getSector(object.lastIndex.x, object.lastIndex.y).remove(object);
    }


    /**
     * Moves an object that is in the map into the sector of its current position. Objects not in the map stay out.
     */
    public void updateObjectPos(PosMapObjectYio object) {
        object.updatePosMapPosition();
        // The shared tempIndex avoids allocating an index on every call.
        transformCoorToIndex(object.posMapPosition, tempIndex);
        // Most updates stay in the same sector, and this return skips the list work for them.
        if (tempIndex.sameAs(object.lastIndex)) return;

        // The result of remove tells whether the object was in the map. lastIndex changes only if
        // it was.
        boolean wasInMap = getSector(object.lastIndex.x, object.lastIndex.y).remove(object);
        if (!wasInMap) return;

        object.lastIndex.setBy(tempIndex);
        getSector(object.lastIndex.x, object.lastIndex.y).add(object);
    }


    /**
     * Scans every sector, so the cost grows with width times height.
     */
    public int getMaxNumberOfObjectsInOneSector() {
        int max = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                max = Math.max(max, sectors[i][j].size());
            }
        }
        return max;
    }
}
