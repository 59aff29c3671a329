/*
 * Holds a compile-time flag for the pro version, fixed to false.
 */
package yio.tro.achikaps_bug;

public class PaidStatus {

    public static final boolean PRO_VERSION = false;

}
