/*
 * Completes when the size of planetsManager.playerPlanets reaches the target count. It reacts to
 * no events and is checked only by polling from AbstractGoal.move(); the target is its single
 * parameter, encoded and saved as one integer.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalBuildPlanets extends AbstractGoal{


    int numberOfPlanetsToBuild;


    public GoalBuildPlanets(int numberOfPlanetsToBuild) {
        this.numberOfPlanetsToBuild = numberOfPlanetsToBuild;
    }


    @Override
    public void checkCompletion() {
        // Uses >= so extra planets still count: a target of 5 with 6 player planets completes.
        if (gameController.planetsManager.playerPlanets.size() >= numberOfPlanetsToBuild) {
            markAsCompleted();
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        // Shows the current count over the target, for example "3/5"; the count is read from the
        // list on every call.
        return "" + gameController.planetsManager.playerPlanets.size() + "/" + numberOfPlanetsToBuild;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_build_planets";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_build_planets");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.BUILD_PLANETS;
    }


    @Override
    public int[] getParameters() {
        return new int[]{numberOfPlanetsToBuild};
    }


    @Override
    public void setParameters(int[] params) {
        numberOfPlanetsToBuild = params[0];
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        rootNode.addChild("planets_to_build", numberOfPlanetsToBuild);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        numberOfPlanetsToBuild = rootNode.getChild("planets_to_build").getIntValue();
    }


    @Override
    protected String encodeAdditionalInfo() {
        return "" + numberOfPlanetsToBuild;
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {
        // Integer.valueOf throws NumberFormatException if the text is not a plain integer.
        numberOfPlanetsToBuild = Integer.valueOf(encodedString);
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {

    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
