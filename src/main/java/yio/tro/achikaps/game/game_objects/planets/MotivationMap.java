/*
 * A spatial grid that records which motivators reach each sector, for motivated planets and links
 * to look up. When a motivator is added, the loopAdd looper inserts it into every sector within
 * reach, filtered by distance and with no duplicates; when one is removed, loopRemove strips it
 * from the whole square of sectors around it. setCurrentMotivator has to run before either looper,
 * because both read currentMotivator and the shared sectorIndex it fills. A planet is given the
 * sector list at its position, and a link the list at its midpoint.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;

public class MotivationMap {

    PosMapYio posMap;
    PlanetsManager planetsManager;
    double sectorSize;
    Motivator currentMotivator;
    PmSectorIndex sectorIndex;
    PosMapLooper<MotivationMap> loopAdd;
    PosMapLooper<MotivationMap> loopRemove;


    public MotivationMap(PlanetsManager planetsManager, RectangleYio bounds, double sectorSize) {
        this.planetsManager = planetsManager;
        this.sectorSize = sectorSize;
        posMap = new PosMapYio(bounds, sectorSize);
        currentMotivator = null;
        sectorIndex = new PmSectorIndex();
        createLoopers();
    }


    private void createLoopers() {
        double x = Motivator.REACH_RADIUS;
        double y = sectorSize;
        // Sectors needed to cover the motivator's reach; a reach of 2.3 sector sizes gives side 3.
        int side = (int)(x / y) + 1;
        PointYio sectorCenter = new PointYio();

        loopAdd = new PosMapLooper<MotivationMap>(this, side) {
            @Override
            public boolean filter(int iIndex, int jIndex) {
                // This point is the map origin plus index times sector size for each axis.
                sectorCenter.x = posMap.mapPos.x + iIndex * posMap.sectorSize;
                sectorCenter.y = posMap.mapPos.y + jIndex * posMap.sectorSize;

                // The extra sector size widens the test, so a sector is not skipped just because
                // its reference point lies slightly beyond the reach.
                return currentMotivator.position.distanceTo(sectorCenter) <= Motivator.REACH_RADIUS + posMap.sectorSize;
            }


            @Override
            public void performAction(ArrayList<PosMapObjectYio> nearbyObjects) {
                // Skips sectors that already hold this motivator, so adding it twice leaves only
                // one entry.
                if (nearbyObjects.contains(currentMotivator)) return;
                Yio.addToEndByIterator(nearbyObjects, currentMotivator);
            }
        };
        loopAdd.setFilterEnabled(true);

        // Removal has no filter, so it clears the motivator from every sector in the square,
        // including any that the add filter skipped.
        loopRemove = new PosMapLooper<MotivationMap>(this, side) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> nearbyObjects) {
                Yio.removeByIterator(nearbyObjects, currentMotivator);
            }
        };
    }


    public void updateNearbyMotivators(MotivatedPlanet planet) {
        ArrayList<PosMapObjectYio> nearbySectorObjects = posMap.getSectorByPos(planet.position);
        planet.nearbyMotivators = nearbySectorObjects;
    }


    public void updateNearbyMotivators(Link link) {
        // A link takes its motivators from the sector at the midpoint between its two planets.
        float x = (link.getPlanetOne().position.x + link.getPlanetTwo().position.x) / 2f;
        float y = (link.getPlanetOne().position.y + link.getPlanetTwo().position.y) / 2f;
        ArrayList<PosMapObjectYio> nearbySectorObjects = posMap.getSectorByPos(x, y);
        link.nearbyMotivators = nearbySectorObjects;
    }


    public void onMotivatorAdded(Motivator motivator) {
        setCurrentMotivator(motivator);

        loopAdd.forNearbySectors(posMap, sectorIndex);
    }


    public void onMotivatorRemoved(Motivator motivator) {
        setCurrentMotivator(motivator);

        loopRemove.forNearbySectors(posMap, sectorIndex);
    }


    public void setCurrentMotivator(Motivator currentMotivator) {
        this.currentMotivator = currentMotivator;
        posMap.transformCoorToIndex(currentMotivator.position, sectorIndex);
    }


    public PosMapYio getPosMap() {
        return posMap;
    }

}
