/*
 * Tracks whether one chosen event code has happened at least once: notifyAboutEvent latches the
 * done flag when the incoming event equals actionType, and checkCompletion later turns that flag
 * into completion. The same actionType drives the description key, the displayed name, the
 * one-element parameter array and the saved "action_type" node.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalDoSpecificAction extends AbstractGoal{

    int actionType;
    /**
     * Latched flag: once a matching event sets it, nothing here clears it, and it is saved and
     * restored so the result survives a reload.
     */
    boolean done;


    public GoalDoSpecificAction(int actionType) {
        this.actionType = actionType;
        // The description key is chosen from actionType at this point, and setParameters alone
        // does not choose it again.
        initDescription();
        done = false;
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        // Any other event code is ignored, and repeats of the matching code only set the same flag
        // again.
        if (event != actionType) return;
        done = true;
    }


    @Override
    public void checkCompletion() {
        if (done) markAsCompleted();
    }


    @Override
    protected String getUpdatedProgressString() {
        return done ? "+" : "-";
    }


    @Override
    protected void initDescription() {
        // Only action type 6 has its own description key; every other value falls back to the
        // generic one.
        if (actionType != 6) {
            descriptionKey = "description_do_specific_action";
        } else {
            descriptionKey = "description_build_fast_link";
        }
    }


    @Override
    public void updateName() {
        // Names follow the same split as initDescription: only type 6 gets a translated name, and
        // any other value shows a fixed placeholder text.
        if (actionType != 6) {
            name = "Action not defined";
        } else {
            name = languagesManager.getString("goal_build_fast_link");
        }
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.DO_SPECIFIC_ACTION;
    }


    @Override
    public int[] getParameters() {
        return new int[]{
                actionType
        };
    }


    @Override
    public void setParameters(int[] params) {
        actionType = params[0];
    }


    @Override
    protected void decodeAdditionalInfo(String additionalInfoEncoded) {

    }


    @Override
    protected String encodeAdditionalInfo() {
        return "";
    }


    @Override
    public boolean isDoable() {
        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        super.saveTo(data);
        // These keys must match the ones read back in loadFrom.
        data.addChild("action_type", Integer.valueOf(actionType));
        data.addChild("done", Boolean.valueOf(done));
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        super.loadFrom(data);
        actionType = data.getChild("action_type").getIntValue();
        done = data.getChild("done").getBooleanValue();
    }
}
