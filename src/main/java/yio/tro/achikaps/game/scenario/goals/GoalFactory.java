/*
 * Rebuilds goals from saved tree nodes. createGoalFromNode reads the "goal_type" child and asks
 * createGoalByType for a blank instance built with zero arguments, then lets that instance fill in
 * its own fields through loadFrom. The numeric codes in the switch are the persisted format, so
 * changing a mapping changes how existing saves load.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalFactory {

    public static AbstractGoal createGoalFromNode(NodeYio<String, String> nodeGoal) {
        AbstractGoal goal = createGoalByType(nodeGoal.getChild("goal_type").getIntValue());
        if (goal == null) {
            // For a type code with no mapping, the node's structure is printed to the console so
            // the bad input can be inspected.
            nodeGoal.showVerticalStructureInConsole();
        }
        // The zero constructor arguments are placeholders; the real values come from the node
        // here.
        goal.loadFrom(nodeGoal);
        return goal;
    }


    public static AbstractGoal createGoalByType(int goalType) {
        switch (goalType) {
            case 1:
                return new GoalBuildPlanets(0);
            case 2:
                return new GoalSacrificeMinerals(0, 0);
            case 3:
                return new GoalBuildSpecificPlanet(0);
            case 4:
                return new GoalDiscoverMonuments(0);
            case 5:
                return new GoalBuildUnits(0);
            case 6:
                return new GoalCaptureDeposits(0);
            case 7:
                return new GoalSurviveWaves(0);
            case 8:
                return new GoalKillEnemies(0);
            case 9:
                return new GoalProduceMinerals(0, 0);
            case 10:
                return new GoalBurnMineral(0, 0);
            case 11:
                return new GoalDoSpecificAction(0);
            case 12:
                return new GoalKillEnemySpawners(0);
            case 13:
                return new GoalSacrificeUnits(0);
            case 14:
                return new GoalDestroyEnemyBase();
            case 15:
                return new GoalDecreasePopulation(0);
            case 16:
                return new GoalSaveUp(0, 0);
            case 17:
                return new GoalMakeFriends();
            case 18:
                return new GoalQuarrel();
            case 19:
                return new GoalSurviveMosquitoes(0);
        }
        // Any code outside 1 to 19 yields null.
        return null;
    }

}
