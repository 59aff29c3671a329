/*
 * Counts occurrences of event code 2 and completes when the count reaches totalNumberToDiscover.
 * The count is kept by saveTo/loadFrom but not by encode/decode, which carry only the target.
 * isDoable allows the goal only when the world has at least that many planets counted by
 * countPlanets(12).
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalDiscoverMonuments extends AbstractGoal{


    int totalNumberToDiscover;
    int currentCount;


    public GoalDiscoverMonuments(int totalNumberToDiscover) {
        this.totalNumberToDiscover = totalNumberToDiscover;
        currentCount = 0;
    }


    @Override
    public void checkCompletion() {
        if (currentCount >= totalNumberToDiscover) {
            markAsCompleted();
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        return "" + currentCount + "/" + totalNumberToDiscover;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_discover_monuments";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_discover_monuments");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.DISCOVER_MONUMENTS;
    }


    @Override
    public int[] getParameters() {
        return new int[]{totalNumberToDiscover};
    }


    @Override
    public void setParameters(int[] params) {
        totalNumberToDiscover = params[0];
    }


    @Override
    public boolean isDoable() {
        // A target of 3 with only 2 such planets makes the goal undoable.
        return gameController.planetsManager.countPlanets(12) >= totalNumberToDiscover;
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        rootNode.addChild("total", totalNumberToDiscover);
        rootNode.addChild("current", currentCount);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        totalNumberToDiscover = rootNode.getChild("total").getIntValue();
        currentCount = rootNode.getChild("current").getIntValue();
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        switch (event) {
            case 2:
                // Every code 2 event counts once, whatever object it carries; the object is not
                // inspected.
                currentCount++;
                break;
        }
    }


    @Override
    protected String encodeAdditionalInfo() {
        return "" + totalNumberToDiscover;
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {
        totalNumberToDiscover = Integer.valueOf(encodedString);
    }
}
