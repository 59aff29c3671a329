/*
 * Carries one reserved mineral from the planet it lies on to a target planet for a quest, in two
 * steps chosen by takenMineral: go to the source and pick it up, then travel to the target and
 * drop it. set must run before the unit starts, so that both planets and the mineral are known;
 * the mineral is owned by the quest for the trip. A target that is an unbuilt plan can be
 * approached through its nearest built parent.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.stuff.RepeatYio;

public class TaskBringMineral extends Task{

    Planet targetPlanet;
    Planet sourcePlanet;

    Mineral sourceMineral;
    boolean takenMineral;
    RepeatYio<TaskBringMineral> repeatDropMineral;


    public TaskBringMineral() {
        createRepeatDropMineral();
    }


    public void set(Mineral sourceMineral, Planet targetPlanet, Quest quest) {
        this.sourceMineral = sourceMineral;
        this.targetPlanet = targetPlanet;
        // The source planet is the planet the mineral currently rests on, so the mineral must lie
        // on a Planet when set is called.
        sourcePlanet = (Planet) sourceMineral.getBase();

        setMasterQuest(quest);
        this.sourceMineral.setOwner(quest);
    }


    @Override
    protected void initType() {
        type = 2;
    }


    @Override
    void clearSubTaskValues() {
        targetPlanet = null;
        sourcePlanet = null;
        sourceMineral = null;
        takenMineral = false;
        repeatDropMineral.setCountDown(2);
    }


    private void createRepeatDropMineral() {
        repeatDropMineral = new RepeatYio<TaskBringMineral>(this, COMMAND_FREQUENCY, 2) {
            @Override
            public void performAction() {
                ((TaskBringMineral)parent).tryToDropMineral();
            }
        };
    }


    @Override
    protected void onSetUnit() {
        unit.clearWay();
    }


    @Override
    public void commandUnit() {
        // Until pickup succeeds, each command only moves toward the source; the way is cleared
        // right after pickup so the next command plans a fresh route to the target instead of
        // following the old one.
        if (!takenMineral) {
            goTakeMineral();

            if (takenMineral) {
                unit.clearWay(); // I have mineral
            }

            return;
        }

        goDropMineralToTarget();
    }


    private void goDropMineralToTarget() {
        // Unlike the pickup step, this search does not cancel on failure; if no way to a plan
        // target is found, the unit is routed to the first built planet in the plan's parent chain
        // instead.
        if (unit.isReadyToFindWayToPlanet(targetPlanet)) {
            unit.tryToFindWayToPlanet(targetPlanet);

            if (unit.isWayEmpty() && targetPlanet instanceof PlanetPlan) {
                Planet landingPlanet = ((PlanetPlan) targetPlanet).findBuiltParentByChain();
                unit.tryToFindWayToPlanet(landingPlanet);
            }
        }
        // Cancels the task if the unit cannot keep moving along its way.
        if (!checkUnitToMove()) return;

        if (unit.getCurrentPlanet() == targetPlanet) {
            // Permission is read before the drop, and only when it is granted is the dropped
            // mineral reserved for the master quest again; the task finishes whether or not the
            // drop succeeded.
            boolean quest = unit.checkQuestPermission(targetPlanet);
            tryToDropMineral();
            if (quest) {
                sourceMineral.setOwner(masterQuest);
                logTaskReservedMineralAfterDrop();
            }
            finishTask();
        }
    }


    private void logTaskReservedMineralAfterDrop() {
        if (!DebugFlags.logEnabled) return;

        System.out.println(masterQuest + " reserved " + sourceMineral + " after drop");
    }


    private void tryToDropMineral() {
        unit.tryToDropMineral();
    }


    private void goTakeMineral() {
        if (!findWayIfReady(sourcePlanet)) return;
        if (!checkUnitToMove()) return;

        if (unit.getCurrentPlanet() == sourcePlanet) {
            takenMineral = unit.tryToPickUpMineral(sourceMineral);
        }
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet currentPlanet, Planet pointAt) {
        // Only the target follows a replaced planet; the source pointer is left as it is.
        if (currentPlanet == targetPlanet) targetPlanet = pointAt;
    }


    @Override
    public boolean needsPlanet(Planet planet) {
        return planet == sourcePlanet || planet == targetPlanet;
    }


    @Override
    public boolean needsMineral(Mineral mineral) {
        return mineral == sourceMineral;
    }


    @Override
    public boolean isUnitBusy() {
        // The unit stays busy until the task finishes or is cancelled.
        return !isFinished();
    }


    @Override
    public void guaranteedEndActions() {

    }

}
