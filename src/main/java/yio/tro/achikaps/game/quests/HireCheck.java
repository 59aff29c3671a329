package yio.tro.achikaps.game.quests;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;

/**
 * One mineral of a build quest's recipe. It counts as hired once a mineral is found for it:
 * either a unit was hired to bring that mineral (unit is set) or the mineral already lies on the
 * parent planet reserved for the quest (unit is null).
 */
public class HireCheck {

    int mineralType;
    boolean hired;
    Unit unit;
    Mineral mineral;


    public HireCheck(int mineralType) {
        this.mineralType = mineralType;
        // A new check starts uncovered, with no unit and no mineral.
        reset();
    }


    /**
     * A null unit means the mineral already lies on the parent. countMineralsToCome counts only
     * checks that are not hired or that still have a unit.
     */
    void hire(Unit unit, Mineral mineral) {
        hired = true;
        this.unit = unit;
        this.mineral = mineral;
    }


    /**
     * The mineral is already where it is needed, so no unit works for this check.
     */
    void coverByStoredMineral(Mineral mineral) {
        hire(null, mineral);
    }


    void reset() {
        hired = false;
        unit = null;
        mineral = null;
    }


    @Override
    public String toString() {
        return "[HireCheck " + Mineral.getName(mineralType) + ": hired = " + hired + ", unit = " + unit + ", mineral = " + mineral + "]";
    }
}
