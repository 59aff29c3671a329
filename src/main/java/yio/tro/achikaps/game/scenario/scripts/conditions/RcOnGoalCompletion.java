/*
 * Ready condition tied to a scenario goal: it is ready when that goal reports complete. It saves
 * the goal's id and, after loading, can swap in the matching goal from the scenario's current goal
 * list.
 */
package yio.tro.achikaps.game.scenario.scripts.conditions;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class RcOnGoalCompletion extends ReadyCondition{

    AbstractGoal goal;
    int goalID;


    public RcOnGoalCompletion(Scenario scenario, AbstractGoal goal) {
        super(scenario);

        this.goal = goal;
    }


    @Override
    public boolean isReadyToExecute(GameController gameController) {
        // goal must be non-null here; the factory passes null when no goal has the saved id, and
        // updateReferences can fill it later.
        return goal.isComplete();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("goal_id", goal.id);
    }


    @Override
    protected void initType() {
        type = TYPE_ON_GOAL;
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        goalID = node.getChild("goal_id").getIntValue();
    }


    /**
     * Picks the first goal whose id equals the goalID read by loadFrom; with no match, the
     * existing goal is kept.
     */
    @Override
    public void updateReferences() {
        super.updateReferences();

        for (AbstractGoal abstractGoal : scenario.getGoals()) {
            if (abstractGoal.id == goalID) {
                goal = abstractGoal;
                break;
            }
        }
    }


    public AbstractGoal getGoal() {
        return goal;
    }
}
