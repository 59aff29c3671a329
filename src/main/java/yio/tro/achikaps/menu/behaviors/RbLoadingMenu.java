/*
 * Opens the loading menu only when the save system lists at least one slot key.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.menu.scenes.Scenes;

public class RbLoadingMenu extends Reaction{
    @Override
    protected void reaction() {
        // With zero slot keys the press does nothing.
        if(yioGdxGame.getSaveSystem().getSlotKeys("achikaps.slot_prefs").size() == 0) return;
        Scenes.loadingMenu.create();
    }
}
