/*
 * Periodically adds randomly chosen goals to the scenario during sandbox play. The owner calls
 * move, which moves a RepeatYio helper that runs checkToAddTask. That check skips when three or
 * more active incomplete goals exist, picks an action other than the last one added, and adds that
 * action's goal only if its condition holds.
 */
package yio.tro.achikaps.game.scenario.sandbox_tasks;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.stuff.RepeatYio;

public class SandboxTasksManager {

    public static final int CHECK_DELAY = 10 * 60;
    public static final int TASKS_LIMIT = 3;
    GameController gameController;
    private final Scenario scenario;
    ArrayList<AbstractStAction> actions;
    RepeatYio<SandboxTasksManager> repeatAddTask;
    int lastIndex;


    public SandboxTasksManager(GameController gameController) {
        this.gameController = gameController;
        scenario = gameController.scenario;
        // -1 matches no index, so the first random pick is never rerolled.
        lastIndex = -1;

        initRepeats();
        initActions();
    }


    private void initActions() {
        actions = new ArrayList<>();
        actions.add(new StaMoreUnits(this));
        actions.add(new StaDeposits(this));
        actions.add(new StaMonuments(this));
        actions.add(new StaEnemies(this));
        actions.add(new StaEnemyBase(this));
        actions.add(new StaLessUnits(this));
        actions.add(new StaSaveUp(this));
        actions.add(new StaMakeFriends(this));
        actions.add(new StaQuarell(this));
        actions.add(new StaMosquitoes(this));
    }


    private void initRepeats() {
        repeatAddTask = new RepeatYio<SandboxTasksManager>(this, CHECK_DELAY) {
            @Override
            public void performAction() {
                ((SandboxTasksManager)parent).checkToAddTask();
            }
        };
    }


    private void checkToAddTask() {
        if (getNumberOfActiveIncompleteTasks() >= TASKS_LIMIT) return;
        int index = getRandomIndex();
        AbstractStAction stAction = actions.get(index);
        // A failed condition ends this round without a retry and leaves lastIndex unchanged, so
        // the same action may be drawn again next time.
        if (!stAction.condition()) return;
        lastIndex = index;
        scenario.addGoal(stAction.getGoal());
    }


    private int getRandomIndex() {
        // With a single action there is no alternative index, so the no-repeat rule is dropped to
        // avoid an endless loop.
        if (actions.size() < 2) return 0;
        int index;
        do {
            // Rerolls until the index differs from the last action whose goal was added.
            index = YioGdxGame.random.nextInt(actions.size());
        } while (lastIndex == index);
        return index;
    }


    public void move() {
        repeatAddTask.move();
    }


    private int getNumberOfActiveIncompleteTasks() {
        int c = 0;
        for (AbstractGoal goal : scenario.getGoals()) {
            // Inactive and completed goals do not count toward TASKS_LIMIT.
            if (!goal.isActive()) continue;
            if (goal.isComplete()) continue;
            c++;
        }
        return c;
    }

}
