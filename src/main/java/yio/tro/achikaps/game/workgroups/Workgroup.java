/*
 * Defines the five unit jobs, each a single shared static instance whose index, 0 to 4, matches
 * the slots of the auto-balance distribution. Subclasses set their index in initIndex, which the
 * base constructor calls. getWorkgroupByIndex maps an index back to its instance. Base hooks do
 * nothing and base selection picks the first alive member, and subclasses override what they need.
 */
package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public abstract class Workgroup {


    public static final int INDEX_IDLE = 0;
    public static final int INDEX_BUILD = 1;
    public static final int INDEX_CARRY = 2;
    public static final int INDEX_CULTIVATE = 3;
    public static final int INDEX_DEFENSE = 4;
    public static final WorkgroupIdle workgroupIdle = new WorkgroupIdle();
    public static final WorkgroupBuild workgroupBuild = new WorkgroupBuild();
    public static final WorkgroupCarry workgroupCarry = new WorkgroupCarry();
    public static final WorkgroupCultivate workgroupCultivate = new WorkgroupCultivate();
    public static final WorkgroupDefend workgroupDefend = new WorkgroupDefend();
    protected int index; // from 0, continuous


    public Workgroup() {
        // Runs the subclass override from the superclass constructor, before the subclass's own
        // field initializers, so overrides should only assign index.
        initIndex();
    }


    /**
     * Any index without a case, such as -1 or 7, falls back to the idle workgroup.
     */
    public static Workgroup getWorkgroupByIndex(int workgroupIndex) {
        switch (workgroupIndex) {
            case INDEX_BUILD:
                return Workgroup.workgroupBuild;
            case INDEX_CARRY:
                return Workgroup.workgroupCarry;
            case INDEX_CULTIVATE:
                return Workgroup.workgroupCultivate;
            case INDEX_DEFENSE:
                return Workgroup.workgroupDefend;
        }

        // Default case
        return Workgroup.workgroupIdle;
    }


    protected abstract void initIndex();


    public Unit findMostSuitableUnit(ArrayList<Unit> units, Workgroup workgroup) {
        // returns first alive unit in this workgroup
        // if there are no units in this workgroup, return null

        for (Unit unit : units) {
            if (!unit.isAlive()) continue;
            if (unit.getWorkgroup() != workgroup) continue;
            return unit;
        }
        return null;
    }


    /**
     * Unlike findMostSuitableUnit, this also counts dead units as members.
     */
    public boolean isWorkgroupEmpty(ArrayList<Unit> units, Workgroup workgroup) {
        for (Unit unit : units) {
            if (unit.getWorkgroup() == workgroup) return false;
        }
        return true;
    }


    public boolean planetSuits(Planet planet) {
        return false; // by default, no planets suit
    }


    public int getIndex() {
        return index;
    }


    public void unitAsksForTask(Unit unit) {

    }


    public void notifyAboutPlanetCompletion(Planet planet) {

    }


    public void onSet(Unit unit) {

    }
}
