/*
 * Completes once the number of living units drops to the target or below, polled from
 * AbstractGoal.move(); it ignores events.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalDecreasePopulation extends AbstractGoal{

    int target;


    public GoalDecreasePopulation(int target) {
        this.target = target;
    }


    @Override
    public void checkCompletion() {
        // Uses <=, so with a target of 10, 12 living units is not enough but 10 or fewer is. A
        // population already at or below the target completes on the first poll.
        if (getCurrentPopulation() <= target) {
            markAsCompleted();
        }
    }


    private int getCurrentPopulation() {
        return gameController.unitsManager.numberOfUnitsAlive();
    }


    @Override
    protected String getUpdatedProgressString() {
        // Shows only the target, so the string never changes and the listener hears about it only
        // when it is first set.
        return "" + target;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_decrease_population";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_decrease_population");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.DECREASE_POPULATION;
    }


    @Override
    public int[] getParameters() {
        return new int[]{target};
    }


    @Override
    public void setParameters(int[] params) {
        target = params[0];
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        rootNode.addChild("target", target);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        target = rootNode.getChild("target").getIntValue();
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {

    }


    @Override
    protected String encodeAdditionalInfo() {
        return "" + target;
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {
        target = Integer.valueOf(encodedString);
    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
