/*
 * Keeps user settings in the libGDX Preferences store "achikaps.settings" and mirrors them in the
 * public fields of one lazily created instance. The save methods read checkbox and slider states
 * from the settings scenes, copy them into the fields, write each under a string key and flush.
 * The load methods read the same keys back, with defaults for missing keys. saveMainSettings,
 * saveMoreSettings and loadMoreSettings then notify MusicManager, and the save methods need the
 * menu scenes to be built first.
 */
package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps.menu.scenes.Scenes;

public class SettingsManager {

    private static SettingsManager instance;
    /**
     * coloredUnits and systemKeyboard have no stored key; the load methods simply set them to
     * true.
     */
    public boolean fullScreenMode, coloredUnits, showTimer, problemNotifications, pauseInUnitsPanel, showSpeedControls,
            musicEnabled, autoEndMatch, confirmDeletion, systemKeyboard, soundEnabled, autoButtonEnabled, doubleTapEnabled, autoSaveEnabled, startPaused;
    public int graphicsQuality;


    /**
     * The instance is created on the first call, and its fields keep Java defaults (false, 0)
     * until a load method runs.
     */
    public static SettingsManager getInstance() {
        if (instance == null) instance = new SettingsManager();
        return instance;
    }


    public void saveMainSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");

        // The stored graphics value is the slider's position index, not a quality label.
        graphicsQuality = Scenes.settingsMenu.getGraphicsSlider().getValueIndex();
        preferences.putInteger("graphics", graphicsQuality);

        soundEnabled = Scenes.settingsMenu.chkSound.isChecked();
        preferences.putBoolean("sound", soundEnabled);

        autoButtonEnabled = Scenes.settingsMenu.chkAutoButton.isChecked();
        preferences.putBoolean("auto_button", autoButtonEnabled);

        doubleTapEnabled = Scenes.settingsMenu.chkDoubleTap.isChecked();
        preferences.putBoolean("double_tap", doubleTapEnabled);

        autoSaveEnabled = Scenes.settingsMenu.chkAutoSave.isChecked();
        preferences.putBoolean("autosave", autoSaveEnabled);

        // MusicManager is notified only after the fields hold the new values; flush still runs
        // last.
        MusicManager.getInstance().onMusicStatusChanged();

        // libGDX keeps puts in memory until flush, so skipping this would lose the changes at
        // exit.
        preferences.flush();
    }


    /**
     * The second argument of each get is used when the key is absent, so a first launch gives
     * graphics index 1, sound on, auto button off and double tap on.
     */
    public void loadMainSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");

        graphicsQuality = preferences.getInteger("graphics", 1);
        soundEnabled = preferences.getBoolean("sound", true);
        autoButtonEnabled = preferences.getBoolean("auto_button", false);
        doubleTapEnabled = preferences.getBoolean("double_tap", true);
        // The autosave default depends on the platform, unlike the fixed defaults above.
        autoSaveEnabled = preferences.getBoolean("autosave", getDefaultAutosaveState());
    }


    private boolean getDefaultAutosaveState() {
        // This is true only on iOS.
        return YioGdxGame.platformType == PlatformType.ios;
    }


    /**
     * Returns true only when the full-screen checkbox differs from the field's earlier value: if
     * the field was false and the box is now checked, the result is true.
     */
    public boolean saveMoreSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");
        boolean changesInResolution = false;

        boolean fullScreenModePrev = fullScreenMode;
        fullScreenMode = Scenes.moreSettings.chkFullScreen.isChecked();
        preferences.putBoolean("full_screen", fullScreenMode);
        if (fullScreenModePrev != fullScreenMode) changesInResolution = true;

        coloredUnits = true; // always enabled, not stored

        showTimer = Scenes.moreSettings.chkShowTimer.isChecked();
        preferences.putBoolean("show_timer", showTimer);

        problemNotifications = Scenes.moreSettings.chkProblemNotifications.isChecked();
        preferences.putBoolean("problem_notifications", problemNotifications);

        pauseInUnitsPanel = Scenes.moreSettings.chkWorkgroupsPanelPause.isChecked();
        preferences.putBoolean("pause_in_units_panel", pauseInUnitsPanel);

        showSpeedControls = Scenes.moreSettings.chkShowSpeedControls.isChecked();
        preferences.putBoolean("show_speed_controls", showSpeedControls);

        musicEnabled = Scenes.moreSettings.chkMusic.isChecked();
        preferences.putBoolean("music_enabled", musicEnabled);

        startPaused = Scenes.moreSettings.chkStartPaused.isChecked();
        preferences.putBoolean("start_paused", startPaused);

        autoEndMatch = Scenes.moreSettings.chkAutoEndMatch.isChecked();
        preferences.putBoolean("auto_end_match", autoEndMatch);

        confirmDeletion = Scenes.moreSettings.chkConfirmDeletion.isChecked();
        preferences.putBoolean("confirm_deletion", confirmDeletion);

        // Here flush comes before the music notification, the reverse of saveMainSettings.
        preferences.flush();

        MusicManager.getInstance().onMusicStatusChanged();

        return changesInResolution;
    }


    public void loadMoreSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");

        fullScreenMode = preferences.getBoolean("full_screen", false);
        coloredUnits = true; // always enabled, not stored
        showTimer = preferences.getBoolean("show_timer", false);
        problemNotifications = preferences.getBoolean("problem_notifications", true);
        pauseInUnitsPanel = preferences.getBoolean("pause_in_units_panel", false);
        showSpeedControls = preferences.getBoolean("show_speed_controls", false);
        musicEnabled = preferences.getBoolean("music_enabled", false);
        startPaused = preferences.getBoolean("start_paused", false);
        autoEndMatch = preferences.getBoolean("auto_end_match", true);
        confirmDeletion = preferences.getBoolean("confirm_deletion", true);

        // The keyboard flag is not persisted and is always true after loading.
        systemKeyboard = true;

        MusicManager.getInstance().onMusicStatusChanged();
    }

}
