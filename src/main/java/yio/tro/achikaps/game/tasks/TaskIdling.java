/*
 * Default task of a unit: the unit wanders between random walkable planets and, whenever it turns
 * out to hold a mineral, puts that mineral down before wandering again. Every commandUnit call
 * first ticks the mineral check; then the inherited stop phase, the drop phase and the wandering
 * step get control, in that order. The drop phase repeats the search, move and drop steps of
 * TaskDropMineralSomewhere, but on success it only leaves the drop phase instead of finishing, so
 * the task never ends by itself. Wandering and dropping share currentWayTarget, and needsPlanet
 * reports whichever target is current.
 */
package yio.tro.achikaps.game.tasks;

import yio.tro.achikaps.game.algorithms.WaveAlgorithm;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.RepeatYio;

public class TaskIdling extends Task{

    RepeatYio<TaskIdling> repeatCheckAboutMineral;
    Planet currentWayTarget;
    RepeatYio<TaskIdling> repeatFindPlanetToDrop;
    WaveAlgorithm algorithmFindPlanetToDrop;
    boolean phaseDropMineral;


    public TaskIdling() {
        initRepeats();
    }


    @Override
    protected void initType() {
        type = TaskType.IDLING;
    }


    @Override
    void clearSubTaskValues() {
        phaseDropMineral = false;
        // Unlike the drop task, a reused idling task starts with no stop phase, so the unit can
        // wander at once.
        phaseStop = false;
        currentWayTarget = null;
        repeatCheckAboutMineral.setCountDown(1);
        repeatFindPlanetToDrop.setCountDown(2);
    }


    private void initRepeats() {
        repeatCheckAboutMineral = new RepeatYio<TaskIdling>(this, 12) {
            @Override
            public void performAction() {
                parent.checkAboutMineral();
            }
        };

        repeatFindPlanetToDrop = new RepeatYio<TaskIdling>(this, 6, 2) {
            @Override
            public void performAction() {
                ((TaskIdling)parent).findPlanetToDrop();
            }
        };
    }


    @Override
    protected void onSetUnit() {
        algorithmFindPlanetToDrop = new WaveAlgorithm(gameController, this) {
            @Override
            public Planet returnPlanetIfSuits(Planet planet) {
                if (unit.canDropMineralToPlanet(planet) && unit.checkQuestPermission(planet)) {
                    return planet;
                }
                return null;
            }
        };
    }


    @Override
    public void commandUnit() {
        // This check is ticked before the phase checks, so a picked-up mineral is noticed even
        // while the unit is stopping or dropping.
        repeatCheckAboutMineral.move();



        if (phaseStop) {
            doPhaseStop();
            return;
        }



        if (phaseDropMineral) {
            tryToDropMineral();
            return;
        }


        unit.checkToMoveAlongWay();
        // A new random target is chosen only once the previous way is used up and the unit stands
        // on a planet; otherwise nothing more happens in this call.
        if (unit.isWayEmpty()) {
            if (unit.getCurrentPlanet() != null) {
                currentWayTarget = unit.gameController.planetsManager.getRandomWalkablePlanet();
                unit.gameController.planetsManager.pathFinder.findWay(unit.way, unit.getCurrentPlanet(), currentWayTarget);
            }
        }
    }


    @Override
    public void checkToUpdatePlanetPointer(Planet oldOne, Planet newOne) {
        // here we do nothing to planet
    }


    void checkAboutMineral() {
        if (!unit.hasMineral()) return; // fast check

        // Both flags are set together, so the drop phase is reached only after phaseStop is
        // cleared; a check that fires while either phase is already on changes nothing.
        if (!phaseStop && !phaseDropMineral) {
            phaseStop = true;
            phaseDropMineral = true;
            currentWayTarget = null;
        }
    }


    private void tryToDropMineral() {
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
            // The target is cleared even on a failed drop, so the next call searches again instead
            // of retrying the same planet.
            currentWayTarget = null;
            if (tryToDropMineral) {
                phaseDropMineral = false;
            }
        }
    }


    private void findPlanetToDrop() {
        if (!unit.isOnPlanet()) return;
        currentWayTarget = algorithmFindPlanetToDrop.execute(unit.getCurrentPlanet());
        if (currentWayTarget == null) return;
        unit.tryToFindWayToPlanet(currentWayTarget);
        logUnitFoundWayToDropMineral();
    }


    private void logUnitFoundWayToDropMineral() {
        if (!DebugFlags.logEnabled) return;
        System.out.println(unit + " found way to " + currentWayTarget);
    }


    @Override
    public boolean isUnitBusy() {
        // Any held mineral counts as busy, so only an empty-handed wandering unit is free.
        return phaseDropMineral || phaseStop || unit.hasMineral();
    }


    @Override
    public boolean needsPlanet(Planet planet) {
        return planet == currentWayTarget;
    }


    @Override
    public boolean needsMineral(Mineral mineral) {
        return false; // does not need any mineral
    }


    @Override
    public String toString() {
        String result = getClass().getSimpleName();

        if (isFinished()) return result + "[finished]";

        if (phaseStop) return result + "[phase stop]";

        if (phaseDropMineral) return result + "[phase drop]";

        return result;
    }


    @Override
    public void guaranteedEndActions() {

    }
}
