/*
 * Counts kills of enemies towards a fixed target: each event code 3 passed to notifyAboutEvent
 * adds one, and checkCompletion completes the goal once the count reaches totalNumber. isDoable
 * checks that target against an estimate of the enemies the level can supply: those alive now plus
 * those in each wave that any survive-waves goal in the same scenario requires.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalKillEnemies extends AbstractGoal{

    int totalNumber;
    int currentCount;


    public GoalKillEnemies(int totalNumber) {
        this.totalNumber = totalNumber;
        currentCount = 0;
    }


    @Override
    public void checkCompletion() {
        // The early return means overshooting still completes, and a target of 0 completes at the
        // first check.
        if (currentCount < totalNumber) return;
        markAsCompleted();
    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {
        switch (event) {
            default:
                break;
            // The gameObject is not inspected, so every event 3 adds exactly one.
            case 3:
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
        descriptionKey = "description_kill_enemies";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_kill_enemies");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.KILL_ENEMIES;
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
    public boolean isDoable() {
        return predictFullNumberOfEnemies() >= totalNumber;
    }


    /**
     * Example: with 4 enemies alive and one survive-waves goal of 2 waves, the result is 4 plus
     * the enemy counts of waves GameRules.firstWaveNumber and firstWaveNumber + 1.
     */
    private int predictFullNumberOfEnemies() {
        int count = 0;
        count += gameController.enemiesManager.numberOfEnemiesAlive();
        for (AbstractGoal goal : scenario.getGoals()) {
            if (!(goal instanceof GoalSurviveWaves)) continue;
            GoalSurviveWaves sw = (GoalSurviveWaves) goal;
            int n1 = sw.totalNumber;
            for (int i = 0; i < n1; i++) {
                int num = GameRules.firstWaveNumber + i;
                count += gameController.enemiesManager.getEnemiesNumberInWave(num);
            }
        }
        return count;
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
    protected String encodeAdditionalInfo() {
        // Only the target travels in this string; currentCount is kept only through saveTo and
        // loadFrom.
        return "" + totalNumber;
    }


    @Override
    protected void decodeAdditionalInfo(String additionalInfoEncoded) {
        // Expects a plain decimal string; Integer.valueOf throws NumberFormatException on anything
        // else.
        totalNumber = Integer.valueOf(additionalInfoEncoded);
    }
}
