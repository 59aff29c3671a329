/*
 * Gives the pull-to-platforms behaviour inherited from PushRulesAbstractPullToPlatforms its filter
 * and stage: it acts on planets of type 13, in stage 1 only.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesPalace extends PushRulesAbstractPullToPlatforms{


    public PushRulesPalace(GameController gameController) {
        super(gameController);
    }


    @Override
    protected boolean filter(Planet planet) {
        return planet.getType() == 13;
    }


    @Override
    public boolean isActive(int stage) {
        return stage == 1;
    }
}
