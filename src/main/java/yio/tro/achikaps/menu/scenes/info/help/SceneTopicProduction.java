package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Help topic about production; back returns to the help menu.
 */
public class SceneTopicProduction extends AbstractInfoScene {

    @Override
    public void create() {
        // Uses 1720, the lowest of the help topic values. The other arguments are shared with the
        // other topics.
        createInfoMenu("topic_production", Reaction.rbHelpMenuFromTopic, 16, 1720, 1);
    }

}
