package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Frequently asked questions; back returns to the help menu.
 */
public class SceneTopicFAQ extends AbstractInfoScene {

    @Override
    public void create() {
        // Returns to the help menu, keeping its way back.
        createInfoMenu("topic_faq", Reaction.rbHelpMenuFromTopic, 16, 1724, 1);
    }

}
