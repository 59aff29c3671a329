/*
 * Contract for objects that write their state into a string node tree.
 */
package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public interface SavableYio {

    void saveTo(NodeYio<String, String> node);

}
