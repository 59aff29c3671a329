/*
 * Keeps a sector grid over the map in which each sector lists the eateries whose reach may cover
 * it. onEateryAdded and onEateryRemoved set currentEatery and its sector index, then run a looper
 * over the sectors within checkRadius; cottages take their sector's list as nearbyEateries. Both
 * loopers read the shared currentEatery and sectorIndex, so each update has to finish before the
 * next begins.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;

public class SnackSupplyMap {

    PlanetsManager planetsManager;

    PosMapYio posMap;
    PosMapLooper<SnackSupplyMap> loopAdd;
    PosMapLooper<SnackSupplyMap> loopRemove;
    PmSectorIndex sectorIndex;
    Eatery currentEatery;
    double sectorSize;


    public SnackSupplyMap(PlanetsManager planetsManager, RectangleYio gameMapRectangle, double sectorSize) {
        this.planetsManager = planetsManager;
        this.sectorSize = sectorSize;
        posMap = new PosMapYio(gameMapRectangle, sectorSize);
        currentEatery = null;
        sectorIndex = new PmSectorIndex();
        createLoopers();
    }


    private void createLoopers() {
        // The check radius is the reach in sectors, rounded down, plus one. A ratio of 2.5 gives 2
        // + 1 = 3 sectors around the eatery's sector.
        int checkRadius = (int) (Eatery.REACH_RADIUS / sectorSize) + 1;
        PointYio tempPoint = new PointYio();
        loopAdd = new PosMapLooper<SnackSupplyMap>(this, checkRadius) {
            @Override
            public boolean filter(int nI, int nJ) {
                // The test uses the sector's corner point and allows one extra sectorSize of
                // distance, so sectors the reach only partly covers are still counted.
                tempPoint.x = posMap.mapPos.x + nI * posMap.sectorSize;
                tempPoint.y = posMap.mapPos.y + nJ * posMap.sectorSize;
                return currentEatery.position.distanceTo(tempPoint) <= Eatery.REACH_RADIUS + posMap.sectorSize;
            }

            @Override
            public void performAction(ArrayList<PosMapObjectYio> list) {
                // Skips lists that already hold the eatery, so adding the same eatery twice leaves
                // no duplicates.
                if (list.contains(currentEatery)) return;
                Yio.addToEndByIterator(list, currentEatery);
            }
        };
        loopAdd.setFilterEnabled(true);
        // No filter is set here, so removal scans the whole square of sectors, which also reaches
        // every sector the filtered add could have touched.
        loopRemove = new PosMapLooper<SnackSupplyMap>(this, checkRadius) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> list) {
                Yio.removeByIterator(list, currentEatery);
            }
        };
    }


    public void updateNearbyEateries(Cottage cottage) {
        // The cottage gets the list of the sector containing its position.
        cottage.nearbyEateries = posMap.getSectorByPos(cottage.position);
    }


    public void onEateryAdded(Eatery eatery) {
        setCurrentEatery(eatery);
        loopAdd.forNearbySectors(posMap, sectorIndex);
    }


    public void onEateryRemoved(Eatery eatery) {
        setCurrentEatery(eatery);
        loopRemove.forNearbySectors(posMap, sectorIndex);
    }


    /**
     * This has to run before either looper, because both read currentEatery and the sector index
     * computed here.
     */
    public void setCurrentEatery(Eatery currentEatery) {
        this.currentEatery = currentEatery;
        posMap.transformCoorToIndex(currentEatery.position, sectorIndex);
    }


    public PosMapYio getPosMap() {
        return posMap;
    }
}
