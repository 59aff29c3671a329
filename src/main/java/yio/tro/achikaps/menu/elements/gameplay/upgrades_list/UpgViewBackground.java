package yio.tro.achikaps.menu.elements.gameplay.upgrades_list;

/**
 * Background colour used to draw an upgrade row.
 */
public enum UpgViewBackground {

    // view backgrounds for list items
    red,
    yellow,
    cyan,
    green,
    blue,
    pink

}
