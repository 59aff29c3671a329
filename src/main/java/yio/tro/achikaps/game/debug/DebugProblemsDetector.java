/*
 * Scans a running game for broken references and stalled tasks, and returns the first problem it
 * finds as a message. It is a lazily created singleton. Each scan first stores the given
 * controller and its planets manager, which the private checks then read. The checks run in a
 * fixed order: request checks on requester planets, minerals stored on player planets, units whose
 * task has run too long, then minerals in the global request queue. A reference counts as valid
 * only if the object is found, by identity, among quests, planets, units, carried minerals or
 * minerals stored on player planets.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.game_objects.planets.RequestCheck;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.game.tasks.TaskIdling;
import yio.tro.achikaps.game.workgroups.RequestQueue;

public class DebugProblemsDetector {

    private static DebugProblemsDetector instance;
    GameController gameController;
    private PlanetsManager planetsManager;


    public static DebugProblemsDetector getInstance() {
        // The instance is created on first use and then reused, so the fields stored by the last
        // scan stay between calls.
        if (instance == null) {
            instance = new DebugProblemsDetector();
        }

        return instance;
    }


    public void detectAndPrintProblems(GameController gameController) {
        String problems = detectProblems(gameController);

        // Nothing is printed when no problem is found.
        if (problems != null) {
            System.out.println(problems);
        }
    }


    public String detectProblems(GameController gameController) {
        // This must come first, because the checks below read the stored controller and planets
        // manager.
        begin(gameController);

        // requests
        for (Planet planet : planetsManager.playerPlanets) {
            if (!(planet instanceof RequesterPlanet)) continue;

            String requestProblem = checkReferencesForRequesterPlanet((RequesterPlanet) planet);

            // Returns at the first problem, so later checks are skipped and at most one message is
            // reported per scan.
            if (requestProblem != null) return requestProblem;
        }

        // minerals
        for (Planet planet : planetsManager.playerPlanets) {
            for (Mineral mineral : planet.getStoredMinerals()) {
                String mineralProblem = checkReferencesForMineral(mineral);

                if (mineralProblem != null) return mineralProblem;
            }
        }

        String unitTaskProblem = detectUnitTaskProblems(gameController);
        if (unitTaskProblem != null) return unitTaskProblem;

        String requestQueueProblem = detectRequestQueueProblems();
        if (requestQueueProblem != null) return requestQueueProblem;

        return null;
    }


    String detectRequestQueueProblems() {
        for (Mineral mineral : RequestQueue.getInstance().minerals) {
            // Skips minerals the queue itself reports as invalid; only the rest are cross-checked.
            if (!RequestQueue.isValid(mineral)) continue;

            String mineralProblem = checkReferencesForMineral(mineral);
            if (mineralProblem != null) return mineralProblem;

            if (!isObjectValid(mineral)) {
                return "Request queue problem: " + mineral + " is not valid (can't find in level)";
            }
        }

        return null;
    }


    protected String detectUnitTaskProblems(GameController gameController) {
        for (Unit unit : gameController.unitsManager.units) {
            // Idle units and units without a task are skipped. A task is flagged when the
            // wall-clock time since it started exceeds the unit's limit; for example, a task
            // started 5000 ms ago with a 3000 ms limit is reported.
            if (unit.getTask() == null) continue;
            if (unit.getTask() instanceof TaskIdling) continue;
            if (System.currentTimeMillis() - unit.debugTaskStartTime > unit.debugMaxTaskTime) {
                return "Unit task problem: Too long. Unit = " + unit;
            }
        }
        return null;
    }


    private String checkReferencesForMineral(Mineral mineral) {
        // A mineral with no applicant has no reference to verify.
        if (!mineral.hasApplicant()) return null;

        RequesterPlanet applicant = mineral.getApplicant();

        if (!isObjectValid(applicant)) {
            return "Reference problem: " + mineral + " applicant " + mineral.getApplicant() + " not found in level";
        }

        if (!isApplicantValid(mineral, applicant)) {
            return "Reference problem: " + mineral + " lying on " + mineral.getBase() + " applicant " + applicant + " is not valid";
        }

        GameObject owner = mineral.getOwner();

        if (owner != null) {
            if (!isObjectValid(owner)) {
                return "Reference problem: " + mineral + " owner " + owner + " not found in level";
            }

            // A mineral owned by a requester planet but not lying on it must be needed by some
            // unit's current task; otherwise a task-not-found problem is returned.
            if (owner instanceof RequesterPlanet && mineral.getBase() != owner && !isThereTaskForThisMineral(mineral)) {
                return "Reference problem: " + mineral + " task not found";
            }
        }

        return null;
    }


    private boolean isThereTaskForThisMineral(Mineral targetMineral) {
        for (Unit unit : gameController.unitsManager.units) {
            Task task = unit.getTask();
            if (task == null) continue;
            if (!task.needsMineral(targetMineral)) continue;
            return true;
        }

        return false;
    }


    private boolean isApplicantValid(Mineral mineral, RequesterPlanet applicant) {
        // The applicant is valid if the mineral already lies on it, or if any of its request
        // checks holds a mineral whose applicant is that same planet.
        if (mineral.getBase() == applicant) return true;

        for (RequestCheck requestCheck : applicant.getRequestChecks()) {
            if (!requestCheck.hasMineral()) continue;
            if (requestCheck.getMineral().getApplicant() == applicant) return true;
        }

        return false;
    }


    /**
     * A linear search by identity, run for every checked reference, so its cost grows with the
     * number of quests, planets, units and stored minerals.
     */
    private boolean isObjectValid(GameObject gameObject) {
        for (Quest quest : gameController.questController.getQuests()) {
            if (quest == gameObject) return true;
        }

        for (Planet planet : planetsManager.playerPlanets) {
            if (planet == gameObject) return true;
        }

        for (Planet planet : planetsManager.otherPlanets) {
            if (planet == gameObject) return true;
        }

        for (Unit unit : gameController.unitsManager.units) {
            if (unit == gameObject) return true;
            // A unit's carried mineral is checked too, so minerals in transit count as present.
            if (unit.hasMineral()) {
                if (unit.getStoredMineral() == gameObject) return true;
            }
        }

        for (Planet planet : planetsManager.playerPlanets) {
            // Stored minerals are searched only on player planets.
            for (Mineral mineral : planet.getStoredMinerals()) {
                if (mineral == gameObject) return true;
            }
        }

        return false;
    }


    private String checkReferencesForRequesterPlanet(RequesterPlanet requesterPlanet) {
        for (RequestCheck requestCheck : requesterPlanet.getRequestChecks()) {
            // Request checks without a mineral are skipped; a held mineral must be found in the
            // level.
            if (!requestCheck.hasMineral()) continue;

            if (!isObjectValid(requestCheck.getMineral())) {
                return "Reference problem: req planet = " + requesterPlanet + ". request check = " + requestCheck + " mineral not found in level";
            }
        }

        return null;
    }


    private void begin(GameController gameController) {
        this.gameController = gameController;
        planetsManager = gameController.planetsManager;
    }
}
