/*
 * Keeps a grid of sectors in which each sector lists the power stations whose reach may cover it,
 * so an electric planet finds its nearby stations by reading a single sector. Adding or removing a
 * station first stores the station and its sector index in shared fields. It then runs a looper
 * over the surrounding sectors that inserts or deletes that station. Both loopers read
 * currentStation, so updateCurrentStation has to run before each loop, as the two public handlers
 * do.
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

public class ElectricityMap {

    PlanetsManager planetsManager;
    PosMapYio posMap;
    double sectorSize;
    PowerStation currentStation;
    PosMapLooper<ElectricityMap> loopAdd;
    PosMapLooper<ElectricityMap> loopRemove;
    PmSectorIndex sectorIndex;


    public ElectricityMap(PlanetsManager planetsManager, RectangleYio ground, double sectorSize) {
        this.planetsManager = planetsManager;
        this.sectorSize = sectorSize;
        posMap = new PosMapYio(ground, sectorSize);
        currentStation = null;
        sectorIndex = new PmSectorIndex();
        createLoopers();
    }


    private void createLoopers() {
        // Number of sectors to visit on each side of the station's sector; e.g. a reach of 0.25
        // with sector size 0.1 gives (int) 2.5 + 1 = 3.
        int sectorL = (int) (PowerStation.REACH_RADIUS / sectorSize) + 1;
        // One point object reused by every filter call instead of allocating per sector.
        final PointYio sectorCenter = new PointYio();
        loopAdd = new PosMapLooper<ElectricityMap>(this, sectorL) {
            @Override
            public boolean filter(int relI, int relJ) {
                // Turns the looper's sector offsets into a point using the map origin and sector
                // size.
                sectorCenter.x = posMap.mapPos.x + relI * posMap.sectorSize;
                sectorCenter.y = posMap.mapPos.y + relJ * posMap.sectorSize;
                // One extra sector size of tolerance lets sectors that are only partly inside the
                // reach still receive the station.
                return currentStation.position.distanceTo(sectorCenter) <= PowerStation.REACH_RADIUS + posMap.sectorSize;
            }


            @Override
            public void performAction(ArrayList<PosMapObjectYio> sectorList) {
                // Skipping stations already listed keeps a repeated add from creating duplicates
                // in a sector.
                if (sectorList.contains(currentStation)) return;
                Yio.addToEndByIterator(sectorList, currentStation);
            }
        };
        loopAdd.setFilterEnabled(true);
        // Removal has no distance filter, so it visits the whole square range, which includes
        // every sector the add pass could have filled.
        loopRemove = new PosMapLooper<ElectricityMap>(this, sectorL) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> sectorList) {
                Yio.removeByIterator(sectorList, currentStation);
            }
        };
    }


    public void updateNearbyPowerStations(ElectricPlanet electricPlanet) {
        // Only the sector holding the planet is consulted; this depends on the margin used when
        // stations were added.
        electricPlanet.nearbyPowerStations = posMap.getSectorByPos(electricPlanet.position.x, electricPlanet.position.y);
    }


    public void onPowerStationAdded(PowerStation station) {
        updateCurrentStation(station);
        loopAdd.forNearbySectors(posMap, sectorIndex);
    }


    public void onPowerStationRemoved(PowerStation station) {
        updateCurrentStation(station);
        loopRemove.forNearbySectors(posMap, sectorIndex);
    }


    private void updateCurrentStation(PowerStation station) {
        currentStation = station;
        posMap.transformCoorToIndex(station.position, sectorIndex);
    }


    public PosMapYio getPosMap() {
        return posMap;
    }
}
