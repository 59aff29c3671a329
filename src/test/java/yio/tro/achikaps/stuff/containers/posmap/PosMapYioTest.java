/*
 * Tests PosMapYio, which sorts objects into square sectors of a rectangle and clamps points
 * outside it to the border. The tests also use PosMapLooper, which visits the sectors within a
 * radius of an index and can skip columns through filter. Dot supplies its own position through
 * updatePosMapPosition. The last tests check that updateObjectPos moves an object to the sector of
 * its new position and leaves out removed ones.
 */
package yio.tro.achikaps.stuff.containers.posmap;

import org.junit.Test;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class PosMapYioTest {

    /**
     * Minimal map object whose position can be changed before updateObjectPos.
     */
    static class Dot extends PosMapObjectYio {

        PointYio position = new PointYio();


        Dot(double x, double y) {
            position.set(x, y);
        }


        @Override
        protected void updatePosMapPosition() {
            // The map reads an object's sector from posMapPosition, so it is copied from position
            // here.
            posMapPosition.setBy(position);
        }
    }


    // 10 x 5 sectors of size 10, starting at (100, 200)
    private PosMapYio makeMap() {
        return new PosMapYio(new RectangleYio(100, 200, 100, 50), 10);
    }


    @Test
    public void pointIsIndexedBySectorFromMapCorner() {
        PosMapYio map = makeMap();
        PmSectorIndex index = new PmSectorIndex();

        // (135 - 100) / 10 = 3.5 gives column 3 and (219 - 200) / 10 = 1.9 gives row 1.
        map.transformCoorToIndex(new PointYio(135, 219), index);

        assertEquals(3, index.x);
        assertEquals(1, index.y);
    }


    @Test
    public void pointOutsideMapGoesToBorderSector() {
        PosMapYio map = makeMap();
        PmSectorIndex index = new PmSectorIndex();

        // x 50 lies left of the map and y 1000 far above it, so both clamp: column 0 and the top
        // row, height - 1.
        map.transformCoorToIndex(new PointYio(50, 1000), index);

        assertEquals(0, index.x);
        assertEquals(map.height - 1, index.y);
    }


    @Test
    public void looperFindsObjectInNextSectorButNotFarAway() {
        PosMapYio map = makeMap();
        // Near falls in sector (4, 1), one column from the searched (3, 1); far falls in (8, 1).
        Dot near = new Dot(145, 215);
        Dot far = new Dot(185, 215);
        map.addObject(near);
        map.addObject(far);
        final ArrayList<PosMapObjectYio> found = new ArrayList<>();
        // Radius 1 around column 3 covers columns 2 to 4, which reaches near but not far.
        PosMapLooper<Object> looper = new PosMapLooper<Object>(null, 1) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> sector) {
                found.addAll(sector);
            }
        };
        PmSectorIndex index = new PmSectorIndex();
        map.transformCoorToIndex(new PointYio(135, 215), index);

        looper.forNearbySectors(map, index);

        assertTrue(found.contains(near));
        assertFalse(found.contains(far));
    }


    @Test
    public void looperSkipsSectorsRejectedByFilter() {
        PosMapYio map = makeMap();
        Dot dot = new Dot(145, 215);
        map.addObject(dot);
        final ArrayList<PosMapObjectYio> found = new ArrayList<>();
        PosMapLooper<Object> looper = new PosMapLooper<Object>(null, 1) {
            @Override
            public boolean filter(int i, int j) {
                // Column 4 holds the only object, so rejecting it leaves nothing found.
                return i != 4;
            }


            @Override
            public void performAction(ArrayList<PosMapObjectYio> sector) {
                found.addAll(sector);
            }
        };
        // Without this the filter would not apply and the dot would be found.
        looper.setFilterEnabled(true);
        PmSectorIndex index = new PmSectorIndex();
        index.set(3, 1);

        looper.forNearbySectors(map, index);

        assertTrue(found.isEmpty());
    }


    @Test
    public void updatedObjectMovesToSectorOfNewPosition() {
        PosMapYio map = makeMap();
        // (105, 205) lies in sector (0, 0); the new position (175, 235) lies in (7, 3).
        Dot dot = new Dot(105, 205);
        map.addObject(dot);

        dot.position.set(175, 235);
        map.updateObjectPos(dot);

        assertFalse(map.getSector(0, 0).contains(dot));
        assertTrue(map.getSector(7, 3).contains(dot));
        map.removeObject(dot);
        assertFalse(map.getSector(7, 3).contains(dot));
    }


    @Test
    public void updateDoesNotPutBackRemovedObject() {
        PosMapYio map = makeMap();
        Dot dot = new Dot(105, 205);
        map.addObject(dot);
        map.removeObject(dot);

        dot.position.set(175, 235);
        map.updateObjectPos(dot);

        // No sector holds any object, so updateObjectPos did not insert the removed dot again.
        assertEquals(0, map.getMaxNumberOfObjectsInOneSector());
    }
}
