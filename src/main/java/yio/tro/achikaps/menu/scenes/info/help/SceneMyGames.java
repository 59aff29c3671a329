package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Page of the help menu about the author's other games; back returns to the help menu.
 */
public class SceneMyGames extends AbstractInfoScene {

    @Override
    public void create() {
        // rbHelpMenuFromTopic leaves the help menu's own way back as it was.
        createInfoMenu("my_games", Reaction.rbHelpMenuFromTopic, 16, 1711, 1);
    }

}
