/*
 * Reports a problem on each check whenever the cargo drones manager says no more drones can be
 * built.
 */
package yio.tro.achikaps.game.problem_notification;

public class ChProblemReachedMaxDronesLimit extends AbstractProblemChecker {

    public ChProblemReachedMaxDronesLimit(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (gameController.cargoDronesManager.canBuildMoreDrones()) return;

        onProblemDetected();
    }


    @Override
    String getMessageKey() {
        return "problem_max_drones";
    }

}
