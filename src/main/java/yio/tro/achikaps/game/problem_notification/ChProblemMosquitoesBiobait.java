/*
 * Reports a missing-biobait problem whenever mosquitoes are enabled by the game rules and the
 * mosquitoes manager reports itself as threatening.
 */
package yio.tro.achikaps.game.problem_notification;

import yio.tro.achikaps.game.GameRules;

public class ChProblemMosquitoesBiobait extends AbstractProblemChecker {

    public ChProblemMosquitoesBiobait(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (!GameRules.mosquitoesEnabled) return;
        if (!gameController.mosquitoesManager.isThreatening()) return;

        onProblemDetected();
    }


    @Override
    String getMessageKey() {
        return "problem_no_biobait";
    }

}
