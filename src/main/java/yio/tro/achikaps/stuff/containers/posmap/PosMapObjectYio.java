package yio.tro.achikaps.stuff.containers.posmap;

import yio.tro.achikaps.stuff.PointYio;

/**
 * Object that can be kept in a {@link PosMapYio}. Subclasses copy their position into posMapPosition
 * in updatePosMapPosition; the map remembers the sector the object was last put into.
 */
public abstract class PosMapObjectYio {

    protected PointYio posMapPosition;
    /**
     * Written only by PosMapYio. Removal looks in this sector, so it must match the list that
     * holds the object.
     */
    PmSectorIndex lastIndex;


    public PosMapObjectYio() {
        posMapPosition = new PointYio();
        lastIndex = new PmSectorIndex();
    }


    /**
     * The map calls this before every placement, so posMapPosition need not stay current between
     * calls.
     */
    protected abstract void updatePosMapPosition();
}
