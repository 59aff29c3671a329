/*
 * Requests nothing and changes no rules. Its only effect is an optional goal, either a quarrel
 * goal or a make-friends goal.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalMakeFriends;
import yio.tro.achikaps.game.scenario.goals.GoalQuarrel;

public class AdventureFriendlyBase extends Adventure {

    public AdventureFriendlyBase(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {

    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        // Returns when the draw is above 0.70, so a goal is added about 70% of the time. The coin
        // flip below splits that into about 35% for each kind.
        if (random.nextDouble() > 0.70) return;

        if (random.nextBoolean()) {
            goals.add(new GoalQuarrel());
        } else {
            goals.add(new GoalMakeFriends());
        }
    }


    @Override
    public void addScripts(Scenario scenario) {

    }


    @Override
    public void applyGameRules() {

    }


    @Override
    public int getPriority() {
        return 0;
    }


    @Override
    public void initNeededMinerals() {
        // no minerals
    }
}
