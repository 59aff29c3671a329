/*
 * Lists the platforms the game runs on, used for platform-specific choices.
 */
package yio.tro.achikaps_bug;

public enum PlatformType {

    android, pc, ios

}
