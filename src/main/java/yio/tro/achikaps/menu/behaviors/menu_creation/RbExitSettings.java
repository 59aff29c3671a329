package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Back button of the settings: stores what the settings scene shows, then returns to the main
 * menu.
 */
public class RbExitSettings extends Reaction {

    @Override
    protected void reaction() {
        // Stored before the scene changes, so the next settings scene starts from the new values.
        SettingsManager.getInstance().saveMainSettings();
        Scenes.mainMenu.create();
    }
}
