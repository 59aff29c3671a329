/*
 * Keeps the player's options as public fields on a lazily created singleton and persists them in
 * the libGDX preferences store "achikaps.settings". The options fall into two groups, each with
 * its own save/load pair: the main settings menu (graphics quality, sound, auto button, double
 * tap, autosave) and the extra settings screen (full screen, colored units, timer, notifications
 * and others). The save methods read the current widget states from Scenes, copy them into the
 * fields and write them under fixed keys. The load methods read the same keys back, with built-in
 * defaults for keys never written.
 */
package yio.tro.achikaps_bug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class SettingsController {


    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static SettingsController instance;
    /**
     * Read by loadSettings and written by saveSettings.
     */
    public boolean soundEnabled, autoSaveEnabled, doubleTapEnabled, autoButtonEnabled;
    public int graphicsQuality;
    /**
     * Read by loadMoreSettings and written by saveMoreSettings.
     */
    public boolean showTimer, problemNotifications, pauseInUnitsPanel, showSpeedControls, fullScreenMode,
            coloredUnits, musicEnabled, startPaused;


    public static SettingsController getInstance() {
        if (instance == null) instance = new SettingsController();
        return instance;
    }


    /**
     * Requires Scenes.settingsMenu and its widgets to exist, since each value is read straight
     * from them; values reach storage only at the flush at the end.
     */
    public void saveSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");
        // The stored quality is the slider's runner index, so its range is whatever positions the
        // slider offers.
        graphicsQuality = Scenes.settingsMenu.getGraphicsSlider().getCurrentRunnerIndex();
        preferences.putInteger("graphics", graphicsQuality);

        soundEnabled = Scenes.settingsMenu.chkSound.isChecked();
        preferences.putBoolean("sound", soundEnabled);

        autoButtonEnabled = Scenes.settingsMenu.chkAutoButton.isChecked();
        preferences.putBoolean("auto_button", autoButtonEnabled);

        doubleTapEnabled = Scenes.settingsMenu.chkDoubleTap.isChecked();
        preferences.putBoolean("double_tap", doubleTapEnabled);

        autoSaveEnabled = Scenes.settingsMenu.chkAutoSave.isChecked();
        preferences.putBoolean("autosave", autoSaveEnabled);

        // Runs before the flush, so the music manager is told of the change while the new values
        // are still only in memory.
        MusicManager.getInstance().onMusicStatusChanged();

        preferences.flush();
    }


    /**
     * Defaults apply when a key was never saved, for example on first launch: quality 1, sound and
     * double tap on, auto button and autosave off.
     */
    public void loadSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");

        graphicsQuality = preferences.getInteger("graphics", 1);
        soundEnabled = preferences.getBoolean("sound", true);
        autoButtonEnabled = preferences.getBoolean("auto_button", false);
        doubleTapEnabled = preferences.getBoolean("double_tap", true);
        autoSaveEnabled = preferences.getBoolean("autosave", false);
    }


    /**
     * Returns true only when the full-screen box differs from the value held before the call; for
     * example, held false and the box now checked gives true.
     */
    public boolean saveMoreSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");
        // Must be captured before fullScreenMode is overwritten below, or the returned comparison
        // would always be false.
        boolean lastFsMode = fullScreenMode;

        fullScreenMode = Scenes.moreSettings.chkFullScreen.isChecked();
        preferences.putBoolean("full_screen", fullScreenMode);

        coloredUnits = Scenes.moreSettings.chkColoredUnits.isChecked();
        preferences.putBoolean("colored_units", coloredUnits);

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

        preferences.flush();

        MusicManager.getInstance().onMusicStatusChanged();

        return lastFsMode != fullScreenMode;
    }


    /**
     * Defaults: colored units and problem notifications on, every other option here off, music
     * included.
     */
    public void loadMoreSettings() {
        Preferences preferences = Gdx.app.getPreferences("achikaps.settings");

        fullScreenMode = preferences.getBoolean("full_screen", false);
        coloredUnits = preferences.getBoolean("colored_units", true);
        showTimer = preferences.getBoolean("show_timer", false);
        problemNotifications = preferences.getBoolean("problem_notifications", true);
        pauseInUnitsPanel = preferences.getBoolean("pause_in_units_panel", false);
        showSpeedControls = preferences.getBoolean("show_speed_controls", false);
        musicEnabled = preferences.getBoolean("music_enabled", false);
        startPaused = preferences.getBoolean("start_paused", false);

        // Called after musicEnabled has been read, so the music manager is notified with the
        // loaded value.
        MusicManager.getInstance().onMusicStatusChanged();
    }

}
