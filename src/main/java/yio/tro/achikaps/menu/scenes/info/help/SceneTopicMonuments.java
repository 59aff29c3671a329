package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Help topic about monuments; back returns to the help menu.
 */
public class SceneTopicMonuments extends AbstractInfoScene {

    @Override
    public void create() {
        // Only the key and 1725 set this call apart from the other help topics.
        createInfoMenu("topic_monuments", Reaction.rbHelpMenuFromTopic, 16, 1725, 1);
    }

}
