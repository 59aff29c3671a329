/*
 * Completes as soon as event code 14 arrives, with no counter: notifyAboutEvent calls
 * markAsCompleted directly, so checkCompletion has nothing to do. Progress shows "-" before
 * completion and "+" after.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;

public class GoalQuarrel extends AbstractGoal {

    @Override
    protected String getUpdatedProgressString() {
        if (isComplete()) return "+";
        return "-";
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_quarrel";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_quarrel");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.QUARELL;
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        // Every other event code is ignored.
        if (event != 14) return;
        markAsCompleted();
    }


    @Override
    public void checkCompletion() {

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
