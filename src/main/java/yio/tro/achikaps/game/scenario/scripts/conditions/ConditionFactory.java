/*
 * Builds a script's ready condition from a saved tree node. The node's "type" child selects which
 * ReadyCondition subclass to construct, and type-specific ids are read from the node. For script
 * and goal conditions, those ids are resolved against the scenario's current lists. The new
 * condition then reads its own saved properties. Goals and scripts must already be in the scenario
 * for these lookups to find them.
 */
package yio.tro.achikaps.game.scenario.scripts.conditions;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class ConditionFactory {

    public static ReadyCondition createConditionFromNode(GameController gameController, NodeYio<String, String> node) {
        ReadyCondition readyCondition = null;

        // obtain ready condition
        int type = node.getChild("type").getIntValue();
        // Values come from the TYPE_ constants in ReadyCondition, which every condition writes as
        // "type" in saveTo; e.g. a saved type of 2 builds an RcOnButtonPressed with the stored
        // "button_id".
        switch (type) {
            case ReadyCondition.TYPE_AFTER_SCRIPT:
                int parentID = node.getChild("parent_id").getIntValue();
                readyCondition = new RcAfterAnotherScript(
                        gameController.scenario,
                        getScriptById(gameController, parentID)
                );
                break;
            case ReadyCondition.TYPE_IMMEDIATELY:
                readyCondition = new RcImmediately(
                        gameController.scenario
                );
                break;
            case ReadyCondition.TYPE_ON_BUTTON:
                int buttonID = node.getChild("button_id").getIntValue();
                readyCondition = new RcOnButtonPressed(
                        gameController.scenario,
                        buttonID
                );
                break;
            case ReadyCondition.TYPE_ON_GOAL:
                int goalID = node.getChild("goal_id").getIntValue();
                readyCondition = new RcOnGoalCompletion(
                        gameController.scenario,
                        getGoalById(gameController, goalID)
                );
                break;
            case ReadyCondition.TYPE_ON_PREVIOUS_DONE:
                readyCondition = new RcOnPreviousDone(
                        gameController.scenario
                );
                break;
        }

        // load props
        readyCondition.loadFrom(node);

        return readyCondition;
    }


    /**
     * Linear scan by id; returns null when no goal matches, leaving the condition's goal unset
     * until a later reference update.
     */
    private static AbstractGoal getGoalById(GameController gameController, int id) {
        for (AbstractGoal abstractGoal : gameController.scenario.getGoals()) {
            if (abstractGoal.id == id) return abstractGoal;
        }

        return null;
    }


    /**
     * Same scan over scripts; returns null when no script carries the id.
     */
    private static ScriptYio getScriptById(GameController gameController, int id) {
        for (ScriptYio scriptYio : gameController.scenario.getScripts()) {
            if (scriptYio.id == id) return scriptYio;
        }

        return null;
    }

}
