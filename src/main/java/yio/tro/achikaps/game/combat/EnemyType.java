/*
 * Integer codes that the enemy classes return from getType to identify their kind.
 */
package yio.tro.achikaps.game.combat;

public class EnemyType {

    public static final int FIGHTER = 1;
    public static final int HELICOPTER = 2;
    public static final int DRONE = 3;
    public static final int SAD_ROBOT = 4;

}
