/*
 * Decides whether a building type may be offered for construction by reading the static flags in
 * GameRules. A type without its own case is allowed, so only the listed types can be hidden; each
 * case either inverts a disable flag or returns an enable flag directly.
 */
package yio.tro.achikaps.menu.elements.gameplay.construction_dialog;

import yio.tro.achikaps.game.GameRules;

public class BuildPermissions {

    /**
     * Java matches switch labels by value, so placing default first does not shadow the numbered
     * cases below it.
     */
    public static boolean isAllowed(int type) {
        switch (type) {
            default:
                return true;
            case 13: // palace
                return !GameRules.palaceUnbuildable;
            // Altar and bioreactor both depend on the same bonesDisabled flag, so that one rule
            // shows or hides both.
            case 11: // altar
                return !GameRules.bonesDisabled;
            // Ammunition stays allowed whenever bombing is on, even if ammunitionEnabled is false.
            case 20: // ammunition
                return GameRules.ammunitionEnabled || GameRules.bombingEnabled;
            case 21: // bioreactor
                return !GameRules.bonesDisabled;
            case 24: // airport
                return GameRules.bombingEnabled;
            case 25: // bomb workshop
                return GameRules.bombingEnabled;
            case 28: // drone assembler
                return GameRules.dronesEnabled;
            case 27: // cargo station
                return GameRules.dronesEnabled;
            case 17: // power station
                return GameRules.electricityEnabled;
            case 30: // garbage factory
                return GameRules.garbageFactoryEnabled;
            case 35: // biobait
                return GameRules.mosquitoesEnabled;
            case 38: // pacifier
                return GameRules.pacifierEnabled;
            case 36: // motivator
                return GameRules.motivatorEnabled;
            case 40: // transmitter
                return GameRules.transmitterEnabled;
            case 42: // eatery
                return GameRules.eateryEnabled;
            case 43: // cottage
                return GameRules.cottageEnabled;
            case 44: // minting factory
                return GameRules.mintingFactoryEnabled;
            case 45: // deproblemator
                return !GameRules.deproblematorDisabled;
        }
    }
}
