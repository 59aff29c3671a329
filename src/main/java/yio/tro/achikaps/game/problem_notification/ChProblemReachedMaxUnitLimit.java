/*
 * Reports a problem on each check while the units manager has no capacity for a new unit.
 */
package yio.tro.achikaps.game.problem_notification;

public class ChProblemReachedMaxUnitLimit extends AbstractProblemChecker {

    public ChProblemReachedMaxUnitLimit(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (gameController.unitsManager.hasCapacityForNewUnit()) return;

        onProblemDetected();
    }


    @Override
    String getMessageKey() {
        return "problem_unit_limit";
    }

}
