/*
 * The manager owns every cargo drone and steps them all each tick in moveActually, then runs three
 * repeats whose periods are passed to RepeatYio: task progress every 10, task assignment for idle
 * drones every 120, and recomputing the drone cap every 600. drones lists every drone, and
 * freeDrones is kept in step by the drones' own callbacks onDroneBecameBusy, onDroneBecameFree and
 * onDroneDeath. The cap grows with the count from countNumberOfPalaces. The speed upgrade flag is
 * read by each drone when it computes its step length.
 */
package yio.tro.achikaps.game.cargo_drones;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.ExplosionManager;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.game_objects.planets.CargoStation;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class CargoDronesManager implements SavableYio, RestorableYio {

    GameController gameController;
    /**
     * freeDrones holds the drones without a task, a subset of drones maintained only through the
     * drone callbacks.
     */
    public ArrayList<CargoDrone> drones, freeDrones;
    private int maxDronesQuantity;
    /**
     * Read by CargoDrone.updateMaxStepDelta; drones made after the upgrade pick it up in their
     * constructor.
     */
    boolean droneSpeedUpgradeActivated;
    RepeatYio<CargoDronesManager> repeatAskForTask;
    RepeatYio<CargoDronesManager> repeatMoveTasks;
    RepeatYio<CargoDronesManager> repeatUpdateMaxQuantity;


    public CargoDronesManager(GameController gameController) {
        this.gameController = gameController;

        drones = new ArrayList<>();
        freeDrones = new ArrayList<>();
        droneSpeedUpgradeActivated = false;

        initRepeats();
    }


    private void initRepeats() {
        repeatMoveTasks = new RepeatYio<CargoDronesManager>(this, 10) {
            @Override
            public void performAction() {
                parent.moveDroneTasks();
            }
        };

        repeatAskForTask = new RepeatYio<CargoDronesManager>(this, 120) {
            @Override
            public void performAction() {
                parent.askForTask();
            }
        };

        repeatUpdateMaxQuantity = new RepeatYio<CargoDronesManager>(this, 600) {
            @Override
            public void performAction() {
                parent.updateMaxDronesQuantity();
            }
        };
    }


    private void askForTask() {
        // No tasks are handed out in editor mode.
        if (gameController.gameMode == GameMode.EDITOR) return;

        for (CargoDrone drone : drones) {
            if (drone.hasTask) continue;

            // The search starts from the drone's position, so each idle drone gets a mineral from
            // the request queue relative to where it is.
            Mineral mineral = Workgroup.workgroupCarry.carryMineralFinder.performRequestQueueSearch(drone.position);
            // The first empty result, or one without an applicant, ends the whole pass; the
            // remaining idle drones wait for the next run.
            if (mineral == null) break;
            if (!mineral.hasApplicant()) break;
            drone.setTask(mineral, mineral.getApplicant());
        }
    }


    public boolean canBuildMoreDrones() {
        return drones.size() < maxDronesQuantity;
    }


    public int getMaxDronesQuantity() {
        return maxDronesQuantity;
    }


    public void updateMaxDronesQuantity() {
        maxDronesQuantity = 10;
        int numberOfPalaces = countNumberOfPalaces();
        for (int i = 0; i < numberOfPalaces; i++) {
            // Each palace adds 5, 4, 3, 2, then 1 for every further one; 3 palaces give
            // 10+5+4+3=22, and 7 give 10+5+4+3+2+1+1+1=27.
            maxDronesQuantity += Math.max(1, 5 - i);
        }
    }


    private int countNumberOfPalaces() {
        PlanetsManager planetsManager = gameController.planetsManager;
        // A missing planets manager counts as zero palaces, leaving the cap at the base of 10.
        if (planetsManager == null) return 0;
        int c = 0;

        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(13)) continue;
            if (!planet.isAlive()) continue;
            c++;
        }

        return c;
    }


    public CargoDrone makeDrone(CargoStation parentStation) {
        CargoDrone cargoDrone = new CargoDrone(this);
        cargoDrone.setParent(parentStation);
        drones.add(cargoDrone);
        // New drones start without a task, so they begin in freeDrones.
        freeDrones.add(cargoDrone);
        return cargoDrone;
    }


    public CargoDrone getFreeDrone(PointYio pointYio) {
        if (freeDrones.size() == 0) return null;
        CargoDrone closestDrone = null;
        double closestDistance = 0;

        for (CargoDrone cargoDrone : freeDrones) {
            float distance = cargoDrone.position.distanceTo(pointYio);
            // The nearest free drone wins, and on a tie the earlier one is kept; the drone is not
            // marked busy here.
            if (closestDrone == null || distance < closestDistance) {
                closestDistance = distance;
                closestDrone = cargoDrone;
            }
        }

        return closestDrone;
    }


    public void killDrones(CargoStation parent) {
        // The loop runs backwards because kill() reaches onDroneDeath, which removes the drone
        // from drones during the loop.
        for (int i = drones.size() - 1; i >= 0; i--) {
            CargoDrone drone = drones.get(i);
            if (drone.parent != parent) continue;
            drone.kill();
        }
    }


    /**
     * The drone is removed from drones here; kill() first sets it free, so it is also removed
     * from freeDrones here.
     */
    public void onDroneDeath(CargoDrone cargoDrone) {
        drones.remove(cargoDrone);
        freeDrones.remove(cargoDrone);

        gameController.explosionManager.makeExplosion(
                cargoDrone.viewPosition.x,
                cargoDrone.viewPosition.y,
                cargoDrone.viewRadius * 2,
                0.5f,
                10,
                ExplosionManager.EXPLOSION_TYPE_BLOOD
        );
    }


    public void onDroneBecameBusy(CargoDrone cargoDrone) {
        freeDrones.remove(cargoDrone);
    }


    public void onDroneBecameFree(CargoDrone cargoDrone) {
        // This is a plain add; setHasTask only calls it on a real change from busy to free, which
        // prevents duplicates.
        freeDrones.add(cargoDrone);
    }


    public void moveActually() {
        for (CargoDrone drone : drones) {
            drone.move();
        }

        // Drones move before the repeats, so task checks see this tick's positions.
        repeatMoveTasks.move();
        repeatAskForTask.move();
        repeatUpdateMaxQuantity.move();
    }


    public void moveVisually() {

    }


    public int getNumberOfAliveDrones() {
        int result = 0;

        for (CargoDrone drone : drones) {
            if (!drone.isAlive()) continue;
            result++;
        }

        return result;
    }


    public void onPalaceBuilt() {
        updateMaxDronesQuantity();

        notifyCargoStationsAboutPalace();
    }


    private void notifyCargoStationsAboutPalace() {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet.isNot(27)) continue;

            // The cast relies on every planet that passes the isNot(27) check being a
            // CargoStation.
            CargoStation station = (CargoStation) planet;
            station.onPalaceBuilt();
        }
    }


    void moveDroneTasks() {
        // The loop runs backwards by index so the list can change safely while tasks are stepped.
        for (int i = drones.size() - 1; i >= 0; i--) {
            drones.get(i).moveTask();
        }
    }


    public void onEndCreation() {
        updateMaxDronesQuantity();
    }


    public void onDroneSpeedUpgradeResearched() {
        droneSpeedUpgradeActivated = true;
        // Existing drones recompute their step length; the flag itself covers drones made later.
        for (CargoDrone drone : drones) {
            drone.updateMaxStepDelta();
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        rootNode.addChild("nothing", 0);
        rootNode.addChild("speed_upgrade", false);
        NodeYio<String, String> dronesNode = rootNode.addChild("drones");
        for (CargoDrone drone : drones) {
            // Each drone is saved under its own child named "w" inside the drones node.
            drone.saveTo(dronesNode.addChild("w"));
        }
    }


    @Override
    public void updateReferences() {

    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        // Only the speed_upgrade flag is read from this node.
        droneSpeedUpgradeActivated = rootNode.getChild("speed_upgrade").getBooleanValue();
    }
}
