package yio.tro.achikaps.stuff.containers.posmap;

/**
 * Column (x) and row (y) of a sector in a {@link PosMapYio}.
 */
public class PmSectorIndex {

    /**
     * When filled by PosMapYio.transformCoorToIndex, x lies in 0..width-1 and y in 0..height-1.
     */
    public int x;
    public int y;


    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }


    public void setBy(PmSectorIndex other) {
        set(other.x, other.y);
    }


    public boolean sameAs(PmSectorIndex other) {
        // Compares values, not identity. PosMapYio uses it to skip objects that stayed in their
        // sector.
        return x == other.x && y == other.y;
    }


    @Override
    public String toString() {
        return "[PmSectorIndex: " + x + ", " + y + "]";
    }
}
