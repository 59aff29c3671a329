package yio.tro.achikaps.menu.scenes.info;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Explains how a level made in the editor can become a user level; back returns to the user
 * levels list.
 */
public class SceneHowToAddUserLevel extends AbstractInfoScene {

    private Reaction rbBack;


    @Override
    protected void initialization() {
        super.initialization();
        // Reads Scenes.userLevels only when pressed, so it opens whatever scene that field holds
        // at that moment.
        rbBack = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.userLevels.create();
            }
        };
    }


    @Override
    public void create() {
        createInfoMenu("how_to_add_user_level", rbBack, 16, 1702, 1);
    }

}
