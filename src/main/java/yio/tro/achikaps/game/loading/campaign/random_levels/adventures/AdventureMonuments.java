/*
 * Requests planets of type 12 according to difficulty, then adds a discover-monuments goal. The
 * goal's target is based on that request but capped by the number of type-12 planets the player
 * actually has. addGoals reads quantity from initNeededPlanets and scans playerPlanets, so it
 * depends on what the level holds when it runs.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalDiscoverMonuments;

public class AdventureMonuments extends Adventure {

    int quantity;


    public AdventureMonuments(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {
        quantity = 0;

        switch (difficulty) {
            case 0:
                // Easy requests 1 to 3 planets, medium 2 to 4 and hard 4 or 5.
                quantity = 1 + random.nextInt(3);
                break;
            case 1:
                quantity = 2 + random.nextInt(3);
                break;
            case 2:
                quantity = 4 + random.nextInt(2);
                break;
        }

        for (int i = 0; i < quantity; i++) {
            neededPlanets.add(12);
        }
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        // Half the time the target is one less than the number requested.
        int n = quantity - random.nextInt(2);

        int size = 0;
        for (Planet planet : advGenController.getGameController().planetsManager.playerPlanets) {
            if (planet.getType() != 12) continue;
            size++;
        }
        // If the player has no type-12 planets, no goal is added at all.
        if (size == 0) return;

        // The target is clamped to between 1 and the player's count. For example, 4 requested
        // minus 1 gives 3, which drops to 2 if the player has only 2.
        if (n < 1) n = 1;
        if (n > size) n = size;
        goals.add(new GoalDiscoverMonuments(n));
    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void applyGameRules() {

    }


    @Override
    public int getPriority() {
        return 2;
    }


    @Override
    public void initNeededMinerals() {
        // no minerals
    }
}
