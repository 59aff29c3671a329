/*
 * Targets only planets and never moves its target to a unit.
 */
package yio.tro.achikaps.game.combat;

public class EnBrainHelicopter extends EnBrain {


    public EnBrainHelicopter(EnemyFighter owner) {
        super(owner);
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
