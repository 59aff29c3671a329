package yio.tro.achikaps.stuff.containers.posmap;

import java.util.ArrayList;

/**
 * Calls performAction for every sector in the square of loopRadius sectors around a sector index
 * (the center sector included). When the filter is enabled, only sectors accepted by filter are visited.
 */
public abstract class PosMapLooper<ParentType> {

    protected ParentType parent;
    int loopRadius;
    boolean filterEnabled;


    public PosMapLooper(ParentType parent, int loopRadius) {
        this.parent = parent;
        this.loopRadius = loopRadius;
        filterEnabled = false;
    }


    public void forNearbySectors(PosMapYio posMapYio, PmSectorIndex index) {
        // Clipped to the map, so fewer sectors are visited near a border. Radius 1 at column 0
        // visits columns 0 and 1 only.
        int iStart = Math.max(0, index.x - loopRadius);
        int iEnd = Math.min(posMapYio.width - 1, index.x + loopRadius);
        int jStart = Math.max(0, index.y - loopRadius);
        int jEnd = Math.min(posMapYio.height - 1, index.y + loopRadius);
        // Visits at most (2 * loopRadius + 1) squared sectors, column by column; radius 2 gives
        // 25.
        for (int i = iStart; i <= iEnd; i++) {
            for (int j = jStart; j <= jEnd; j++) {
                // filter is called only when enabled, so overriding it without
                // setFilterEnabled(true) has no effect.
                if (filterEnabled && !filter(i, j)) continue;
                // The action receives the live sector list, not a copy.
                performAction(posMapYio.getSector(i, j));
            }
        }
    }


    /**
     * Used only when the filter is enabled; receives the column and row of the sector in the map.
     */
    public boolean filter(int i, int j) {
        return true;
    }


    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }


    public abstract void performAction(ArrayList<PosMapObjectYio> sector);
}
