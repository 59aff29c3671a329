/*
 * Calls create on the shared settingsMenu scene in Scenes; no settings are stored on entry.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the settings.
 */
public class RbSettingsMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.settingsMenu.create();
    }
}
