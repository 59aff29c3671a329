package yio.tro.achikaps.game.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.StringTokenizer;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Singleton holding which campaign levels are finished, stored as a space-separated list of
 * indexes in preferences. A level is open when it or the level before it is finished.
 */
public class CampaignProgressManager {

    private static CampaignProgressManager instance;
    boolean[] progress;
    public static final String PROGRESS_PREFS = "achikaps.progress";


    public static CampaignProgressManager getInstance() {
        if (instance == null) {
            instance = new CampaignProgressManager();
            // Loading happens once, on first access; later calls reuse the in-memory array.
            instance.loadProgress();
        }
        return instance;
    }


    private CampaignProgressManager() {
        // One slot per level, so valid indexes run from 0 to the last level index inclusive.
        progress = new boolean[YioGdxGame.getIndexOfLastLevel() + 1];
    }


    /**
     * Every completion is written out at once. Indexes outside the campaign are ignored.
     */
    public void markLevelAsCompleted(int index) {
        if (!isIndexValid(index)) return;

        progress[index] = true;
        saveProgress();
    }


    /**
     * Marks every level from 0 up to levelIndex as finished, as a synced progress code asks. An
     * index past the last level marks the whole campaign.
     */
    public void markManyLevelsAsCompleted(int levelIndex) {
        // For example, with 10 levels and levelIndex 25, levels 0 to 9 are marked. A negative
        // index marks nothing but still saves.
        int lastIndex = Math.min(levelIndex, progress.length - 1);
        for (int i = 0; i <= lastIndex; i++) {
            progress[i] = true;
        }
        saveProgress();
    }


    public boolean isAtLeastOneLevelCompleted() {
        return getNumberOfCompletedLevels() > 0;
    }


    public int getNumberOfCompletedLevels() {
        int count = 0;
        for (int i = 0; i < progress.length; i++) {
            if (progress[i]) count++;
        }
        return count;
    }


    /**
     * Only completed indexes are written, e.g. levels 0, 2 and 5 become "0 2 5 ".
     */
    private void saveProgress() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < progress.length; i++) {
            if (progress[i]) {
                // The trailing space is harmless, because the tokenizer skips empty tokens on
                // load.
                builder.append(i).append(" ");
            }
        }

        Preferences preferences = Gdx.app.getPreferences(PROGRESS_PREFS);
        preferences.putString("completed_levels", builder.toString());
        // Without the flush, the change would not be written to storage.
        preferences.flush();
    }


    private void clearProgress() {
        for (int i = 0; i < progress.length; i++) {
            progress[i] = false;
        }
    }


    private void loadProgress() {
        // The array is cleared first, so only what is stored ends up marked.
        clearProgress();
        Preferences preferences = Gdx.app.getPreferences(PROGRESS_PREFS);
        String string = preferences.getString("completed_levels", "");

        // An empty or missing string gives no tokens, so everything stays incomplete. Tokens that
        // are not numbers or lie outside the campaign are skipped.
        StringTokenizer tokenizer = new StringTokenizer(string, " ");
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            int index;
            try {
                index = Integer.parseInt(token);
            } catch (NumberFormatException e) {
                continue;
            }
            if (!isIndexValid(index)) continue;
            progress[index] = true;
        }
    }


    public void markSomeLevelsAsNotCompleted(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            int index = indexes[i];
            if (!isIndexValid(index)) continue;

            progress[index] = false;
        }
        // All valid indexes are changed first, then saved once.
        saveProgress();
    }


    /**
     * A level is open if it or the one before it is complete; level 0 is never locked because
     * index -1 counts as complete.
     */
    public boolean isLevelLocked(int levelIndex) {
        if (isLevelComplete(levelIndex)) return false;
        if (isLevelComplete(levelIndex - 1)) return false;
        return true;
    }


    public boolean isLevelComplete(int levelIndex) {
        // Negative indexes report complete so the first level always has a finished predecessor.
        if (levelIndex < 0) return true;
        if (!isIndexValid(levelIndex)) return false;

        return progress[levelIndex];
    }


    public boolean isIndexValid(int index) {
        return index >= 0 && index < progress.length;
    }


    /**
     * The live array is returned. Writes to it change progress, but they are not stored until the
     * next save.
     */
    public boolean[] getProgress() {
        return progress;
    }


    /**
     * Returns the level after the highest completed one, clamped to the last level; with none
     * completed it returns 0.
     */
    public int getIndexOfRelevantLevel() {
        // For example, with levels 0 and 3 complete out of 10, the result is 4. With level 9
        // complete, 10 is clamped to 9.
        int result = -1;
        for (int i = 0; i < progress.length; i++) {
            if (progress[i]) result = i;
        }
        result++;
        if (result >= progress.length) result = progress.length - 1;
        return result;
    }


    /**
     * Clears every level and rebuilds the campaign menu, so the level selector shows the campaign
     * locked again.
     */
    public void resetProgress() {
        clearProgress();
        saveProgress();
        // The campaign menu is rebuilt so it reflects the cleared progress.
        Scenes.campaignMenu.create();
    }
}
