/*
 * The four colours that tag bases, modules, units, buttons and touch areas.
 */
package yio.tro.achikaps.menu.elements.udav;

public enum UdavColor {

    red, green, blue, yellow

}
