/*
 * Moves a mineral that a requester planet has applied for from where it lies to that requester.
 * set reads the target from the mineral; setUnit then reserves the mineral for the target and
 * starts the phases. Each commandUnit call serves one phase: go to the source, pick up, go to the
 * target, drop. The drop step finishes the task. canResetMineralOwner records whether the
 * reservation still has to be released, which guaranteedEndActions does unless a successful drop
 * or a cancel already handled it.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.RequesterPlanet;
import yio.tro.achikaps.stuff.RepeatYio;

public class TaskCarryMineral extends Task{

    RequesterPlanet targetPlanet;
    Planet sourcePlanet;

    Mineral sourceMineral;

    /**
     * At most one phase flag is true at a time; when none is, commandUnit finishes the task.
     */
    boolean phaseGoToSource;
    boolean phaseTakeMineral;
    boolean phaseGoToTarget;
    boolean phaseDropMineral;
    RepeatYio repeatTryToTakeMineral;
    boolean canResetMineralOwner;


    public TaskCarryMineral() {
        initRepeats();
    }


    public void set(Mineral mineral) {
        this.sourceMineral = mineral;
        // The mineral's applicant becomes the target; set must run before setUnit, which reads
        // sourceMineral.
        targetPlanet = sourceMineral.getApplicant();
        debugCheckPlanetsEquals();
    }


    @Override
    protected void initType() {
        type = 3;
    }


    @Override
    void clearSubTaskValues() {
        sourcePlanet = null;
        targetPlanet = null;
        sourceMineral = null;
        canResetMineralOwner = true;
        allPhasesFalse();
        repeatTryToTakeMineral.setCountDown(1);
    }


    /**
     * Only prints a message when the requester is the planet the mineral already lies on; it does
     * not stop the task.
     */
    private boolean debugCheckPlanetsEquals() {
        if (targetPlanet == sourceMineral.getBase()) {
            System.out.println("Detected bug in " + this + ". Target == source");
            return true;
        }
        return false;
    }


    private void allPhasesFalse() {
        phaseGoToSource = false;
        phaseTakeMineral = false;
        phaseGoToTarget = false;
        phaseDropMineral = false;
    }


    private void initRepeats() {
        // Pickup is retried through its own repeater with period 5, advanced once per takeMineral
        // call, so attempts are spaced out rather than made on every command.
        repeatTryToTakeMineral = new RepeatYio<TaskCarryMineral>(this, 5) {
            @Override
            public void performAction() {
                ((TaskCarryMineral)parent).tryToTakeMineral();
            }
        };
    }


    @Override
    protected void onSetUnit() {
        unit.clearWay();
        allPhasesFalse();
        phaseGoToSource = true;
        sourcePlanet = (Planet) sourceMineral.getBase();
        // The mineral is reserved for the requester while it is being carried.
        sourceMineral.setOwner(targetPlanet);
    }


    @Override
    public void commandUnit() {
        if (phaseGoToSource) {
            goToSource();
            return;
        }

        if (phaseTakeMineral) {
            takeMineral();
            return;
        }

        if (phaseGoToTarget) {
            goToTarget();
            return;
        }

        if (phaseDropMineral) {
            dropMineral();
            return;
        }

        finishTask();
    }


    private void goToSource() {
        if (!findWayIfReady(sourcePlanet)) return;
        if (!checkUnitToMove()) return;

        if (unit.getCurrentPlanet() == sourcePlanet) {
            phaseGoToSource = false;
            phaseTakeMineral = true;
        }
    }


    /**
     * After the base cancel, any carried mineral is dropped where the unit is and the reservation
     * is released here, so guaranteedEndActions must not release it a second time; nulling
     * sourceMineral also makes needsMineral return false.
     */
    @Override
    public void cancelTask() {
        super.cancelTask();
        if (unit.hasMineral()) {
            unit.tryToDropMineral();
        }
        if (sourceMineral != null) {
            sourceMineral.resetOwner();
            canResetMineralOwner = false;
            sourceMineral = null;
        }
    }


    private void takeMineral() {
        repeatTryToTakeMineral.move();
        // The phase advances once the unit holds a mineral, checked after the repeater step.
        if (unit.hasMineral()) {
            phaseTakeMineral = false;
            phaseGoToTarget = true;
        }
    }


    private void goToTarget() {
        if (!findWayIfReady(targetPlanet)) return;
        if (!checkUnitToMove()) return;

        if (unit.getCurrentPlanet() == targetPlanet) {
            phaseGoToTarget = false;
            phaseDropMineral = true;
        }
    }


    private void dropMineral() {
        unit.getStoredMineral();
        // On a successful drop the mineral now belongs at the requester, so its owner is left in
        // place; the task finishes even when the drop fails, leaving the owner reset to
        // guaranteedEndActions.
        if (unit.tryToDropMineral()) {
            canResetMineralOwner = false;
            sourceMineral = null;
        }
        finishTask();
    }


    private void tryToTakeMineral() {
        unit.tryToPickUpMineral(sourceMineral);
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet currentPlanet, Planet pointAt) {
        if (currentPlanet == sourcePlanet) sourcePlanet = pointAt;
        // A replacement for the target must itself be a RequesterPlanet, or the cast throws.
        if (currentPlanet == targetPlanet) targetPlanet = (RequesterPlanet) pointAt;
    }


    @Override
    public boolean needsPlanet(Planet planet) {
        return planet == sourcePlanet || planet == targetPlanet;
    }


    @Override
    public boolean needsMineral(Mineral mineral) {
        return mineral == sourceMineral;
    }


    public RequesterPlanet getTargetPlanet() {
        return targetPlanet;
    }


    @Override
    public boolean isUnitBusy() {
        return !isFinished();
    }


    @Override
    public void guaranteedEndActions() {
        // Releases the reservation only if neither a successful drop nor cancelTask already did.
        if (canResetMineralOwner) {
            sourceMineral.resetOwner();
            canResetMineralOwner = false;
        }
        if (targetPlanet == null) return;
    }

}
