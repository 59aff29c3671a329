package yio.tro.achikaps.menu.scenes.info;

import yio.tro.achikaps.menu.behaviors.Reaction;

/**
 * Special thanks page, opened from the about page; back returns there.
 */
public class SceneSpecialThanks extends AbstractInfoScene {

    @Override
    public void create() {
        // Back id 16 is shared with every other info page.
        createInfoMenu("special_thanks", Reaction.rbAboutGame, 16, 1701, 1);
    }

}
