/*
 * Fixed compile-time flag, read as whether this is the pro version.
 */
package yio.tro.achikaps;

public class PaidStatus {

    public static final boolean PRO_VERSION = false;

}
