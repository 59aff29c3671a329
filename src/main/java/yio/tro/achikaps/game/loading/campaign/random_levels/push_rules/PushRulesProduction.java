/*
 * Applies the inherited pull-to-platforms behaviour, in stage 1, to planets whose type appears in
 * supportedList.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.push_rules;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class PushRulesProduction extends PushRulesAbstractPullToPlatforms{



    /**
     * filter scans this array linearly, so adding a type here is enough to include it; type 5
     * matches, while type 2 does not.
     */
    int[] supportedList = {1, 3, 5, 6, 9};


    public PushRulesProduction(GameController gameController) {
        super(gameController);
    }


    @Override
    protected boolean filter(Planet planet) {
        for (int goodType : supportedList) {
            if (planet.getType() == goodType) return true;
        }

        return false;
    }


    @Override
    public boolean isActive(int stage) {
        return stage == 1;
    }
}
