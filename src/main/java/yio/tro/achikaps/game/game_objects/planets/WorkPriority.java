package yio.tro.achikaps.game.game_objects.planets;

/**
 * Priority values that workable planets report through getAssignWorkPriority.
 */
public class WorkPriority {

    public static final int HOME_PLANET = 8;
    public static final int MEAT_GRINDER = 9;
    /**
     * Several kinds share a value. MEAT_GRINDER, FARM_PLANET and LAB are all 9.
     */
    public static final int BOMB_WORKSHOP = 7;
    public static final int FARM_PLANET = 9;
    public static final int LAB = 9;
    public static final int REQUESTER_PLANET = 8;
    public static final int DEFAULT = 10;
}
