/*
 * Integer constants for the touch input modes, numbered from DEFAULT at 0 to QUICK_OBSTACLES at 11
 * with no gaps, so each mode is a distinct int.
 */
package yio.tro.achikaps.game;

public class TouchMode {


    public static final int DEFAULT = 0;
    public static final int BUILD = 1;
    public static final int LINK = 2;
    public static final int ADD_PLANET = 3;
    public static final int ADD_MINERAL = 4;
    public static final int ERASE = 5;
    public static final int ADD_ENEMY = 6;
    public static final int QUICK_PLATFORM = 7;
    public static final int ADD_UNIT = 8;
    public static final int CHOOSE_ATTACK_TARGET = 9;
    public static final int QUICK_LINKS = 10;
    public static final int QUICK_OBSTACLES = 11;

}
