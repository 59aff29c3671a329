package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Help topic about units; back returns to the help menu.
 */
public class SceneTopicUnits extends AbstractInfoScene {

    @Override
    public void create() {
        // Same arguments as the other topics except the key and 1723.
        createInfoMenu("topic_units", Reaction.rbHelpMenuFromTopic, 16, 1723, 1);
    }

}
