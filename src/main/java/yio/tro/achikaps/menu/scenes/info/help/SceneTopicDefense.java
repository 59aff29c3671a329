package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Help topic about defending the base from enemies; back returns to the help menu.
 */
public class SceneTopicDefense extends AbstractInfoScene {

    @Override
    public void create() {
        // Returns to the help menu, keeping the way back it had.
        createInfoMenu("topic_defense", Reaction.rbHelpMenuFromTopic, 16, 1721, 1);
    }

}
