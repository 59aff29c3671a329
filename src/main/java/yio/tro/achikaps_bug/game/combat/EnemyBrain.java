/*
 * Chooses targets for an Enemy by writing its target field. While the enemy has no target, a
 * repeat with period 60 runs a nearest-target search over the player's attackable planets and the
 * living units. When the enemy fires at a planet, checkToChangeTarget may redirect it to a random
 * unit standing on that planet. Subclasses narrow the candidates through the two attackability
 * hooks.
 */
package yio.tro.achikaps_bug.game.combat;

import java.util.ArrayList;

import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.game_objects.GameObject;
import yio.tro.achikaps_bug.game.game_objects.Unit;
import yio.tro.achikaps_bug.game.game_objects.planets.Planet;
import yio.tro.achikaps_bug.stuff.RepeatYio;

public class EnemyBrain {

    Enemy owner;
    RepeatYio<EnemyBrain> repeatFindTarget;


    public EnemyBrain(Enemy owner) {
        this.owner = owner;
        initRepeats();
    }


    private void initRepeats() {
        repeatFindTarget = new RepeatYio<EnemyBrain>(this, 60) {
            @Override
            public void performAction() {
                parent.tryToFindNewTarget();
            }
        };
    }


    void move() {
        if (owner.target == null) {
            repeatFindTarget.move();
        }
    }


    void tryToFindNewTarget() {
        // searches for nearest possible target
        double distanceToTarget = 0;
        GameObject foundTarget = null;

        for (Planet planet : getPlanets()) {
            if (!isPlanetAttackable(planet)) continue;

            double distance = owner.distanceTo(planet);

            if (foundTarget == null || distance < distanceToTarget) {
                distanceToTarget = distance;
                foundTarget = planet;
            }
        }

        for (Unit unit : getUnits()) {
            if (!isUnitAttackable(unit)) continue;
            double distance = owner.distanceTo(unit);

            if (foundTarget == null || distance < distanceToTarget) {
                distanceToTarget = distance;
                foundTarget = unit;
            }
        }

        // If nothing qualifies, the current target is left unchanged.
        if (foundTarget != null) {
            owner.setTarget(foundTarget);
        }
    }


    protected boolean isUnitAttackable(Unit unit) {
        return unit.isAlive();
    }


    /**
     * The base brain places no limit on firing; the limited brain overrides this.
     */
    boolean canAttack() {
        return true;
    }


    protected boolean isPlanetAttackable(Planet planet) {
        return planet.isAlive() && planet.getType() != 12;
    }


    void checkToChangeTarget() {
        if (!(owner.target instanceof Planet)) return;
        // This check must come first because getRandomUnit keeps looping until it finds a unit on
        // the planet and would never return if there were none.
        if (!canChangeTargetToUnit()) return;
        owner.setTarget(getRandomUnit((Planet) owner.target));
    }


    private Unit getRandomUnit(Planet target) {
        while (true) {
            // Picks random units until one stands on the given planet. Its expected number of
            // tries grows as fewer of all units are on that planet.
            int index = YioGdxGame.random.nextInt(getUnits().size());
            Unit unit = getUnits().get(index);
            if (unit.getCurrentPlanet() == target) return unit;
        }
    }


    protected boolean canChangeTargetToUnit() {
        for (Unit unit : getUnits()) {
            if (unit.getCurrentPlanet() == owner.target) return true;
        }
        return false;
    }


    /**
     * Counts the units whose current planet is the given one.
     */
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
        return owner.enemiesModel.gameController.unitsModel.units;
    }


    private ArrayList<Planet> getPlanets() {
        return owner.enemiesModel.gameController.planetsModel.playerPlanets;
    }
}
