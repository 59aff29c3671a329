/*
 * Scans the player's planets for active type-16 planets that have neither ammo nor batteries, and
 * posts one notification per such planet. Inactive lasers are skipped entirely.
 */
package yio.tro.achikaps.game.problem_notification;

import yio.tro.achikaps.game.game_objects.planets.LaserPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class ChProblemLasersNoAmmo extends AbstractProblemChecker {

    public ChProblemLasersNoAmmo(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        for (Planet planet : planetsManager.playerPlanets) {
            if (planet.isNot(16)) continue;
            if (!planet.isActive()) continue;

            // The cast assumes every planet that passes the type-16 filter is a LaserPlanet; any
            // other class here would throw ClassCastException.
            LaserPlanet laserPlanet = (LaserPlanet) planet;

            if (laserPlanet.hasAmmo()) continue;
            if (laserPlanet.hasBatteries()) continue;

            onProblemDetected();
        }
    }


    @Override
    String getMessageKey() {
        return "problem_laser_no_ammo";
    }

}
