/*
 * Separates an object's logical movement step from its visual movement step.
 */
package yio.tro.achikaps.game;

public interface AcceleratableYio {

    void moveActually();

    void moveVisually();

}
