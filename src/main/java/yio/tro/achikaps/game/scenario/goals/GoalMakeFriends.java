/*
 * Completes once the friendly base manager reports at least one entity in friend status. No events
 * or parameters are used, so the condition is polled each time checkCompletion runs instead of
 * being counted.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;

public class GoalMakeFriends extends AbstractGoal{

    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
    }


    @Override
    public void checkCompletion() {
        if (gameController.friendlyBaseManager.isAtLeastOneEntityInFriendStatus()) {
            markAsCompleted();
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        // Progress follows the goal's completion state, so it shows "+" only after a successful
        // checkCompletion.
        if (isComplete()) return "+";
        return "-";
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_make_friends";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_make_friends");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.MAKE_FRIENDS;
    }


    @Override
    protected void decodeAdditionalInfo(String additionalInfoEncoded) {

    }


    @Override
    protected String encodeAdditionalInfo() {
        return "";
    }


    @Override
    public int[] getParameters() {
        // Returns one zero element, although setParameters ignores whatever it receives.
        return new int[1];
    }


    @Override
    public void setParameters(int[] params) {

    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
