/*
 * Adds nothing to EnemyBrain; fat enemies choose targets the same way.
 */
package yio.tro.achikaps_bug.game.combat;

public class FatEnemyBrain extends EnemyBrain{

    public FatEnemyBrain(Enemy owner) {
        super(owner);
    }


}
