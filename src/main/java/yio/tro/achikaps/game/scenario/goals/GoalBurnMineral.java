/*
 * Counts minerals of one type reported through event code 4 and completes when the count reaches
 * totalNumber. The counter lives in this object: saveTo/loadFrom keep it, but encode/decode carry
 * only totalNumber and mineralType, so a decoded goal starts again from zero. Completion is
 * polled, so the goal completes on the first check after the count reaches the total.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalBurnMineral extends AbstractGoal{

    int currentCount, totalNumber;
    int mineralType;


    public GoalBurnMineral(int totalNumber, int mineralType) {
        this.totalNumber = totalNumber;
        this.mineralType = mineralType;
        currentCount = 0;
    }


    @Override
    public void checkCompletion() {
        // With a total of 10, the tenth matching event makes this true at the next poll.
        if (currentCount >= totalNumber) {
            markAsCompleted();
        }
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        switch (event) {
            case 4:
                // The event must carry a Mineral, otherwise this cast throws; minerals of other
                // types leave the count unchanged.
                Mineral mineral = (Mineral) gameObject;
                if (mineral.getType() == mineralType) {
                    currentCount++;
                }
                break;
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        return "" + currentCount + "/" + totalNumber;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_burn_mineral";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_burn_mineral") + " '"
                + Mineral.getName(mineralType) + "'";
    }


    public int getMineralType() {
        return mineralType;
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.BURN_MINERAL;
    }


    @Override
    public int[] getParameters() {
        return new int[]{totalNumber, mineralType};
    }


    @Override
    public void setParameters(int[] params) {
        totalNumber = params[0];
        mineralType = params[1];
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        rootNode.addChild("total", totalNumber);
        rootNode.addChild("current", currentCount);
        rootNode.addChild("mineral_type", mineralType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        totalNumber = rootNode.getChild("total").getIntValue();
        currentCount = rootNode.getChild("current").getIntValue();
        mineralType = rootNode.getChild("mineral_type").getIntValue();
    }


    @Override
    protected String encodeAdditionalInfo() {
        // Two integers separated by a space, for example total 10 and type 3 give "10 3", in the
        // same order that decodeAdditionalInfo splits them.
        return "" + totalNumber + " " + mineralType;
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {
        // Expects at least two parts; with fewer, splits[1] throws ArrayIndexOutOfBoundsException.
        String[] splits = encodedString.split(" ");
        totalNumber = Integer.valueOf(splits[0]);
        mineralType = Integer.valueOf(splits[1]);
    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
