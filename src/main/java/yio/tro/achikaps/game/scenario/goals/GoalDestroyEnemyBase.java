/*
 * Completes when enemyBaseManager reports zero enemy planets; the goal has no parameters of its
 * own.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.game.game_objects.GameObject;

public class GoalDestroyEnemyBase extends AbstractGoal{

    @Override
    public void checkCompletion() {
        // Checked by polling only, so a count of zero at the start completes the goal on the first
        // poll.
        if (gameController.enemiesManager.enemyBaseManager.getNumberOfEnemyPlanets() == 0) {
            markAsCompleted();
        }
    }


    @Override
    protected String getUpdatedProgressString() {
        // "+" once the goal is complete, "-" before that.
        if (isComplete()) {
            return "+";
        } else {
            return "-";
        }
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_destroy_enemy_base";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_destroy_enemy_base");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.DESTROY_ENEMY_BASE;
    }


    @Override
    public int[] getParameters() {
        // A one-element array holding zero, which setParameters ignores.
        return new int[1];
    }


    @Override
    public void setParameters(int[] params) {

    }


    @Override
    public void notifyAboutEvent(int event, GameObject gameObject) {

    }


    @Override
    protected String encodeAdditionalInfo() {
        // With empty info, encode yields goalType followed by a space, which decode then skips.
        return "";
    }


    @Override
    protected void decodeAdditionalInfo(String encodedString) {

    }


    @Override
    public boolean isDoable() {
        return true;
    }
}
