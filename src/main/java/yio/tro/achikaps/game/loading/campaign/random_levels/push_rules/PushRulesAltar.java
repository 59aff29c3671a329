/*
 * Applies the pull-toward-type-0 behaviour to planets of type 11, and only for phase index 1.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesAltar extends PushRulesAbstractPullToPlatforms{


    public PushRulesAltar(GameController gameController) {
        super(gameController);
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 11;
    }


    @Override
    public boolean isActive(int phaseIndex) {
        return phaseIndex == 1;
    }
}
