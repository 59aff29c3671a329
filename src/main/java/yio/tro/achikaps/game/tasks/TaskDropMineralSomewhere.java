/*
 * Drives a unit that carries a mineral until it has put that mineral down on some planet that
 * accepts it, then finishes. Each commandUnit call walks a chain of phases: the inherited stop
 * phase first, then a throttled search for a drop planet, then movement along the found way, then
 * the drop itself. The search, the movement check and needsPlanet all share currentWayTarget, and
 * clearing it sends the task back to searching. A unit must be set before commandUnit runs,
 * because onSetUnit builds the search algorithm around that unit.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.algorithms.WaveAlgorithm;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.RepeatYio;

public class TaskDropMineralSomewhere extends Task{

    WaveAlgorithm algorithmFindPlanetToDrop;
    RepeatYio<TaskDropMineralSomewhere> repeatFindPlanetToDrop;
    Planet currentWayTarget;

    public TaskDropMineralSomewhere() {
        createRepeatFindPlanetToDrop();
    }


    @Override
    protected void initType() {
        type = TaskType.DROP_MINERAL_SOMEWHERE;
    }


    private void createRepeatFindPlanetToDrop() {
        repeatFindPlanetToDrop = new RepeatYio<TaskDropMineralSomewhere>(this, 6, 2) {
            @Override
            public void performAction() {
                ((TaskDropMineralSomewhere)parent).findPlanetToDrop();
            }
        };
    }


    @Override
    void clearSubTaskValues() {
        currentWayTarget = null;
        // Pooled tasks are reused, so every fresh use starts in the stop phase before any search.
        phaseStop = true;
        repeatFindPlanetToDrop.setCountDown(2);
    }


    @Override
    protected void onSetUnit() {
        algorithmFindPlanetToDrop = new WaveAlgorithm(gameController, this) {
            @Override
            public Planet returnPlanetIfSuits(Planet planet) {
                // A planet is accepted only if the unit may drop its mineral there and the quest
                // rules allow it; returning null rejects the planet.
                if (unit.canDropMineralToPlanet(planet) && unit.checkQuestPermission(planet)) {
                    return planet;
                }
                return null;
            }
        };
        if (unit.hasMineral()) {
            unit.getStoredMineral().resetApplicant();
        }
    }


    @Override
    public void commandUnit() {
        if (phaseStop) {
            doPhaseStop();
            return;
        }

        // phase : look for way
        if (currentWayTarget == null) {
            repeatFindPlanetToDrop.move();
            return;
        }

        // phase : move to target
        if (!unit.isWayEmpty()) {
            checkUnitToMove();
            return;
        }

        // phase : drop mineral
        if (unit.getCurrentPlanet() == currentWayTarget) {
            boolean tryToDropMineral = unit.tryToDropMineral();
            // The target is cleared whether or not the drop worked, so a failed drop leads to a
            // new search instead of a retry at the same planet.
            currentWayTarget = null;
            if (tryToDropMineral) {
                finishTask();
            }
        }
    }


    private void findPlanetToDrop() {
        if (!unit.isOnPlanet()) return;
        currentWayTarget = algorithmFindPlanetToDrop.execute(unit.getCurrentPlanet());
        // With no suitable planet the target stays null, so commandUnit stays in the search phase
        // and tries again when the repeat next fires.
        if (currentWayTarget == null) return;
        unit.tryToFindWayToPlanet(currentWayTarget);
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet oldOne, Planet newOne) {
        // nothing to do here
    }


    @Override
    public boolean isUnitBusy() {
        return !isFinished();
    }


    @Override
    public boolean needsPlanet(Planet planet) {
        return planet == currentWayTarget;
    }


    @Override
    public boolean needsMineral(Mineral mineral) {
        return false;
    }


    @Override
    public void guaranteedEndActions() {

    }
}
