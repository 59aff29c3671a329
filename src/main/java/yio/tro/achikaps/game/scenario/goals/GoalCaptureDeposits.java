/*
 * Completes when a count that is rebuilt rather than accumulated reaches totalNumber. The count is
 * the linked planets in otherPlanets that pass the isNot(2) check, plus
 * MatchStatistics.depletedDeposits. It is recomputed when the game controller is set and on event
 * codes 9 and 16. Because it is never saved, a reload rebuilds it from the world.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalCaptureDeposits extends AbstractGoal{


    int count, totalNumber;


    public GoalCaptureDeposits(int totalNumber) {
        this.totalNumber = totalNumber;
        count = 0;
    }


    @Override
    public void checkCompletion() {
        if (count >= totalNumber) {
            markAsCompleted();
        }
    }


    @Override
    public void setGameController(GameController gameController) {
        super.setGameController(gameController);

        updateCount();
    }


    private void updateCount() {
        count = 0;
        for (Planet planet : gameController.planetsManager.otherPlanets) {
            // Skips planets for which isNot(2) is true and then the unlinked ones; only linked
            // planets that pass both checks are counted.
            if (planet.isNot(2)) continue;
            if (!planet.isLinked()) continue;

            count++;
        }

        // For example, 2 linked planets plus 1 from depletedDeposits gives 3, which meets a target
        // of 3.
        count += MatchStatistics.depletedDeposits;
    }


    @Override
    protected String getUpdatedProgressString() {
        return "" + count + "/" + totalNumber;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_capture_deposits";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_capture_deposits");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.CAPTURE_DEPOSITS;
    }


    @Override
    public int[] getParameters() {
        return new int[]{totalNumber};
    }


    @Override
    public void setParameters(int[] params) {
        totalNumber = params[0];
    }


    @Override
    public boolean isDoable() {
        // Compares countPlanets(2) with the target, so a map with fewer such planets than
        // totalNumber makes the goal undoable.
        return gameController.planetsManager.countPlanets(2) >= totalNumber;
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        switch (event) {
            case 9:
                updateCount();
                // On code 9, completion is checked at once instead of waiting for the next poll;
                // code 16 only refreshes the count.
                checkCompletion();
                break;
            case 16:
                updateCount();
                break;
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        rootNode.addChild("total", totalNumber);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        totalNumber = rootNode.getChild("total").getIntValue();
    }


    @Override
    protected String encodeAdditionalInfo() {
        return "" + totalNumber;
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {
        totalNumber = Integer.valueOf(encodedString);
    }
}
