package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

/**
 * Announcement of the release of Vodobanka, another game of the author, meant to be shown at
 * launch like the other announcements; back leads to the main menu.
 */
public class SceneVodobankaRelease extends AbstractInfoScene {

    @Override
    public void create() {
        createInfoMenu("vodobanka_release", Reaction.rbMainMenu, 16, 250, 1);
    }

}
