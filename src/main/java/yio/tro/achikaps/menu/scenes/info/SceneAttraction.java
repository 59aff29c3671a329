package yio.tro.achikaps.menu.scenes.info;

import yio.tro.achikaps.menu.behaviors.Reaction;

/**
 * Announcement shown once at launch (see YioGdxGame.checkForSceneAttraction) in place of the main
 * menu; back leads to the main menu.
 */
public class SceneAttraction extends AbstractInfoScene {

    @Override
    public void create() {
        // Back id 16 is shared with the other info pages; panel 1703.
        createInfoMenu("attraction", Reaction.rbMainMenu, 16, 1703, 1);
    }

}
