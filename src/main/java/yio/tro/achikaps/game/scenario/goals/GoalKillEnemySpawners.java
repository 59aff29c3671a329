/*
 * Counts occurrences of event code 10 towards a target: notifyAboutEvent adds one per event, and
 * checkCompletion completes the goal once currentCount reaches totalNumber. isDoable compares the
 * target with the number of planets of type 18 that the planets manager counts now. Both counters
 * are written by saveTo and read back by loadFrom under "total" and "current".
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalKillEnemySpawners extends AbstractGoal {

    int totalNumber;
    int currentCount;


    public GoalKillEnemySpawners(int totalNumber) {
        this.totalNumber = totalNumber;
        currentCount = 0;
    }


    @Override
    public void checkCompletion() {
        // Reaching or passing the target completes; a target of 0 completes at the first check.
        if (currentCount < totalNumber) return;
        markAsCompleted();
    }


    @Override
    protected String getUpdatedProgressString() {
        return currentCount + "/" + totalNumber;
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_kill_enemy_spawners";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_kill_enemy_spawners");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.KILL_ENEMY_SPAWNERS;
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
        // Example: a target of 3 with only 2 such planets present is reported as not doable.
        return gameController.planetsManager.countPlanets(18) >= totalNumber;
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
        switch (event) {
            default:
                break;
            case 10:
                // The gameObject is not inspected, so each event 10 adds exactly one.
                currentCount++;
                break;
        }
    }


    @Override
    protected String encodeAdditionalInfo() {
        return "" + totalNumber;
    }


    @Override
    protected void decodeAdditionalInfo(String additionalInfoEncoded) {
        // Expects a plain decimal string; Integer.valueOf throws NumberFormatException on anything
        // else.
        totalNumber = Integer.valueOf(additionalInfoEncoded);
    }
}
