/*
 * Applies the pull-to-platforms behaviour inherited from PushRulesAbstractPullToPlatforms to
 * planets of type 8, in stage 1 only.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesStorage extends PushRulesAbstractPullToPlatforms{


    public PushRulesStorage(GameController gameController) {
        super(gameController);
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 8;
    }


    @Override
    public boolean isActive(int stage) {
        return stage == 1;
    }
}
