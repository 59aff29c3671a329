/*
 * Exercises the global statistics page and the progress sync keypad through the running game,
 * checking both the screens and the stored preferences. Before each test the statistics
 * preferences, the six statistics counters and the campaign progress array are snapshotted. After
 * each test all three are written back, and that order of restore matches statisticsInMemory. The
 * sync tests type codes from ProgressSyncEncoder key by key through typeCode. They then look at
 * the display title, the completed levels and the "completed_levels" preference.
 */
package yio.tro.achikaps.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GlobalStatistics;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.game.save.ProgressSyncEncoder;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.achikaps.menu.elements.progress_sync.PseButton;
import yio.tro.achikaps.menu.scenes.Scenes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yio.tro.achikaps.RunningGame.call;
import static yio.tro.achikaps.RunningGame.press;
import static yio.tro.achikaps.RunningGame.waitUntilShown;
import static yio.tro.achikaps.RunningGame.tap;

/**
 * The global statistics page of the settings, and the progress sync screen of the more settings,
 * whose keypad is typed on as a player does. The player's stored statistics and campaign progress
 * are put back after each test.
 */
public class StatisticsAndSyncJobTest {

    /**
     * Copy of every key of the "global_statistics" preferences, written back by
     * restoreStoredValues.
     */
    private Map<String, ?> storedStatistics;
    /**
     * Six counters in the order of statisticsInMemory, which the indexes used in
     * restoreStoredValues follow.
     */
    private long[] statisticsBefore;
    private CampaignProgressManager progress;
    /**
     * Copy of the completion flags, one per level index, taken before any test marks levels.
     */
    private boolean[] progressBefore;


    @Before
    public void keepStoredValuesAndOpenMainMenu() {
        RunningGame.run(() -> {
            storedStatistics = new HashMap<>(statisticsPreferences().get());
            statisticsBefore = statisticsInMemory();
            progress = CampaignProgressManager.getInstance();
            progressBefore = Arrays.copyOf(progress.getProgress(), progress.getProgress().length);
            Scenes.mainMenu.create();
        });
        RunningGame.waitUntilShown(3);
    }


    @After
    public void restoreStoredValues() {
        RunningGame.run(() -> {
            Preferences preferences = statisticsPreferences();
            preferences.clear();
            preferences.put(storedStatistics);
            preferences.flush();
            GlobalStatistics.gamesWon = statisticsBefore[0];
            GlobalStatistics.totalWavesSurvived = statisticsBefore[1];
            GlobalStatistics.totalEnemiesKilled = statisticsBefore[2];
            GlobalStatistics.totalUnitsDied = statisticsBefore[3];
            GlobalStatistics.totalRealTime = statisticsBefore[4];
            GlobalStatistics.totalGameTime = statisticsBefore[5];

            // Copies the saved flags into the manager's own array before the empty call below
            // saves it.
            System.arraycopy(progressBefore, 0, progress.getProgress(), 0, progressBefore.length);
            progress.markSomeLevelsAsNotCompleted(new int[0]); // writes the array back
            Scenes.mainMenu.create();
        });
        RunningGame.waitUntilShown(3);
    }


    @Test
    public void statisticsGatheredInPlayAreSavedLoadedOnLaunchAndShown() {
        // A fresh install starts from zero, and a later launch reads what the pause menu saved.
        RunningGame.run(() -> {
            // With no stored statistics, initialize has to produce zeros; gamesWon is set to 9
            // first so a leftover in-memory value would break the next assertion.
            statisticsPreferences().clear();
            statisticsPreferences().flush();
            GlobalStatistics.gamesWon = 9;
            GlobalStatistics.initialize();
            assertArrayEquals(new long[6], statisticsInMemory());

            GlobalStatistics.gamesWon = 3;
            GlobalStatistics.totalWavesSurvived = 17;
            GlobalStatistics.totalEnemiesKilled = 250;
            GlobalStatistics.totalUnitsDied = 41;
            GlobalStatistics.totalRealTime = 7200;
            GlobalStatistics.totalGameTime = 9000;
            // Opening the pause menu is the step that stores these counters, so the reload below
            // can only find them in the preferences.
            Reaction.rbPauseMenu.performWithoutButton(RunningGame.get().gameController);
        });
        RunningGame.waitUntilShown(60); // resume, in the pause menu
        RunningGame.run(() -> {
            // Counters are reset in memory before initialize, so the assertion at 313 proves they
            // were read back from the preferences.
            GlobalStatistics.defaultValues();
            GlobalStatistics.initialize();
        });
        assertArrayEquals(new long[]{3, 17, 250, 41, 7200, 9000}, call(StatisticsAndSyncJobTest::statisticsInMemory));

        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
        press(5); // settings
        press(196); // statistics
        waitUntilShown(210);
        List<String> lines = call(() -> RunningGame.get().menuControllerYio.getButtonById(210).getText());
        // Only the first six lines are compared, in this order; each is the translated key, ": "
        // and the value, with times formatted by Yio.convertTime.
        assertEquals(Arrays.asList(
                line("games_won", "3"),
                line("waves_survived", "17"),
                line("enemies_killed", "250"),
                line("units_died", "41"),
                line("time_passed", Yio.convertTime(7200)),
                line("game_time_passed", Yio.convertTime(9000))), lines.subList(0, 6));

        // A later visit shows the totals of then, not the ones of the first visit.
        press(670); // back to the settings
        // One more win makes the count 4, which the page only shows if it rebuilds its text on the
        // next visit.
        RunningGame.run(() -> GlobalStatistics.onGameWon());
        press(196);
        assertEquals(line("games_won", "4"), call(() -> RunningGame.get().menuControllerYio.getButtonById(210).getText().get(0)));
    }


    @Test
    public void theSyncScreenShowsThisProgressAndTakesACodeTypedOnItsKeypad() {
        // Clears every level first, so the count of completed levels is known whatever the
        // player's progress was.
        RunningGame.run(() -> progress.markSomeLevelsAsNotCompleted(allIndexes()));
        // Completes levels 0 to 2, as the later assertions read it: marking 4 leaves 5 complete.
        RunningGame.run(() -> progress.markManyLevelsAsCompleted(2));
        openSyncScreen();
        ProgressSyncEncoder encoder = call(ProgressSyncEncoder::getInstance);
        // The display shows the code of this device's progress as a decimal string.
        assertEquals(encoder.encode(2) + "", call(() -> syncElement().display.title.string));

        // The code of a device that finished level 7, typed digit by digit.
        typeCode(encoder.encode(7));

        // An accepted code leads to the campaign level selector.
        assertTrue(call(() -> Scenes.campaignMenu.levelSelector.isVisible()));
        boolean[] complete = call(() -> progress.getProgress().clone());
        for (int i = 0; i < complete.length; i++) {
            // Exactly levels 0 to 7 are complete and every later one is not.
            assertEquals("level " + i, i <= 7, complete[i]);
        }
        // The stored form lists each completed index followed by a space.
        assertEquals("0 1 2 3 4 5 6 7 ", Gdx.app.getPreferences(CampaignProgressManager.PROGRESS_PREFS).getString("completed_levels"));

        // Back again, the screen shows the new code.
        openSyncScreen();
        assertEquals(encoder.encode(7) + "", call(() -> syncElement().display.title.string));
    }


    @Test
    public void aWrongOrOlderCodeIsRefusedAndTheKeypadStartsAgain() {
        RunningGame.run(() -> progress.markSomeLevelsAsNotCompleted(allIndexes()));
        // Levels 0 to 4 are complete, so 5 is the count a refused code must leave unchanged.
        RunningGame.run(() -> progress.markManyLevelsAsCompleted(4));
        openSyncScreen();
        ProgressSyncEncoder encoder = call(ProgressSyncEncoder::getInstance);

        int good = encoder.encode(9);
        // One digit changed, and the code of less progress than here.
        int[] refused = {good + 1000, encoder.encode(1)};
        for (int code : refused) {
            typeCode(code);
            // A refused code leaves the display empty and the screen open.
            assertEquals("code " + code, "", call(() -> syncElement().display.title.string));
            assertEquals("code " + code, 5, (int) call(progress::getNumberOfCompletedLevels));
            assertTrue(call(() -> syncElement().isVisible()));
        }
        // After a refused code the keypad starts again: the next code is read from its first digit.
        typeCode(good);
        // The good code completes up to level 9 and no further.
        assertTrue(call(() -> progress.isLevelComplete(9)));
        assertFalse(call(() -> progress.isLevelComplete(10)));
    }


    @Test
    public void theSyncHelpGoesBackToTheSyncScreen() {
        openSyncScreen();
        // Goes from the sync screen to its help through button 1522 and returns through button 16.
        press(1522); // help
        waitUntilShown(16);
        press(16);
        assertTrue(call(() -> syncElement().isVisible()));
        press(1520); // back to the main menu
        waitUntilShown(3);
    }


    /**
     * Rebuilds the main menu first, so the screen can be opened from whatever scene a test left.
     */
    private static void openSyncScreen() {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
        press(5); // settings
        press(194); // more settings
        press(414); // progress import, once it has come in after the other elements
        // The keypad element can appear after the other elements, so this waits until it is shown
        // before any tap.
        RunningGame.waitFor("the keypad to be shown", () -> RunningGame.isShown(syncElement()));
    }


    /**
     * Taps the keys of the keypad, one digit after another.
     */
    private static void typeCode(int code) {
        // Each decimal digit is tapped in order, for example 305 gives taps on keys "3", "0" and
        // "5"; a negative code would fail with "no key -".
        for (char digit : String.valueOf(code).toCharArray()) {
            // Finds the key whose title is the digit and fails the test when the keypad lacks it.
            PseButton key = call(() -> {
                for (PseButton button : syncElement().buttons) {
                    if (button.title.string.equals(String.valueOf(digit))) return button;
                }
                throw new AssertionError("no key " + digit);
            });
            tap(call(() -> key.position.center.x), call(() -> key.position.center.y));
        }
    }


    /**
     * Returns the first ProgressSyncElement among the menu's interface elements and fails the test
     * if there is none.
     */
    private static ProgressSyncElement syncElement() {
        for (Object element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
            if (element instanceof ProgressSyncElement) return (ProgressSyncElement) element;
        }
        throw new AssertionError("no progress sync element");
    }


    /**
     * Builds one statistics line as the page shows it, for example the translation of "games_won"
     * followed by ": 3".
     */
    private static String line(String key, String value) {
        return LanguagesManager.getInstance().getString(key) + ": " + value;
    }


    /**
     * Order here is gamesWon, waves, enemies, units died, real time, game time;
     * restoreStoredValues and the expected arrays rely on it.
     */
    private static long[] statisticsInMemory() {
        return new long[]{GlobalStatistics.gamesWon, GlobalStatistics.totalWavesSurvived,
                GlobalStatistics.totalEnemiesKilled, GlobalStatistics.totalUnitsDied,
                GlobalStatistics.totalRealTime, GlobalStatistics.totalGameTime};
    }


    private static int[] allIndexes() {
        // Holds every index from 0 to the last level inclusive, for example a last index of 3
        // gives {0, 1, 2, 3}.
        int[] indexes = new int[YioGdxGame.getIndexOfLastLevel() + 1];
        for (int i = 0; i < indexes.length; i++) indexes[i] = i;
        return indexes;
    }


    private static Preferences statisticsPreferences() {
        return Gdx.app.getPreferences("global_statistics");
    }
}
