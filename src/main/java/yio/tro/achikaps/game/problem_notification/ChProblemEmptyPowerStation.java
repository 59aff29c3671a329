/*
 * Reports each player planet of type 17 that is inactive and holds no minerals, but only while
 * electricity is enabled.
 */
package yio.tro.achikaps.game.problem_notification;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class ChProblemEmptyPowerStation extends AbstractProblemChecker {

    public ChProblemEmptyPowerStation(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (!GameRules.electricityEnabled) return;

        for (Planet planet : planetsManager.playerPlanets) {
            if (planet.isNot(17)) continue;
            if (planet.isActive()) continue;
            if (planet.hasMinerals()) continue;

            // The loop does not stop at the first match, so three such planets post three
            // notifications in the same round; each call also resets the cooldown.
            onProblemDetected();
        }
    }


    @Override
    String getMessageKey() {
        return "problem_empty_power_station";
    }
}
