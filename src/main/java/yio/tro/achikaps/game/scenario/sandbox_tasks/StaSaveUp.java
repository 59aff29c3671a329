/*
 * Builds a sandbox goal that asks the player to save up a random amount of one mineral type,
 * picked from a fixed list. The task's condition always holds.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSaveUp;

public class StaSaveUp extends AbstractStAction{

    int[] mineralTypes;


    public StaSaveUp(SandboxTasksManager sandboxTasksManager) {
        super(sandboxTasksManager);

        mineralTypes = new int[]{0, 1, 4, 3, 5, 9, 10};
    }


    @Override
    AbstractGoal getGoal() {
        int mineralType = getRandomMineralType();
        // The multiplier nextDouble() + 2 lies in [2, 3), and the int cast truncates. For example,
        // 4 held minerals with 0.5 give 10, while 7 held give at least 14, which is capped at 15.
        // Holding none gives a goal of 0.
        int amount = (int) Math.min(15, gameController.countMinerals(mineralType) * (getRandom().nextDouble() + 2));

        return new GoalSaveUp(mineralType, amount);
    }


    private int getRandomMineralType() {
        return mineralTypes[getRandom().nextInt(mineralTypes.length)];
    }


    @Override
    boolean condition() {
        return true;
    }
}
