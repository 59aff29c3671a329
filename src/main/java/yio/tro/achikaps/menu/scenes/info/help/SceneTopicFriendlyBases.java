package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Help topic about friendly bases; back returns to the help menu.
 */
public class SceneTopicFriendlyBases extends AbstractInfoScene {

    @Override
    public void create() {
        // Only the key and 1726 differ from the other help topics' calls; back goes through the
        // shared reaction.
        createInfoMenu("topic_friendly_bases", Reaction.rbHelpMenuFromTopic, 16, 1726, 1);
    }

}
