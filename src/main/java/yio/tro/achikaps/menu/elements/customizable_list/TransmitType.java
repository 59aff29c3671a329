/*
 * Kinds of transmitter contacts; each name also serves as a localization key.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

public enum TransmitType {

    mysterious_entity,
    friendly_base,
    enemy_base,
    trading

}
