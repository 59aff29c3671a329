package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the second page of settings. When it is left from the first page, that page is stored
 * first: coming back rebuilds it from the stored values.
 */
public class RbMoreSettings extends Reaction {

    @Override
    protected void reaction() {
        // Saved only when the settings page is actually on screen, so values that are not shown
        // cannot overwrite the stored ones.
        if (isSettingsMenuShown()) {
            SettingsManager.getInstance().saveMainSettings();
        }
        Scenes.moreSettings.create();
    }


    private boolean isSettingsMenuShown() {
        // The scene's check buttons exist once it has been created, and are visible while it is
        // on screen (not when coming back from the reset progress confirmation).
        if (Scenes.settingsMenu.chkSound == null) return false;
        return Scenes.settingsMenu.chkSound.isVisible();
    }
}
