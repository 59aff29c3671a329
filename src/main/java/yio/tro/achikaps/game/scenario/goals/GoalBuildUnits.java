/*
 * Completes when unitsManager.numberOfUnitsAlive() reaches targetNumber, polled from
 * AbstractGoal.move(). It ignores events and keeps no counter of its own, so both completion and
 * progress follow the live unit count.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalBuildUnits extends AbstractGoal{

    int targetNumber;


    public GoalBuildUnits(int targetNumber) {
        this.targetNumber = targetNumber;
    }


    @Override
    public void checkCompletion() {
        // Uses >=, so a target of 20 is met by 20 or more living units.
        if (gameController.unitsManager.numberOfUnitsAlive() >= targetNumber) {
            markAsCompleted();
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        // For example, "14/20" for 14 living units and a target of 20.
        return "" + gameController.unitsManager.numberOfUnitsAlive() + "/" + targetNumber;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_build_units";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_build_units");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.BUILD_UNITS;
    }


    @Override
    public int[] getParameters() {
        return new int[]{targetNumber};
    }


    @Override
    public void setParameters(int[] params) {
        targetNumber = params[0];
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        // Saved under the key "total", which loadFrom reads back.
        rootNode.addChild("total", targetNumber);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        targetNumber = rootNode.getChild("total").getIntValue();
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {

    }


    public int getTargetNumber() {
        return targetNumber;
    }


    @Override
    protected String encodeAdditionalInfo() {
        return "" + targetNumber;
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {
        // Throws NumberFormatException for text that is not an integer.
        targetNumber = Integer.valueOf(encodedString);
    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
