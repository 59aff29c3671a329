/*
 * Requests one planet of type 11 and adds one sacrifice goal whose mineral type and amount depend
 * on difficulty. initNeededMinerals turns that goal into one needed-mineral entry per sacrificed
 * unit. It reads the goal stored by addGoals, so addGoals must run first.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSacrificeMinerals;

public class AdventureAltar extends Adventure {

    GoalSacrificeMinerals goalSacrificeMinerals;


    public AdventureAltar(AdvGenController advGenController) {
        super(advGenController);
    }


    @Override
    public void initNeededPlanets() {
        neededPlanets.add(11);
    }


    @Override
    public void addGoals(ArrayList<AbstractGoal> goals) {
        goalSacrificeMinerals = null;
        int mineralType;

        switch (difficulty) {
            case 2:
                int[] tmp2 = new int[]{1, 4};
                mineralType = tmp2[random.nextInt(tmp2.length)];
                // Hard picks type 1 or 4. The amount is 10 plus 0 to 4 steps of 7, which gives 10,
                // 17, 24, 31 or 38.
                goalSacrificeMinerals = new GoalSacrificeMinerals(mineralType, 10 + random.nextInt(5) * 7);
                break;
            case 1:
                int[] tmp1 = new int[]{0, 1, 3};
                mineralType = tmp1[random.nextInt(tmp1.length)];
                // Medium picks type 0, 1 or 3. The amount is 5 plus 0 to 3 steps of 5, which gives
                // 5, 10, 15 or 20.
                goalSacrificeMinerals = new GoalSacrificeMinerals(mineralType, 5 + random.nextInt(4) * 5);
                break;
            case 0:
                int[] tmp0 = new int[]{0, 3};
                mineralType = tmp0[random.nextInt(tmp0.length)];
                // Easy picks type 0 or 3. The amount is 3 plus 0 to 2 steps of 3, which gives 3, 6
                // or 9.
                goalSacrificeMinerals = new GoalSacrificeMinerals(mineralType, 3 + random.nextInt(3) * 3);
                break;
        }

        goals.add(goalSacrificeMinerals);
    }


    @Override
    public void initNeededMinerals() {
        // For example, a target of 9 adds the chosen mineral type to the list nine times.
        for (int i = 0; i < goalSacrificeMinerals.getTargetQuantity(); i++) {
            neededMinerals.add(goalSacrificeMinerals.getSacrificeMineralType());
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
        // This ranks just below AdventureDefense (6) and above AdventureMonuments (2) when
        // adventures are sorted.
        return 5;
    }
}
