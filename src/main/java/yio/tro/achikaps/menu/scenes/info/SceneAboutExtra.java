package yio.tro.achikaps.menu.scenes.info;

import yio.tro.achikaps.menu.behaviors.Reaction;

/**
 * Second about page, with the extra text about the game; back returns to the about page.
 */
public class SceneAboutExtra extends AbstractInfoScene {

    @Override
    public void create() {
        // Back id 16 is shared with every other info page.
        createInfoMenu("about_extra", Reaction.rbAboutGame, 16, 1700, 1);
    }

}
