/*
 * Identifies the three blessings; BlessingsManager saves these names and reads them back with
 * valueOf, so renaming a constant breaks loading of saved data.
 */
package yio.tro.achikaps.game.blessings;

public enum BlessingType {
    freedom,
    fountain,
    armor
}
