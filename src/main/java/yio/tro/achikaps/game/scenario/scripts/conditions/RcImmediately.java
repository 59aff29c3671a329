/*
 * Ready condition with no requirement: isReadyToExecute returns true on every check, and only the
 * inherited type is saved.
 */
package yio.tro.achikaps.game.scenario.scripts.conditions;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.scenario.Scenario;

public class RcImmediately extends ReadyCondition {

    public RcImmediately(Scenario scenario) {
        super(scenario);
    }


    @Override
    protected void initType() {
        type = TYPE_IMMEDIATELY;
    }


    @Override
    public boolean isReadyToExecute(GameController gameController) {
        return true;
    }
}
