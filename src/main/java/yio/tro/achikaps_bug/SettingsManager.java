/*
 * Keeps user settings in a lazily created shared instance and persists them in the
 * achikaps.settings preferences. Settings come in two groups: save methods copy each value from
 * the settings scene widgets into fields and preferences, and load methods read preferences back
 * with defaults. Both groups notify the music manager after changing values. saveMoreSettings also
 * reports whether full-screen mode changed, and the same full_screen key is read by the Android
 * launcher for immersive mode.
 */
package yio.tro.achikaps_bug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class SettingsManager {

    private static SettingsManager instance;
    public boolean autoButtonEnabled;
    public boolean soundEnabled;
    public boolean doubleTapEnabled;
    public boolean autoSaveEnabled;
    public int graphicsQuality;
    public boolean fullScreenMode;
    public boolean coloredUnits;
    public boolean showTimer;
    public boolean problemNotifications;
    public boolean pauseInUnitsPanel;
    public boolean showSpeedControls;
    public boolean musicEnabled;
    public boolean startPaused;
    public boolean autoEndMatch;
    public boolean confirmDeletion;
    public boolean systemKeyboard;


    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }


    public void saveMainSettings() {
        Preferences prefs = Gdx.app.getPreferences("achikaps.settings");
        // Reads widget state, so the settings menu scene must exist when this runs; graphics is
        // stored as the slider's value index.
        graphicsQuality = Scenes.settingsMenu.getGraphicsSlider().getValueIndex();
        prefs.putInteger("graphics", graphicsQuality);
        soundEnabled = Scenes.settingsMenu.chkSound.isChecked();
        prefs.putBoolean("sound", soundEnabled);
        autoButtonEnabled = Scenes.settingsMenu.chkAutoButton.isChecked();
        prefs.putBoolean("auto_button", autoButtonEnabled);
        doubleTapEnabled = Scenes.settingsMenu.chkDoubleTap.isChecked();
        prefs.putBoolean("double_tap", doubleTapEnabled);
        autoSaveEnabled = Scenes.settingsMenu.chkAutoSave.isChecked();
        prefs.putBoolean("autosave", autoSaveEnabled);
        // Fields are already updated above, so the music manager sees the new values even though
        // flush comes after.
        MusicManager.getInstance().onMusicStatusChanged();
        prefs.flush();
    }


    public void loadMainSettings() {
        Preferences prefs = Gdx.app.getPreferences("achikaps.settings");
        // Graphics defaults to slider index 1 when nothing has been saved.
        graphicsQuality = prefs.getInteger("graphics", 1);
        soundEnabled = prefs.getBoolean("sound", true);
        autoButtonEnabled = prefs.getBoolean("auto_button", false);
        doubleTapEnabled = prefs.getBoolean("double_tap", true);
        // Autosave defaults to on only for iOS; elsewhere it starts off until the player enables
        // it.
        autoSaveEnabled = prefs.getBoolean("autosave", getDefaultAutosaveState());
    }


    private boolean getDefaultAutosaveState() {
        return YioGdxGame.platformType == PlatformType.ios;
    }


    public boolean saveMoreSettings() {
        boolean windowChanged;
        Preferences prefs = Gdx.app.getPreferences("achikaps.settings");
        // windowChanged first holds the old full-screen value so the return can compare old and
        // new.
        windowChanged = fullScreenMode;
        fullScreenMode = Scenes.moreSettings.chkFullScreen.isChecked();
        prefs.putBoolean("full_screen", fullScreenMode);
        // coloredUnits is always set to true and is not stored in preferences.
        coloredUnits = true;
        showTimer = Scenes.moreSettings.chkShowTimer.isChecked();
        prefs.putBoolean("show_timer", showTimer);
        problemNotifications = Scenes.moreSettings.chkProblemNotifications.isChecked();
        prefs.putBoolean("problem_notifications", problemNotifications);
        pauseInUnitsPanel = Scenes.moreSettings.chkWorkgroupsPanelPause.isChecked();
        prefs.putBoolean("pause_in_units_panel", pauseInUnitsPanel);
        showSpeedControls = Scenes.moreSettings.chkShowSpeedControls.isChecked();
        prefs.putBoolean("show_speed_controls", showSpeedControls);
        musicEnabled = Scenes.moreSettings.chkMusic.isChecked();
        prefs.putBoolean("music_enabled", musicEnabled);
        startPaused = Scenes.moreSettings.chkStartPaused.isChecked();
        prefs.putBoolean("start_paused", startPaused);
        autoEndMatch = Scenes.moreSettings.chkAutoEndMatch.isChecked();
        prefs.putBoolean("auto_end_match", autoEndMatch);
        confirmDeletion = Scenes.moreSettings.chkConfirmDeletion.isChecked();
        prefs.putBoolean("confirm_deletion", confirmDeletion);
        prefs.flush();
        MusicManager.getInstance().onMusicStatusChanged();
        // For example, old false with the checkbox now checked gives true, so the caller learns
        // the window mode changed.
        return windowChanged != fullScreenMode;
    }


    public void loadMoreSettings() {
        Preferences prefs = Gdx.app.getPreferences("achikaps.settings");
        fullScreenMode = prefs.getBoolean("full_screen", false);
        coloredUnits = true;
        showTimer = prefs.getBoolean("show_timer", false);
        problemNotifications = prefs.getBoolean("problem_notifications", true);
        pauseInUnitsPanel = prefs.getBoolean("pause_in_units_panel", false);
        showSpeedControls = prefs.getBoolean("show_speed_controls", false);
        musicEnabled = prefs.getBoolean("music_enabled", false);
        startPaused = prefs.getBoolean("start_paused", false);
        autoEndMatch = prefs.getBoolean("auto_end_match", true);
        confirmDeletion = prefs.getBoolean("confirm_deletion", true);
        // systemKeyboard is always true after loading and is neither read from nor written to
        // preferences.
        systemKeyboard = true;
        MusicManager.getInstance().onMusicStatusChanged();
    }

}
