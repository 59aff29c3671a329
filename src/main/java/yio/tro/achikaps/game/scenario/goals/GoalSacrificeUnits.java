/*
 * Counts occurrences of event code 11 towards totalNumber: notifyAboutEvent adds one per event
 * whatever object comes with it, and checkCompletion completes the goal once the count reaches the
 * target. totalNumber alone travels in the parameter array and the encoded string, while saveTo
 * and loadFrom keep both the target and the current count.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalSacrificeUnits extends AbstractGoal{

    int totalNumber;
    int currentCount;


    public GoalSacrificeUnits(int totalNumber) {
        this.totalNumber = totalNumber;
        currentCount = 0;
    }


    @Override
    public void checkCompletion() {
        // Example: with a target of 3, the first check after the third event 11 completes the
        // goal; a target of 0 completes at once.
        if (currentCount < totalNumber) return;
        markAsCompleted();
    }


    @Override
    protected String getUpdatedProgressString() {
        return currentCount + "/" + totalNumber;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_sacrifice_units";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_sacrifice_units");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.SACRIFICE_UNITS;
    }


    @Override
    public int[] getParameters() {
        return new int[]{
                totalNumber
        };
    }


    @Override
    public void setParameters(int[] params) {
        totalNumber = params[0];
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        super.saveTo(data);
        data.addChild("total", Integer.valueOf(totalNumber));
        data.addChild("current", Integer.valueOf(currentCount));
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        super.loadFrom(data);
        totalNumber = data.getChild("total").getIntValue();
        currentCount = data.getChild("current").getIntValue();
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        // Any other event code is ignored, and the object passed with event 11 is never inspected.
        if (event != 11) return;

        currentCount++;
    }


    @Override
    protected String encodeAdditionalInfo() {
        // Only the target is encoded; progress survives only through saveTo and loadFrom.
        return "" + totalNumber;
    }


    @Override
    protected void decodeAdditionalInfo(String additionalInfoEncoded) {
        // Expects a plain decimal string; Integer.valueOf throws NumberFormatException on anything
        // else.
        totalNumber = Integer.valueOf(additionalInfoEncoded);
    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
