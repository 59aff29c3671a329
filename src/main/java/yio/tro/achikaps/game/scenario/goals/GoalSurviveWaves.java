/*
 * Counts events of type 5 toward a goal that completes once that count reaches totalNumber and no
 * active enemies remain alive. Attaching the game controller also writes the last wave number into
 * GameRules, derived from the first wave number and totalNumber, so totalNumber should be set
 * before setGameController runs.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalSurviveWaves extends AbstractGoal {

    public int totalNumber;
    int currentCount;


    public GoalSurviveWaves(int n) {
        totalNumber = n;
        currentCount = 0;
    }


    @Override
    public void checkCompletion() {
        // Reaching the count alone is not enough: enemies still alive from the final waves keep
        // the goal open.
        if (currentCount < totalNumber) return;
        if (gameController.enemiesManager.numberOfActiveEnemiesAlive() == 0) markAsCompleted();
    }


    @Override
    public void notifyAboutEvent(int eventType, GameObject gameObject) {
        switch (eventType) {
            case 5:
                currentCount++;
                break;
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        return currentCount + "/" + totalNumber;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_survive_waves";
    }


    @Override
    public void setGameController(GameController gameController) {
        super.setGameController(gameController);
        // E.g. a first wave number of 1 with totalNumber 10 gives a last wave number of 10.
        GameRules.lastWaveNumber = GameRules.firstWaveNumber + totalNumber - 1;
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_survive_waves");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.SURVIVE_WAVES;
    }


    @Override
    public int[] getParameters() {
        return new int[] {totalNumber};
    }


    @Override
    public void setParameters(int[] parameters) {
        totalNumber = parameters[0];
    }


    @Override
    public boolean isDoable() {
        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> stringStringNodeYio) {
        super.saveTo(stringStringNodeYio);
        stringStringNodeYio.addChild("total", totalNumber);
        stringStringNodeYio.addChild("current", currentCount);
    }


    @Override
    public void loadFrom(NodeYio<String, String> stringStringNodeYio) {
        super.loadFrom(stringStringNodeYio);
        totalNumber = stringStringNodeYio.getChild("total").getIntValue();
        currentCount = stringStringNodeYio.getChild("current").getIntValue();
    }


    @Override
    protected String encodeAdditionalInfo() {
        // Only the total is encoded; currentCount keeps its constructed or loaded value.
        return totalNumber + "";
    }


    @Override
    protected void decodeAdditionalInfo(String source) {
        totalNumber = Integer.valueOf(source);
    }

}
