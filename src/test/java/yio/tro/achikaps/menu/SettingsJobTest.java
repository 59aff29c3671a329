/*
 * Drives the running game through the settings and more settings screens, taps their check
 * buttons, slider and language list, and then reads the stored preferences and the reloaded
 * in-memory values. keepStoredValuesAndOpenMainMenu snapshots the settings preferences and the
 * saved language before each test. restoreStoredValues writes them back and reloads them
 * afterwards, so a test's taps never outlive it. The tests reset the in-memory settings to their
 * old values before calling the load methods, so a check only passes when the value really comes
 * from the preferences.
 */
package yio.tro.achikaps.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yio.tro.achikaps.RunningGame.call;
import static yio.tro.achikaps.RunningGame.press;
import static yio.tro.achikaps.RunningGame.waitUntilShown;
import static yio.tro.achikaps.RunningGame.tap;

/**
 * Settings changed through their check buttons and slider are stored in the preferences and come
 * back on load; the language choice switches and persists. The player's stored settings and
 * language are put back after each test.
 */
public class SettingsJobTest {

    /**
     * Copy of every key of the settings preferences taken before a test, written back whole by
     * restoreStoredValues.
     */
    private Map<String, ?> storedSettings;
    /**
     * Saved language name before the test, or the empty string when no language was stored yet.
     */
    private String storedLanguage;


    @Before
    public void keepStoredValuesAndOpenMainMenu() {
        // The snapshot is a HashMap copy, so later flushes by the game cannot alter what gets
        // restored.
        RunningGame.run(() -> {
            storedSettings = new HashMap<>(settingsPreferences().get());
            storedLanguage = languagePreferences().getString("language_name", "");
        });
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
    }


    @After
    public void restoreStoredValues() {
        RunningGame.run(() -> {
            Preferences settings = settingsPreferences();
            // Clearing first also removes keys that a test added and that were not in the
            // snapshot.
            settings.clear();
            settings.put(storedSettings);
            settings.flush();
            // Both load methods run so the in-memory settings match the restored preferences
            // again.
            SettingsManager.getInstance().loadMainSettings();
            SettingsManager.getInstance().loadMoreSettings();

            // An empty stored language never equals a real one, so this branch falls back to
            // "en_UK" and then the next block removes the key, leaving the preferences as they
            // were when no language had been chosen.
            if (!storedLanguage.equals(LanguagesManager.getInstance().getLanguage())) {
                CustomLanguageLoader.setAndSaveLanguage(storedLanguage.isEmpty() ? "en_UK" : storedLanguage);
                RunningGame.get().menuControllerYio.clear();
            }
            if (storedLanguage.isEmpty()) {
                languagePreferences().remove("language_name");
                languagePreferences().flush();
            }
            Scenes.mainMenu.create();
        });
        RunningGame.waitUntilShown(3);
    }


    @Test
    public void soundAndGraphicsChangedInSettingsAreSavedAndLoaded() {
        press(5);
        boolean sound = call(() -> Scenes.settingsMenu.chkSound.isChecked());
        int graphics = call(() -> Scenes.settingsMenu.getGraphicsSlider().getValueIndex());
        // Picks a different slider position in the range 0 to 2: 2 becomes 0 and 0 becomes 1.
        int newGraphics = (graphics + 1) % 3;

        tapCheckButton(call(() -> Scenes.settingsMenu.chkSound));
        SliderYio slider = call(() -> Scenes.settingsMenu.getGraphicsSlider());
        RunningGame.waitUntilShown("the graphics slider", slider);
        // Taps the slider's segment for the new index at the slider's vertical position.
        tap(call(() -> slider.getSegmentX(newGraphics)), call(() -> slider.viewPosition.y));
        press(190); // back to the main menu

        assertEquals(!sound, call(() -> settingsPreferences().getBoolean("sound")));
        assertEquals(newGraphics, (int) call(() -> settingsPreferences().getInteger("graphics")));

        // A new launch reads them again.
        RunningGame.run(() -> {
            // The in-memory fields are set back to the old values first, so the checks below only
            // pass if loadMainSettings reads the flipped values from the preferences.
            SettingsManager.getInstance().soundEnabled = sound;
            SettingsManager.getInstance().graphicsQuality = graphics;
            SettingsManager.getInstance().loadMainSettings();
        });
        press(5);
        assertEquals(!sound, call(() -> Scenes.settingsMenu.chkSound.isChecked()));
        assertEquals(newGraphics, (int) call(() -> Scenes.settingsMenu.getGraphicsSlider().getValueIndex()));
    }


    @Test
    public void checksOfMoreSettingsAreSavedAndChangeNoOtherSetting() {
        // Read before the screens are opened, so it can show that toggling full screen does not
        // rewrite the sound setting.
        boolean sound = call(() -> SettingsManager.getInstance().soundEnabled);
        press(5);
        press(194);
        boolean timer = call(() -> Scenes.moreSettings.chkShowTimer.isChecked());

        tapCheckButton(call(() -> Scenes.moreSettings.chkShowTimer));
        // Full screen on and off: the sound stays as it was either way.
        for (int i = 0; i < 2; i++) {
            tapCheckButton(call(() -> Scenes.moreSettings.chkFullScreen));
            // The default of true applies only when no "sound" key is stored.
            assertEquals(sound, call(() -> settingsPreferences().getBoolean("sound", true)));
        }
        press(410); // back to the settings
        press(190);

        assertEquals(!timer, call(() -> settingsPreferences().getBoolean("show_timer")));
        assertEquals(sound, call(() -> settingsPreferences().getBoolean("sound", true)));

        RunningGame.run(() -> {
            // Old value first, so the check below only passes if loadMoreSettings restores the
            // saved flip.
            SettingsManager.getInstance().showTimer = timer;
            SettingsManager.getInstance().loadMoreSettings();
        });
        press(5);
        press(194);
        assertEquals(!timer, call(() -> Scenes.moreSettings.chkShowTimer.isChecked()));
    }


    @Test
    public void chosenLanguageSwitchesAndIsLoadedAgain() {
        // Chooses the language that is not active: "en_UK" when the game runs in "zh_CN", and
        // "zh_CN" otherwise.
        String other = call(() -> LanguagesManager.getInstance().getLanguage().equals("zh_CN") ? "en_UK" : "zh_CN");
        press(5);
        press(195); // language
        waitUntilShown(171);

        // The supplier returns null while no item of list 171 has the wanted key, and otherwise
        // that row's view position.
        RectangleYio row = RunningGame.waitUntilStill("the row of " + other, () -> {
            ScrollableListYio list = (ScrollableListYio) RunningGame.get().menuControllerYio.getElementById(171);
            for (ListItemYio item : list.getListItems()) {
                if (item.getKey().equals(other)) return item.getViewPosition();
            }
            return null;
        });
        // Taps the centre of the row, for example x 0.1 and width 0.8 give 0.5.
        tap(row.x + row.width / 2, row.y + row.height / 2);

        waitUntilShown(3); // the main menu, built again
        assertEquals(other, call(() -> LanguagesManager.getInstance().getLanguage()));
        assertEquals(other, call(() -> languagePreferences().getString("language_name")));

        // A new launch reads the choice again.
        RunningGame.run(() -> {
            // "-" matches neither language, so the next assertion proves loadLanguage read the
            // stored choice.
            LanguagesManager.getInstance().setLanguage("-");
            CustomLanguageLoader.loadLanguage();
        });
        assertEquals(other, call(() -> LanguagesManager.getInstance().getLanguage()));
    }


    @Test
    public void backKeyOnTheResetConfirmationKeepsTheProgress() {
        CampaignProgressManager manager = CampaignProgressManager.getInstance();
        // Arrays.copyOf gives a snapshot that later marks on the manager's array do not change;
        // the finally block compares against it.
        boolean[] before = call(() -> Arrays.copyOf(manager.getProgress(), manager.getProgress().length));
        try {
            // Level 0 is made complete, so a reset that went ahead would be visible in the
            // assertion below.
            RunningGame.run(() -> manager.markLevelAsCompleted(0));
            press(5);
            press(194); // more settings
            press(413); // reset progress
            waitUntilShown(752);
            // The back key is sent straight to the game instead of tapping a button on element
            // 752.
            RunningGame.run(() -> RunningGame.get().keyDown(Input.Keys.BACK));
            waitUntilShown(413);
            assertTrue("the progress was reset", call(() -> manager.isLevelComplete(0)));
        } finally {
            RunningGame.run(() -> {
                // Only levels whose state differs from the snapshot are changed, each back to its
                // old completion.
                for (int i = 0; i < before.length; i++) {
                    if (before[i] != manager.isLevelComplete(i)) {
                        if (before[i]) manager.markLevelAsCompleted(i);
                        else manager.markSomeLevelsAsNotCompleted(new int[]{i});
                    }
                }
            });
        }
    }


    /**
     * Waits for the button to be shown before reading its touch area, then taps that area's
     * centre.
     */
    private static void tapCheckButton(CheckButtonYio checkButton) {
        RunningGame.waitUntilShown("check button " + checkButton.id, checkButton);
        RectangleYio area = call(checkButton::getTouchPosition);
        tap(area.x + area.width / 2, area.y + area.height / 2);
    }


    private static Preferences settingsPreferences() {
        return Gdx.app.getPreferences("achikaps.settings");
    }


    private static Preferences languagePreferences() {
        return Gdx.app.getPreferences("achikaps.language");
    }
}
