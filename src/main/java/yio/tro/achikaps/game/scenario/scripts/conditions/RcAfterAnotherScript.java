/*
 * Ready condition that fires once a given parent script reports done. It saves the parent's id
 * and, after loading, can re-link the parent by searching the scenario's scripts for that id.
 */
package yio.tro.achikaps.game.scenario.scripts.conditions;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class RcAfterAnotherScript extends ReadyCondition{

    ScriptYio parent;
    int parentID;


    public RcAfterAnotherScript(Scenario scenario, ScriptYio parent) {
        super(scenario);

        this.parent = parent;
    }


    @Override
    public boolean isReadyToExecute(GameController gameController) {
        // parent must be non-null here; it is set by the constructor or by updateReferences.
        return parent.isDone();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("parent_id", parent.id);
    }


    @Override
    protected void initType() {
        type = TYPE_AFTER_SCRIPT;
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        parentID = node.getChild("parent_id").getIntValue();
    }


    /**
     * Replaces parent with the first script whose id equals the loaded parentID; if none matches,
     * the earlier parent is kept.
     */
    @Override
    public void updateReferences() {
        super.updateReferences();

        for (ScriptYio scriptYio : scenario.getScripts()) {
            if (scriptYio.id == parentID) {
                parent = scriptYio;
                break;
            }
        }
    }
}
