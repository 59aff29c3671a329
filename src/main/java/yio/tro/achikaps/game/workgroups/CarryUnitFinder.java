package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapLooper;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;

/**
 * Entries in posMapUnits are cast to Unit, so only units may be added to it.
 */
public class CarryUnitFinder { // uses pos map

    /**
     * Lookups stay disabled until the unit count exceeds this value, so the 26th unit enables
     * them.
     */
    public static final int NUMBER_OF_UNITS_TO_ENABLE = 25;
    public PosMapYio posMapUnits;
    PosMapLooper<CarryUnitFinder> looper;
    private Unit suitableUnit;
    GameController gameController;
    RepeatYio<CarryUnitFinder> repeatUpdatePosMap;
    PmSectorIndex pmSectorIndex;
    /**
     * While disabled no unit is placed in the map, and getSuitableCarryUnit returns null.
     */
    boolean enabled; // must not catch any objects until this moment


    public CarryUnitFinder(GameController gameController) {
        this.gameController = gameController;
        enabled = false;
        RectangleYio tmpRectangle = new RectangleYio(
                0,
                0,
                gameController.boundWidth,
                gameController.boundHeight
        );
        posMapUnits = new PosMapYio(tmpRectangle, 0.4 * gameController.w);
        pmSectorIndex = new PmSectorIndex();

        initRepeats();
        initLooper();
    }


    private void initLooper() {
        looper = new PosMapLooper<CarryUnitFinder>(this, 1) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> sector) {
                // Called once per nearby sector; after a match, the remaining sectors are skipped.
                if (suitableUnit != null) return;
                suitableUnit = findSuitableUnitInSector(sector);
            }
        };
    }


    private void initRepeats() {
        repeatUpdatePosMap = new RepeatYio<CarryUnitFinder>(this, 300) {
            @Override
            public void performAction() {
                parent.updatePosMap();
            }
        };
    }


    /**
     * Tries the mineral's own sector first and then the sectors around it. The first alive,
     * non-busy carry unit found wins, which is not necessarily the closest one.
     */
    public Unit getSuitableCarryUnit(Mineral mineral) {
        if (!enabled) return null;

        // A full applicant means no unit is dispatched.
        if (!mineral.getApplicant().canFitMoreMinerals()) return null;

        // Must be cleared before the search so that a unit found on an earlier call does not block
        // the looper.
        suitableUnit = null;
        suitableUnit = findSuitableUnitInSector(posMapUnits.getSectorByPos(mineral.position.x, mineral.position.y));
        if (suitableUnit != null) return suitableUnit;

        posMapUnits.transformCoorToIndex(mineral.position, pmSectorIndex);
        looper.forNearbySectors(posMapUnits, pmSectorIndex);
        return suitableUnit;
    }


    private Unit findSuitableUnitInSector(ArrayList<PosMapObjectYio> sector) {
        for (PosMapObjectYio posMapObjectYio : sector) {
            Unit unit = (Unit) posMapObjectYio;
            if (isUnitValid(unit)) return unit;
        }
        return null;
    }


    private boolean isUnitValid(Unit unit) {
        if (!unit.isAlive()) return false;
        if (unit.isBusy()) return false;
        if (unit.getWorkgroup() != Workgroup.workgroupCarry) return false;
        return true;
    }


    /**
     * Grid positions are only refreshed by this repeat, so between refreshes units are looked up
     * by their last recorded sector.
     */
    private void updatePosMap() {
        for (Unit unit : gameController.unitsManager.units) {
            posMapUnits.updateObjectPos(unit);
        }
    }


    public void onUnitDeath(Unit unit) {
        posMapUnits.removeObject(unit);
    }


    public void move() {
        if (!enabled) {
            checkToEnable();
            return;
        }

        repeatUpdatePosMap.move();
    }


    private void checkToEnable() {
        if (gameController.unitsManager.units.size() > NUMBER_OF_UNITS_TO_ENABLE) {
            enabled = true;
            onEnabled();
        }
    }


    /**
     * Adds every current unit once when lookups become enabled.
     */
    private void onEnabled() {
        for (Unit unit : gameController.unitsManager.units) {
            posMapUnits.addObject(unit);
        }
    }
}
