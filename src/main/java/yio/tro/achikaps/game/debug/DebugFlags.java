/*
 * Global static switches for debug features, all off by default; since they are static and
 * mutable, changing one affects every reader in the game.
 */
package yio.tro.achikaps.game.debug;

public class DebugFlags {

    public static boolean showFpsInfo = false;
    public static boolean logEnabled = false;
    public static boolean showPlanetInfoOnTap = false;
    public static boolean levelsUnlocked = false;
    public static boolean showTouchAreas = false;
    public static boolean showPosMap = false;
    public static boolean showUniqueCampaignLevels = false;
    public static boolean showConditionArea = false;
    public static boolean showMotivatedPlanets = false;

}
