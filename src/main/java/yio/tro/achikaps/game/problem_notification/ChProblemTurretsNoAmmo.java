/*
 * Flags active type-10 planets that have neither ammo nor cartridges, but only while ammunition is
 * enabled by the game rules. It posts one notification per such turret.
 */
package yio.tro.achikaps.game.problem_notification;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.TurretPlanet;

public class ChProblemTurretsNoAmmo extends AbstractProblemChecker {

    public ChProblemTurretsNoAmmo(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (!GameRules.ammunitionEnabled) return;

        for (Planet planet : planetsManager.playerPlanets) {
            if (planet.isNot(10)) continue;
            if (!planet.isActive()) continue;

            // The cast relies on every planet that passes the type-10 filter being a TurretPlanet;
            // any other class would throw ClassCastException.
            TurretPlanet turretPlanet = (TurretPlanet) planet;

            if (turretPlanet.hasAmmo()) continue;
            if (turretPlanet.hasCartridges()) continue;

            onProblemDetected();
        }
    }


    @Override
    String getMessageKey() {
        return "problem_turret_no_ammo";
    }

}
