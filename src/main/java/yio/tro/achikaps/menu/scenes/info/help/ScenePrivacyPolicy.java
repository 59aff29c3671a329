package yio.tro.achikaps.menu.scenes.info.help;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Privacy policy page of the help menu; back returns to the help menu.
 */
public class ScenePrivacyPolicy extends AbstractInfoScene {

    @Override
    public void create() {
        // Returns to the help menu, keeping the way back it had.
        createInfoMenu("privacy_policy", Reaction.rbHelpMenuFromTopic, 16, 1710, 1);
    }

}
