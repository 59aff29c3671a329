/*
 * Reports a problem only when some friendly-base entity is crazy and the level holds at least 10
 * candies. With 9 candies, nothing is posted even if an entity is crazy.
 */
package yio.tro.achikaps.game.problem_notification;

public class ChProblemEuphoriaCandies extends AbstractProblemChecker {
    public ChProblemEuphoriaCandies(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (!gameController.friendlyBaseManager.isAtLeastOneEntityCrazy()) return;
        if (gameController.planetsManager.getNumberOfCandiesOnLevel() < 10) return;

        onProblemDetected();
    }


    @Override
    String getMessageKey() {
        return "problem_euphoria_candies";
    }
}
