/*
 * Keeps lifetime totals across all matches in static longs backed by the libGDX preferences store
 * "global_statistics". initialize() has to run before the counters are read. On the first run it
 * zeroes them and records the first_time flag; otherwise it loads the stored values. The add and
 * decrease methods, fed from MatchStatistics, change only memory, and the store sees new totals
 * only when save() writes all six keys and flushes.
 */
package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GlobalStatistics {

    public static long gamesWon;
    public static long totalGameTime;
    public static long totalEnemiesKilled;
    public static long totalWavesSurvived;
    public static long totalUnitsDied;
    public static long totalRealTime;


    public static void defaultValues() {
        gamesWon = 0;
        totalGameTime = 0;
        totalEnemiesKilled = 0;
        totalWavesSurvived = 0;
        totalUnitsDied = 0;
        totalRealTime = 0;
    }


    public static void initialize() {
        Preferences preferences = Gdx.app.getPreferences("global_statistics");
        // A store without the flag reads as true, so a fresh store takes this branch once and
        // later runs load instead.
        if (preferences.getBoolean("first_time", true)) {
            preferences.putBoolean("first_time", false);
            defaultValues();
            // Only the flag is persisted here; the zeroed counters reach storage on the next
            // save().
            preferences.flush();
        } else {
            load();
        }
    }


    public static void save() {
        Preferences prefs = Gdx.app.getPreferences("global_statistics");
        prefs.putLong("gamesWon", gamesWon);
        prefs.putLong("totalGameTime", totalGameTime);
        prefs.putLong("totalEnemiesKilled", totalEnemiesKilled);
        prefs.putLong("totalWavesSurvived", totalWavesSurvived);
        prefs.putLong("totalUnitsDied", totalUnitsDied);
        prefs.putLong("totalRealTime", totalRealTime);
        prefs.flush();
    }


    public static void load() {
        Preferences prefs = Gdx.app.getPreferences("global_statistics");
        // Keys must match those written in save(); getLong without a default yields 0 for a key
        // never written.
        gamesWon = prefs.getLong("gamesWon");
        totalGameTime = prefs.getLong("totalGameTime");
        totalEnemiesKilled = prefs.getLong("totalEnemiesKilled");
        totalWavesSurvived = prefs.getLong("totalWavesSurvived");
        totalUnitsDied = prefs.getLong("totalUnitsDied");
        totalRealTime = prefs.getLong("totalRealTime");
    }


    public static void onGameWon() {
        gamesWon++;
    }


    public static void addGameTime(long delta) {
        totalGameTime += delta;
    }


    public static void addEnemiesKilled(long amount) {
        totalEnemiesKilled += amount;
    }


    public static void addWavesSurvived(long amount) {
        totalWavesSurvived += amount;
    }


    /**
     * Nothing stops the total from going below zero.
     */
    public static void decreaseWavesSurvived(long amount) {
        totalWavesSurvived -= amount;
    }


    public static void addUnitsDied(long amount) {
        totalUnitsDied += amount;
    }


    public static void addRealTime(long amount) {
        totalRealTime += amount;
    }
}
