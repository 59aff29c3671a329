/*
 * Ready condition that waits for every script listed before its own script to be done, and for the
 * message dialog to be closed.
 */
package yio.tro.achikaps.game.scenario.scripts.conditions;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RcOnPreviousDone extends ReadyCondition {

    public RcOnPreviousDone(Scenario scenario) {
        super(scenario);
    }


    @Override
    protected void initType() {
        type = TYPE_ON_PREVIOUS_DONE;
    }


    @Override
    public boolean isReadyToExecute(GameController gameController) {
        if (Scenes.messageDialog.isCurrentlyVisible()) return false;

        // Scans in list order and stops at the owning script; e.g. with scripts A done, B not
        // done, then this one, the check fails at B.
        for (ScriptYio scriptYio : gameController.scenario.getScripts()) {
            if (scriptYio.getReadyCondition() == this) break;
            if (!scriptYio.isDone()) return false;
        }

        return true;
    }
}
