/*
 * Platforms the game runs on; AndroidLauncher sets android before initializing.
 */
package yio.tro.achikaps;

public enum PlatformType {

    android,
    pc,
    ios
}
