/*
 * Press callback; returning true stops MenuControllerYio consulting later listeners.
 */
package yio.tro.achikaps.menu;

import yio.tro.achikaps.menu.elements.InterfaceElement;

public interface MenuControllerListener {

    boolean onButtonPressed(InterfaceElement element);

}
