/*
 * Callbacks for a goal completing and its progress changing.
 */
package yio.tro.achikaps.game.scenario.goals;

public interface GoalListener {

    void onGoalComplete(AbstractGoal goal);
    void onProgressUpdated(AbstractGoal goal);

}
