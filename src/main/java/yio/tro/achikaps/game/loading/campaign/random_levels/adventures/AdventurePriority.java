/*
 * Priority numbers returned by each adventure's getPriority; PRODUCTION, ALTAR and PALACE share
 * the value 5.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

public class AdventurePriority {

    public static final int OBSTACLES = 0;
    public static final int DEPOSITS = 1;
    public static final int MONUMENTS = 2;
    public static final int PRODUCTION = 5;
    public static final int ALTAR = 5;
    public static final int PALACE = 5;
    public static final int DEFENSE = 6;
    public static final int DEFAULT = 10;
}
