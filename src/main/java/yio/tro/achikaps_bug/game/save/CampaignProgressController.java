package yio.tro.achikaps_bug.game.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.game.save.level_pack.AbstractLevelPack;
import yio.tro.achikaps_bug.game.save.level_pack.LevelPackOne;
import yio.tro.achikaps_bug.game.save.level_pack.LevelPackTwo;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

/**
 * Singleton holding which campaign levels are finished, stored as a space-separated list of
 * indexes in preferences.
 */
public class CampaignProgressController {

    private static CampaignProgressController instance;
    boolean[] progress;
    public static final String PROGRESS_PREFS = "achikaps.progress";
    ArrayList<AbstractLevelPack> packs;


    public static CampaignProgressController getInstance() {
        if (instance == null) {
            instance = new CampaignProgressController();
            // Loading happens once, on first access; later calls reuse the in-memory array.
            instance.loadProgress();
        }
        return instance;
    }


    private CampaignProgressController() {
        // One slot per level, so valid indexes run from 0 to the last level index inclusive.
        progress = new boolean[YioGdxGame.getIndexOfLastLevel() + 1];
        initPacks();
    }


    private void initPacks() {
        packs = new ArrayList<>();
        packs.add(new LevelPackOne());
        packs.add(new LevelPackTwo());
    }


    /**
     * Every completion is written out at once; an out-of-range index throws before anything is
     * saved.
     */
    public void markLevelAsCompleted(int index) {
        progress[index] = true;
        saveProgress();
    }


    public boolean isAtLeastOneLevelCompleted() {
        for (int i = 0; i < progress.length; i++) {
            if (progress[i]) return true;
        }
        return false;
    }


    /**
     * Only completed indexes are written, e.g. levels 0, 2 and 5 become "0 2 5 ".
     */
    private void saveProgress() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < progress.length; i++) {
            if (progress[i]) {
                builder.append(i + " ");
            }
        }

        Preferences preferences = Gdx.app.getPreferences(PROGRESS_PREFS);
        preferences.putString("completed_levels", builder.toString());
        preferences.flush();
    }


    private void clearProgress() {
        for (int i = 0; i < progress.length; i++) {
            progress[i] = false;
        }
    }


    private void loadProgress() {
        clearProgress();
        Preferences preferences = Gdx.app.getPreferences(PROGRESS_PREFS);
        String string = preferences.getString("completed_levels", "");

        // An empty or missing string gives no tokens, so everything stays incomplete.
        StringTokenizer tokenizer = new StringTokenizer(string, " ");
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            int index = Integer.valueOf(token);
            // Stops at the first index beyond the array, so later tokens are dropped even if
            // valid.
            if (index >= progress.length) break;
            progress[index] = true;
        }

        // Level packs run after the saved state is loaded, on every first load.
        checkForOneTimeStuff();
    }


    private void checkForOneTimeStuff() {
        applyPacks();
    }


    private void applyPacks() {
        for (AbstractLevelPack pack : packs) {
            pack.perform();
        }
    }


    public void markSomeLevelsAsNotCompleted(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            int index = indexes[i];
            if (!isIndexValid(index)) continue;

            progress[index] = false;
        }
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
        return index >= 0 && index <= YioGdxGame.getIndexOfLastLevel();
    }


    public boolean[] getProgress() {
        return progress;
    }


    /**
     * Returns the level after the highest completed one, clamped to the last level; with none
     * completed it returns 0.
     */
    public int getIndexOfRelevantLevel() {
        int result = 0;
        for (int i = 0; i < progress.length; i++) {
            if (progress[i]) result = i;
        }
        result++;
        if (result >= progress.length) result--;
        return result;
    }


    public void resetProgress() {
        for (int i = 0; i < progress.length; i++) {
            progress[i] = false;
        }
        saveProgress();
        Scenes.campaignMenu.notifyAboutResetProgress();
    }
}
