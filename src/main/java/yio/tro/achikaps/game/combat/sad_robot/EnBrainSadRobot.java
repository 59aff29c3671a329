/*
 * Decides targets and arming for a sad robot. While the robot has no target, a repeating timer
 * with a period of 60 looks for the nearest attackable player planet. Once a target exists, a
 * timer with a period of 120 checks whether the robot should arm its explosion. move must be
 * called every frame, and the brain reads and writes the robot's target, viewPosition and
 * readyToExplode fields directly.
 */
package yio.tro.achikaps.game.combat.sad_robot;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.RepeatYio;

public class EnBrainSadRobot {

    EnemySadRobot owner;
    RepeatYio<EnBrainSadRobot> repeatFindTarget;
    RepeatYio<EnBrainSadRobot> repeatCheckToExplode;


    public EnBrainSadRobot(EnemySadRobot owner) {
        this.owner = owner;
        initRepeats();
    }


    private void initRepeats() {
        repeatFindTarget = new RepeatYio<EnBrainSadRobot>(this, 60) {
            @Override
            public void performAction() {
                parent.tryToFindNewTarget();
            }
        };

        repeatCheckToExplode = new RepeatYio<EnBrainSadRobot>(this, 120) {
            @Override
            public void performAction() {
                parent.checkToExplode();
            }
        };
    }


    public void move() {
        // hasTarget reflects walkingEnabled, which becomes true on the first setTarget, and only
        // one of the two timers advances per frame.
        if (owner.hasTarget()) {
            repeatCheckToExplode.move();
        } else {
            repeatFindTarget.move();
        }
    }


    void checkToExplode() {
        if (owner.readyToExplode) return;
        // Arming requires the robot to be within half its explosion radius of the target point and
        // standing still between steps.
        if (owner.target.distanceTo(owner.viewPosition) > owner.explosionRadius / 2) return;
        if (owner.isMoving()) return;

        owner.readyToExplode = true;
    }


    void tryToFindNewTarget() {
        Planet target = null;
        // minDistance is only compared after target has been set, so its starting value of 0 never
        // decides anything.
        double minDistance = 0;

        for (Planet planet : getPlanets()) {
            if (!isPlanetAttackable(planet)) continue;
            double distance = owner.viewPosition.distanceTo(planet.position);
            // Ties keep the earlier planet in list order; if no planet qualifies, the robot stays
            // without a target and the search runs again on the next timer tick.
            if (target == null || distance < minDistance) {
                target = planet;
                minDistance = distance;
            }
        }

        if (target == null) return;

        owner.setTarget(target);
    }


    protected boolean isPlanetAttackable(Planet planet) {
        if (!planet.isAlive()) return false;

        return !planet.ignoredByEnemies();
    }


    protected ArrayList<Planet> getPlanets() {
        // Only player-owned planets are candidates.
        return owner.getGameController().planetsManager.playerPlanets;
    }

}
