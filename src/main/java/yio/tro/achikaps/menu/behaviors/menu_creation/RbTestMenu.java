package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the test menu scene; it does nothing else.
 */
public class RbTestMenu extends Reaction {


    @Override
    protected void reaction() {
        Scenes.testMenu.create();
    }
}
