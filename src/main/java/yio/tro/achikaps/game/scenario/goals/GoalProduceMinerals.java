/*
 * Counts minerals of one type towards a target: event code 8 carries a Mineral, notifyAboutEvent
 * adds one when its type matches, and checkCompletion completes the goal once the count reaches
 * totalNumber. The pair is kept in the order total then type in the parameter array, setParameters
 * and the encoded string, while saveTo and loadFrom also keep currentCount.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalProduceMinerals extends AbstractGoal {

    int type;
    int totalNumber;
    int currentCount;


    public GoalProduceMinerals(int type, int totalNumber) {
        this.type = type;
        this.totalNumber = totalNumber;
        currentCount = 0;
    }


    @Override
    public void checkCompletion() {
        if (currentCount < totalNumber) return;
        markAsCompleted();
    }


    @Override
    protected String getUpdatedProgressString() {
        return currentCount + "/" + totalNumber;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_produce_minerals";
    }


    @Override
    public void updateName() {
        // The mineral's display name is appended in single quotes.
        name = languagesManager.getString("goal_produce_minerals") + " '" + Mineral.getName(type) + "'";
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.PRODUCE_MINERALS;
    }


    @Override
    public int[] getParameters() {
        return new int[]{
                totalNumber,
                type
        };
    }


    @Override
    public void setParameters(int[] params) {
        totalNumber = params[0];
        type = params[1];
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        switch (event) {
            default:
                break;
            case 8:
                // Event 8 must carry a Mineral, because this cast is unchecked.
                Mineral mineral = (Mineral) gameObject;
                // Minerals of any other type leave the count unchanged.
                if (mineral.getType() != type) return;
                currentCount++;
                break;
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        super.saveTo(data);
        data.addChild("type", Integer.valueOf(type));
        data.addChild("total", Integer.valueOf(totalNumber));
        data.addChild("current", Integer.valueOf(currentCount));
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        super.loadFrom(data);
        type = data.getChild("type").getIntValue();
        totalNumber = data.getChild("total").getIntValue();
        currentCount = data.getChild("current").getIntValue();
    }


    @Override
    protected String encodeAdditionalInfo() {
        // Example: a total of 5 of type 2 encodes as "5 2", and decodeAdditionalInfo splits on the
        // space to read both back in the same order.
        return "" + totalNumber + " " + type;
    }


    @Override
    protected void decodeAdditionalInfo(String additionalInfoEncoded) {
        String[] split = additionalInfoEncoded.split(" ");
        totalNumber = Integer.valueOf(split[0]);
        type = Integer.valueOf(split[1]);
    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
