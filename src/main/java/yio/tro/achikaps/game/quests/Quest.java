package yio.tro.achikaps.game.quests;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;

/**
 * A build order the player gave, worked off by hired units. It is a game object so that it can own
 * minerals. The quest controller moves it until it is complete or cancelled, then runs its ending
 * and removes it.
 */
public abstract class Quest extends GameObject {

    protected GameController gameController;
    QuestController questController;
    boolean complete;
    boolean cancelled;


    public Quest(GameController gameController) {
        this.gameController = gameController;
        questController = null;
        complete = false;
        cancelled = false;
    }


    @Override
    public void move() {
        // An ended quest does no more work. From here on it only waits for the controller to
        // remove it.
        if (complete || cancelled) return;

        command();
    }


    /**
     * Runs once, when the controller takes the quest.
     */
    protected abstract void begin();


    /**
     * One step of work, every tick until the quest ends.
     */
    protected abstract void command();


    /**
     * Runs when a complete quest is removed, to carry out what was ordered.
     */
    protected abstract void completionEnding();


    /**
     * Runs when the quest is removed, whether it was complete or cancelled.
     */
    protected abstract void guaranteedEndingActions();


    /**
     * Runs at most once per quest, from cancel, after both flags are already set.
     */
    protected abstract void cancellationActions();


    /**
     * Completes the quest without its minerals, when what it builds can already be built.
     */
    public abstract void forceToComplete();


    /**
     * Called when oldPlanet is replaced by newPlanet, for example a plan by the built planet.
     */
    protected abstract void checkToUpdatePlanet(Planet oldPlanet, Planet newPlanet);


    protected abstract boolean isPlanetNeededForCompletion(Planet planet);


    /**
     * Called by a task this quest gave to the unit when that task ends.
     */
    public abstract void notifyAboutTaskCompletion(Unit unit);


    /**
     * Called after the owner of the mineral was reset from outside.
     */
    protected abstract void onMineralResetOwner(Mineral mineral);


    /**
     * This only sets the flag. The completion ending runs later, when the controller removes the
     * quest.
     */
    protected void markAsComplete() {
        complete = true;
    }


    /**
     * Cancels even a complete quest: it is used when a planet the quest needs is deleted, and the
     * completion would then act on a planet that is gone.
     */
    void cancel() {
        if (cancelled) return;

        // Flags are set before the actions, so a task cancelled by them cannot cancel again.
        cancelled = true;
        // Cleared so that a cancelled quest never also reports complete, and so its completion
        // ending is not run.
        complete = false;
        cancellationActions();
    }


    /**
     * Cancels the quest from outside, when the player drops it from the build queue or when a
     * task of a hired unit fails. A quest that is already complete keeps its result.
     */
    public void forceCancel() {
        if (complete) return;

        cancel();
    }


    public boolean isComplete() {
        return complete;
    }


    public boolean isCancelled() {
        return cancelled;
    }


    /**
     * Subclasses add detail to this, for example the link type.
     */
    protected String getName() {
        return getClass().getSimpleName();
    }


    @Override
    public String toString() {
        return "[" + getName() + "]";
    }
}
