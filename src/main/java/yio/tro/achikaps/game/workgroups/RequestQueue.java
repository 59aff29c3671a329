/*
 * Holds, as a single shared instance, the minerals that have an applicant but no carrier yet,
 * ordered by applicant priority with the highest first. Applicant events add, remove or re-place
 * entries. Before queueing, addMineral offers the mineral to a free cargo drone and then to a
 * nearby carry unit found by CarryUnitFinder, and queues it only when neither exists.
 * defaultValues must be called with the game controller before any mineral event, because the
 * immediate-dispatch step reads it. CarryMineralFinder scans the list from the front.
 */
package yio.tro.achikaps.game.workgroups;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.cargo_drones.CargoDrone;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.tasks.UseTaskManager;

public class RequestQueue {

    private static RequestQueue instance;
    public ArrayList<Mineral> minerals = new ArrayList<Mineral>();
    private ListIterator<Mineral> iterator;
    private GameController gameController;


    public static RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }


    /**
     * Queued entries can go stale, so readers filter with this: owned minerals, minerals not
     * resting on a planet, minerals already at their applicant, and minerals whose applicant is
     * full are all invalid.
     */
    public static boolean isValid(Mineral mineral) {
        if (mineral.isOwned()) return false;
        if (!(mineral.getBase() instanceof Planet)) return false;
        if (mineral.getBase() == mineral.getApplicant()) return false;
        if (!mineral.getApplicant().canFitMoreMinerals()) return false;
        return true;
    }


    /**
     * Resets the shared instance for a new game and binds it to that game's controller.
     */
    public void defaultValues(GameController gameController) {
        this.gameController = gameController;
        minerals.clear();
    }


    public void onApplicantSet(Mineral mineral) {
        addMineral(mineral);
    }


    public void onApplicantLost(Mineral mineral) {
        removeMineral(mineral);
    }


    public void onApplicantChanged(Mineral mineral) {
        removeMineral(mineral);
        // Remove then re-add so the entry moves to its new priority slot; the re-add may also
        // dispatch the mineral immediately.
        addMineral(mineral);
    }


    private void addMineral(Mineral mineral) {
        if (tryToGiveTaskImmediately(mineral)) return;

        // list is kept sorted by priority, highest first
        iterator = minerals.listIterator();
        Mineral iteratorMineral;
        // Walks to the first entry with lower priority, steps back and inserts before it, so equal
        // priorities stay in arrival order. Example: priorities [5, 3, 3, 1] with a new 3 insert
        // before the 1. If no lower entry exists, the iterator is at the end and the mineral is
        // appended.
        while (iterator.hasNext()) {
            iteratorMineral = iterator.next();
            if (mineral.getApplicantPriority() > iteratorMineral.getApplicantPriority()) {
                if (mineral.getApplicantPriority() > iteratorMineral.getApplicantPriority()) {
                    iterator.previous();
                }
                break;
            }
        }
        iterator.add(mineral);
    }


    private boolean tryToGiveTaskImmediately(Mineral mineral) {
        // In the editor nothing is assigned directly and every mineral is queued.
        if (gameController.gameMode == GameMode.EDITOR) return false;

        // try to find drone
        CargoDrone freeDrone = gameController.cargoDronesManager.getFreeDrone(mineral.position);
        if (freeDrone != null) {
            giveTaskToDrone(mineral, freeDrone);
            return true;
        }

        // try to find unit
        Unit unit = gameController.unitsManager.carryUnitFinder.getSuitableCarryUnit(mineral);
        if (unit == null) return false;
        unit.setTask(UseTaskManager.getInstance().getTaskCarryMineral(mineral));

        return true;
    }


    private void giveTaskToDrone(Mineral mineral, CargoDrone drone) {
        drone.setTask(mineral, mineral.getApplicant());
    }


    private void doShowRequestQueue() {
        System.out.println("");
        System.out.println("Request queue:");
        for (Mineral mineral : minerals) {
            System.out.println(mineral.getApplicantPriority() + ". " + mineral);
        }
    }


    private void removeMineral(Mineral mineral) {
        Yio.removeByIterator(minerals, mineral);
    }
}
