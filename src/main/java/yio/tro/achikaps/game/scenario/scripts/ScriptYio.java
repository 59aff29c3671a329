/*
 * Pairs one ScriptAction with the ReadyCondition that gates it, and tracks whether the pair has
 * already fired. Before isReady or execute is called, a GameController must be supplied through
 * setGameController. execute hands that controller on to the action and then sets done. Saving
 * writes id, done and both parts under "condition" and "action". Loading reads back only id and
 * done.
 */
package yio.tro.achikaps.game.scenario.scripts;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.game.scenario.scripts.actions.ScriptAction;
import yio.tro.achikaps.game.scenario.scripts.conditions.ReadyCondition;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class ScriptYio implements SavableYio, RestorableYio {

    GameController gameController;
    ScriptAction scriptAction;
    ReadyCondition readyCondition;
    boolean done;
    public int id;


    public ScriptYio(ScriptAction scriptAction, ReadyCondition readyCondition) {
        this.scriptAction = scriptAction;
        this.readyCondition = readyCondition;
        done = false;
    }


    /**
     * The controller is passed to the action just before it runs, so the action always sees the
     * current game. Marking done afterwards makes ScriptsManager skip this script from then on.
     */
    public void execute() {
        scriptAction.setGameController(gameController);
        scriptAction.execute();
        markAsDone();
    }


    public boolean isReady() {
        return readyCondition.isReadyToExecute(gameController);
    }


    public boolean isDone() {
        return done;
    }


    public void markAsDone() {
        done = true;
    }


    public void setGameController(GameController gameController) {
        this.gameController = gameController;
    }


    /**
     * Only id and done are restored here; the condition and action are not read from the tree.
     */
    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        id = tree.getChild("id").getIntValue();
        done = tree.getChild("done").getBooleanValue();
    }


    /**
     * Delegates to both parts so each can re-resolve its own references after a load.
     */
    @Override
    public void updateReferences() {
        readyCondition.updateReferences();
        scriptAction.updateReferences();
    }


    @Override
    public void saveTo(NodeYio<String, String> tree) {
        tree.addChild("id", id);
        tree.addChild("done", done);
        readyCondition.saveTo(tree.addChild("condition"));
        scriptAction.saveTo(tree.addChild("action"));
    }


    public ReadyCondition getReadyCondition() {
        return readyCondition;
    }


    public ScriptAction getScriptAction() {
        return scriptAction;
    }
}
