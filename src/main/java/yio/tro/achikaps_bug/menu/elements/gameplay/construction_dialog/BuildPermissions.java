/*
 * Decides whether a building type id may be built under the current GameRules flags. Any id
 * without its own case, including those listed in the first group, falls to default and is
 * allowed. Each gated id returns a single flag, its negation, or, for id 20, an OR of two flags.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.construction_dialog;

import yio.tro.achikaps_bug.game.GameRules;

public class BuildPermissions {

    public static boolean isAllowed(int buildType) {
        boolean ret = true;
        // Because default shares the first group, unknown ids are allowed rather than rejected.
        switch (buildType) {
            case -1:
            case 7:
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
            case 9:
            case 8:
            case 10:
            case 16:
            case 29:
            case 37:
            case 41:
            default:
                break;
            case 17: // power station
                ret = GameRules.electricityEnabled;
                break;
            case 20:
                // Type 20 stays buildable if either the ammunition rule or the bombing rule is on.
                ret = GameRules.ammunitionEnabled
                        || GameRules.bombingEnabled;
                break;
            case 11: // altar
            case 21: // bioreactor
                // The altar and the bioreactor are both blocked by the same bones flag.
                ret = !GameRules.bonesDisabled;
                break;
            case 45: // deproblemator
                ret = !GameRules.deproblematorDisabled;
                break;
            case 24: // airport
            case 25: // bomb workshop
                ret = GameRules.bombingEnabled;
                break;
            case 27: // cargo station
            case 28: // drone assembler
                ret = GameRules.dronesEnabled;
                break;
            case 44: // minting factory
                ret = GameRules.mintingFactoryEnabled;
                break;
            case 13:
                // The palace is blocked only when the palace-unbuildable flag is set.
                ret = !GameRules.palaceUnbuildable;
                break;
            case 40: // transmitter
                ret = GameRules.transmitterEnabled;
                break;
            case 30: // garbage factory
                ret = GameRules.garbageFactoryEnabled;
                break;
            case 38: // pacifier
                ret = GameRules.pacifierEnabled;
                break;
            case 36: // motivator
                ret = GameRules.motivatorEnabled;
                break;
            case 35: // biobait
                ret = GameRules.mosquitoesEnabled;
                break;
            case 42: // eatery
                ret = GameRules.eateryEnabled;
                break;
            case 43: // cottage
                ret = GameRules.cottageEnabled;
                break;
        }
        return ret;
    }
}
