/*
 * Chooses targets for an EnemyFighter. While the fighter has no target, it periodically scans the
 * player's planets and units and picks the closest attackable one, favouring planets that pass
 * containsMineral(10). checkToChangeTarget can swap a planet target for a random unit standing on
 * that planet. Subclasses narrow this by overriding the attackable checks, canAttackUnits,
 * canChangeTargetToUnit and the search itself.
 */
package yio.tro.achikaps.game.combat;

import java.util.ArrayList;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.RepeatYio;

public class EnBrain {

    EnemyFighter owner;
    RepeatYio<EnBrain> repeatFindTarget;


    public EnBrain(EnemyFighter owner) {
        this.owner = owner;
        initRepeats();
    }


    private void initRepeats() {
        // Searches go through a RepeatYio built with 60, not through every move call.
        repeatFindTarget = new RepeatYio<EnBrain>(this, 60) {
            @Override
            public void performAction() {
                parent.tryToFindNewTarget();
            }
        };
    }


    void move() {
        // A set target is kept; the repeat advances again only once target is null.
        if (owner.target == null) {
            repeatFindTarget.move();
        }
    }


    void tryToFindNewTarget() {
        GameObject bestCandidate = null;
        double bestDelta = 0, delta;
        for (Planet planet : getPlanets()) {
            if (!isPlanetAttackable(planet)) continue;
            delta = owner.distanceTo(planet);
            // Such a planet counts at half distance, so one at 300 (scored 150) beats a plain one
            // at 200.
            if (planet.containsMineral(10)) {
                delta /= 2;
            }
            if (bestCandidate == null || delta < bestDelta) {
                bestDelta = delta;
                bestCandidate = planet;
            }
        }

        if (canAttackUnits()) {
            for (Unit unit : getUnits()) {
                if (!isUnitAttackable(unit)) continue;
                // Units are scored by raw distance against the same best score, so a halved planet
                // score also competes with units.
                delta = owner.distanceTo(unit);
                if (bestCandidate == null || delta < bestDelta) {
                    bestDelta = delta;
                    bestCandidate = unit;
                }
            }
        }

        // With no candidate, the current target is left unchanged.
        if (bestCandidate == null) return;
        owner.setTarget(bestCandidate);
    }


    protected boolean isUnitAttackable(Unit unit) {
        return unit.isAlive();
    }


    protected boolean isPlanetAttackable(Planet planet) {
        if (!planet.isAlive()) return false;
        if (planet.ignoredByEnemies()) return false;
        return true;
    }


    void checkToChangeTarget() {
        if (!(owner.target instanceof Planet)) return;
        if (canChangeTargetToUnit()) {
            Unit unit = getRandomUnit((Planet) owner.target);
            owner.setTarget(unit);
        }
    }


    /**
     * Loops until a random index hits a unit on the planet. It ends because checkToChangeTarget
     * first calls canChangeTargetToUnit, which confirms at least one such unit.
     */
    private Unit getRandomUnit(Planet planet) {
        int index;
        do {
            index = YioGdxGame.random.nextInt(getUnits().size());
        } while (getUnits().get(index).getCurrentPlanet() != planet);

        return getUnits().get(index);
    }


    protected boolean canChangeTargetToUnit() {
        for (Unit unit : getUnits()) {
            if (unit.getCurrentPlanet() == owner.target) {
                return true;
            }
        }

        return false;
    }


    public int countUnitsOnPlanet(Planet planet) {
        int count = 0;
        for (Unit unit : getUnits()) {
            if (unit.getCurrentPlanet() == planet) {
                count++;
            }
        }

        return count;
    }


    private ArrayList<Unit> getUnits() {
        return owner.enemiesManager.gameController.unitsManager.units;
    }


    protected ArrayList<Planet> getPlanets() {
        return owner.enemiesManager.gameController.planetsManager.playerPlanets;
    }


    boolean canAttack() {
        return true;
    }


    protected boolean canAttackUnits() {
        return true;
    }

}
