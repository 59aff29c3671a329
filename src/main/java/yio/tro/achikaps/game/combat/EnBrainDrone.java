/*
 * Drone target choice: picks the farthest attackable planet instead of the nearest, never targets
 * units, and never attacks or switches to a unit.
 */
package yio.tro.achikaps.game.combat;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.planets.Planet;

public class EnBrainDrone extends EnBrain {


    public EnBrainDrone(EnemyFighter owner) {
        super(owner);
    }


    @Override
    void tryToFindNewTarget() {
        GameObject bestCandidate = null;
        double bestDelta = 0, delta;
        ArrayList<Planet> planets = getPlanets();
        // Small sets are scanned fully. From 5 planets on, only size/2 random draws are checked:
        // 10 planets give 5 draws, which may repeat. If none is attackable, the target stays
        // unchanged.
        if (planets.size() < 5) {
            for (Planet planet : planets) {
                if (!isPlanetAttackable(planet)) continue;
                delta = owner.distanceTo(planet);
                // Greater distance wins, so the drone heads to the most distant planet it finds.
                if (bestCandidate == null || delta > bestDelta) {
                    bestDelta = delta;
                    bestCandidate = planet;
                }
            }
        } else {
            for (int i = 0; i < planets.size() / 2; i++) {
                int index = YioGdxGame.random.nextInt(planets.size());
                Planet planet = planets.get(index);
                if (!isPlanetAttackable(planet)) continue;
                delta = owner.distanceTo(planet);
                if (bestCandidate == null || delta > bestDelta) {
                    bestDelta = delta;
                    bestCandidate = planet;
                }
            }
        }

        if (bestCandidate == null) return;
        owner.setTarget(bestCandidate);
    }


    @Override
    boolean canAttack() {
        return false;
    }


    @Override
    protected boolean canAttackUnits() {
        return false;
    }


    @Override
    protected boolean canChangeTargetToUnit() {
        return false;
    }
}
