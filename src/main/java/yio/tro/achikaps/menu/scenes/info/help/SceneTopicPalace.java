package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Help topic about the palace; back returns to the help menu.
 */
public class SceneTopicPalace extends AbstractInfoScene {

    @Override
    public void create() {
        // 1722 sets this topic apart. The other arguments match the other help topics.
        createInfoMenu("topic_palace", Reaction.rbHelpMenuFromTopic, 16, 1722, 1);
    }

}
