/*
 * Opens the saving menu scene by creating it.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.menu.scenes.Scenes;

public class RbSavingMenu extends Reaction{
    @Override
    protected void reaction() {
        Scenes.savingMenu.create();
    }
}
