/*
 * Reaction that creates the test menu scene when triggered and takes no other action.
 */
package yio.tro.achikaps_bug.menu.behaviors.menu_creation;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbTestMenu extends Reaction {


    @Override
    public void reaction() {
        Scenes.testMenu.create();
    }
}
