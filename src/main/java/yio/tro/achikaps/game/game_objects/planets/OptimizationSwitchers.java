/*
 * Holds static thresholds and matching flags; the Pacifier skips particle animation while
 * tooManyPlanetsStepOne is set. Being static, flags persist between games until resetAll clears
 * them.
 */
package yio.tro.achikaps.game.game_objects.planets;

public class OptimizationSwitchers {

    public static final int TOO_MANY_PLANETS_ONE = 150;
    public static final int TOO_MANY_UNITS_ONE = 150;
    public static final int TOO_MANY_UNITS_TWO = 250;
    public static final int TOO_MANY_TURRETS = 50;

    public static boolean tooManyPlanetsStepOne;
    public static boolean tooManyUnitsStepOne;
    public static boolean tooManyUnitsStepTwo;
    public static boolean tooManyTurrets;


    public static void resetAll() {
        tooManyPlanetsStepOne = false;
        tooManyUnitsStepOne = false;
        tooManyUnitsStepTwo = false;
        tooManyTurrets = false;
    }

}
