/*
 * Base for planets that units work at. It keeps the list of assigned workers and a signal
 * frequency, and it can switch itself off after a delay. setReadyToDeactivate starts a countdown
 * of DEACTIVATE_DELAY ticks. move() advances that countdown only while the flag is set. When the
 * countdown fires it calls setActive(false), which ends the task of each assigned worker, and then
 * clears the flag. Subclasses decide what a received work signal does.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.stuff.RepeatYio;

public abstract class WorkablePlanet extends MotivatedPlanet {


    public ArrayList<Unit> assignedWorkers;
    int signalFrequency;

    boolean readyToDeactivate;
    /**
     * Fires once the countdown runs out; it deactivates the planet and clears readyToDeactivate.
     */
    RepeatYio<WorkablePlanet> repeatCheckToDeactivate;

    public static final int DEFAULT_SIGNAL_FREQUENCY = 300;
    public static final int DEACTIVATE_DELAY = 150;


    public WorkablePlanet(GameController gameController) {
        super(gameController);

        assignedWorkers = new ArrayList<>();
        signalFrequency = DEFAULT_SIGNAL_FREQUENCY;
        readyToDeactivate = false;
        repeatCheckToDeactivate = new RepeatYio<WorkablePlanet>(this, DEACTIVATE_DELAY) {
            @Override
            public void performAction() {
                parent.setActive(false);
                parent.readyToDeactivate = false;
            }
        };
    }


    @Override
    public void move() {
        super.move();

        // The countdown only runs while readyToDeactivate is true. Without the flag the timer is
        // frozen.
        if (readyToDeactivate){
            repeatCheckToDeactivate.move();
        }
    }


    public int getSignalFrequency() {
        return signalFrequency;
    }


    public void setSignalFrequency(int signalFrequency) {
        this.signalFrequency = signalFrequency;
    }


    public void assignUnit(Unit unit) {
        Yio.addByIterator(assignedWorkers, unit);
    }


    public void removeAssignedUnit(Unit unit) {
        Yio.removeByIterator(assignedWorkers, unit);
    }


    /**
     * Work exists only while the planet is active and still has room for minerals.
     */
    public boolean hasWorkToDo() {
        return active && canFitMoreMinerals();
    }


    @Override
    public void setActive(boolean active) {
        super.setActive(active);

        if (!active) {
            // Iterating from the end keeps the indices valid if finishing a task removes that
            // worker from this list.
            for (int i = assignedWorkers.size() - 1; i >= 0; i--) {
                assignedWorkers.get(i).getTask().finishTask();
            }
        }
    }


    @Override
    public void showPlanetInConsole() {
        super.showPlanetInConsole();
        System.out.println("* Assigned workers: " + assignedWorkers.size());
    }


    /**
     * The countdown is reset to the full delay on each call, whether the flag is set or cleared.
     * Repeated calls therefore postpone deactivation.
     */
    public void setReadyToDeactivate(boolean readyToDeactivate) {
        this.readyToDeactivate = readyToDeactivate;
        repeatCheckToDeactivate.setCountDown(DEACTIVATE_DELAY);
    }


    public abstract void onReceivedWorkSignal(Unit unit);


    /**
     * Subclasses override this to return one of the WorkPriority constants.
     */
    public int getAssignWorkPriority(){
        return WorkPriority.DEFAULT;
    }


    @Override
    public boolean isWorkable() {
        return true;
    }
}
