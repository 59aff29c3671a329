/*
 * A plain holder pairing a mineral type with its rectangle and an active flag; it has no behaviour
 * of its own.
 */
package yio.tro.achikaps.menu.elements.gameplay;

import yio.tro.achikaps.stuff.RectangleYio;

public class RpBlock {

    public RectangleYio position;
    public int mineralType;
    public boolean active;


    public RpBlock() {

    }


    public RpBlock(int mineralType, RectangleYio position) {
        this.mineralType = mineralType;
        this.position = position;
    }
}
