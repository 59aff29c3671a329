/*
 * Tracks the cargo drones that belong to cargo stations. It keeps every drone in drones and the
 * idle ones in freeDrones; the busy, free and death callbacks keep the two lists in step. Each
 * speed-dependent tick moves every drone and advances two RepeatYio timers. One (10) runs each
 * drone's task step, and the other (120) gives idle drones minerals from the carry workgroup's
 * request queue. saveTo writes one child node per drone.
 */
package yio.tro.achikaps_bug.game.cargo_drones;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.Mineral;
import yio.tro.achikaps_bug.game.game_objects.RestorableYio;
import yio.tro.achikaps_bug.game.game_objects.SavableYio;
import yio.tro.achikaps_bug.game.game_objects.planets.CargoStation;
import yio.tro.achikaps_bug.game.workgroups.CarryMineralFinder;
import yio.tro.achikaps_bug.game.workgroups.Workgroup;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.RepeatYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;

public class CargoDronesModel implements SavableYio, RestorableYio {

    GameController gameController;
    public ArrayList<CargoDrone> drones;
    RepeatYio<CargoDronesModel> repeatMoveTasks;
    /**
     * Subset of drones: added in makeDrone and onDroneBecameFree, removed in onDroneBecameBusy and
     * onDroneDeath.
     */
    public ArrayList<CargoDrone> freeDrones;
    RepeatYio<CargoDronesModel> repeatAskForTask;


    public CargoDronesModel(GameController gameController) {
        this.gameController = gameController;
        drones = new ArrayList<>();
        freeDrones = new ArrayList<>();
        initRepeats();
    }


    private void initRepeats() {
        repeatMoveTasks = new RepeatYio<CargoDronesModel>(this, 10) {
            @Override
            public void performAction() {
                parent.moveDroneTasks();
            }
        };
        repeatAskForTask = new RepeatYio<CargoDronesModel>(this, 120) {
            @Override
            public void performAction() {
                parent.askForTask();
            }
        };
    }


    /**
     * Each idle drone queries the shared carry finder from its own position; the first null result
     * ends the whole pass, so later idle drones wait for the next run.
     */
    private void askForTask() {
        for (CargoDrone drone : drones) {
            if (drone.hasTask) continue;
            CarryMineralFinder carryMineralFinder = Workgroup.workgroupCarry.carryMineralFinder;
            Mineral mineral = carryMineralFinder.performRequestQueueSearch(drone.position);
            if (mineral == null) break;
            // The drone is sent to deliver the mineral to the mineral's applicant.
            drone.setTask(mineral, mineral.getApplicant());
        }
    }


    /**
     * A new drone starts idle, so it enters both lists.
     */
    public CargoDrone makeDrone(CargoStation parent) {
        CargoDrone cargoDrone = new CargoDrone(this);
        cargoDrone.setParent(parent);
        drones.add(cargoDrone);
        freeDrones.add(cargoDrone);
        return cargoDrone;
    }


    /**
     * Returns the free drone nearest to src, or null when none is free; because the test is a
     * strict <, ties keep the earlier drone, e.g. distances 5, 3, 3 pick the second.
     */
    public CargoDrone getFreeDrone(PointYio src) {
        CargoDrone bestDrone = null;

        if (freeDrones.size() == 0) return bestDrone;

        // The start value is never compared, because the first drone always takes over through the
        // null check.
        double minDistance = 0;

        for (CargoDrone freeDrone : freeDrones) {
            float d = freeDrone.position.distanceTo(src);

            if (bestDrone == null) {
                bestDrone = freeDrone;
                minDistance = d;
                continue;
            }

            if (d < minDistance) {
                bestDrone = freeDrone;
                minDistance = d;
            }
        }

        return bestDrone;
    }


    public void killDrones(CargoStation cargoStation) {
        CargoDrone cargoDrone;
        // Walks by index from the end, so the loop stays correct if killing a drone removes it
        // from drones.
        for (int i = drones.size() - 1; i >= 0; i--) {
            cargoDrone = drones.get(i);
            if (cargoDrone.parent != cargoStation) continue;
            cargoDrone.kill();
        }
    }


    public void onDroneDeath(CargoDrone cargoDrone) {
        // kill() first sets the drone free, so it leaves freeDrones here too.
        drones.remove(cargoDrone);
        freeDrones.remove(cargoDrone);
        // The explosion is centred on the drone's view position and is twice its view radius
        // across.
        gameController.explosionController.makeExplosion(cargoDrone.viewPosition.x, cargoDrone.viewPosition.y, 2 * cargoDrone.viewRadius, 0.5f, 10, 3);
    }


    public void moveIgnoringGameSpeed() {

    }


    public void moveSpeedDependent() {
        // Drones move before the timers advance, so task steps and task handout see positions from
        // this tick.
        for (CargoDrone drone : drones) {
            drone.move();
        }
        repeatMoveTasks.move();
        repeatAskForTask.move();
    }


    public void onDroneBecameBusy(CargoDrone drone) {
        freeDrones.remove(drone);
    }


    public void onDroneBecameFree(CargoDrone drone) {
        freeDrones.add(drone);
    }


    void moveDroneTasks() {
        // Reverse index loop, so a task step that removes a drone from the list does not skip the
        // next one.
        for (int i = drones.size() - 1; i >= 0; i--) {
            drones.get(i).moveTask();
        }
    }


    public void onEndCreation() {

    }


    @Override
    public void saveTo(NodeYio<String, String> yioNode) {
        // A fixed "nothing" entry is written before the drones node.
        yioNode.addChild("nothing", 0);

        NodeYio<String, String> childNodeDrones = yioNode.addChild("drones");

        for (CargoDrone drone : drones) {
            // Each drone saves into its own "w" child, in list order.
            drone.saveTo(childNodeDrones.addChild("w"));
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> yioNode) {

    }


    @Override
    public void updateReferences() {

    }

}
