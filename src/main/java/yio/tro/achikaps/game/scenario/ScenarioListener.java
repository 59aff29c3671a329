package yio.tro.achikaps.game.scenario;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

/**
 * Hears about changes of the scenario's goal list: a goal added, a waiting goal activated, and a
 * finished goal removed from play after its delay.
 */
public interface ScenarioListener {

    /**
     * Callbacks return nothing, so a listener can react to a change of the goal list but has no
     * way to refuse it.
     */
    void onGoalAdded(AbstractGoal goal);

    void onGoalActivated(AbstractGoal goal);

    void onGoalDeath(AbstractGoal goal);

}
