/*
 * Flags electricity-dependent planets that are neither active nor powered, while electricity is
 * enabled. Each matching planet posts its own notification in the same round.
 */
package yio.tro.achikaps.game.problem_notification;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.planets.ElectricPlanet;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class ChProblemNoElectricity extends AbstractProblemChecker {

    public ChProblemNoElectricity(ProblemNotificationManager problemNotificationManager) {
        super(problemNotificationManager);
    }


    @Override
    void defaultValues() {

    }


    @Override
    void check() {
        if (!GameRules.electricityEnabled) return;

        for (Planet planet : planetsManager.playerPlanets) {
            // Type 17 planets are excluded here; ChProblemEmptyPowerStation inspects that type
            // instead.
            if (planet.getType() == 17) continue;
            if (!(planet instanceof ElectricPlanet)) continue;

            ElectricPlanet electricPlanet = (ElectricPlanet) planet;

            if (!electricPlanet.isElectricityDependent()) continue;
            // An active planet is never reported, even if it is unpowered, so the check only fires
            // for planets that are actually stalled.
            if (electricPlanet.isActive()) continue;
            if (electricPlanet.isPowered()) continue;

            onProblemDetected();
        }
    }


    @Override
    String getMessageKey() {
        return "problem_no_electricity";
    }

}
