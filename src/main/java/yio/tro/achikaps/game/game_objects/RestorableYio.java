/*
 * Contract for objects that read state from a saved node tree and re-link references.
 */
package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public interface RestorableYio {

    void loadFrom(NodeYio<String, String> node);
    void updateReferences();

}
