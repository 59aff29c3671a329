/*
 * The three kinds of action a module or button can carry.
 */
package yio.tro.achikaps.menu.elements.udav;

public enum UdavActionType {

    farm, barracks, tower

}
