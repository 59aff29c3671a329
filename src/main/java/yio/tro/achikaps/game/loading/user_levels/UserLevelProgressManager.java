package yio.tro.achikaps.game.loading.user_levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Keeps the keys of completed user levels, stored as one space-separated string in preferences.
 */
public class UserLevelProgressManager {

    private static final String PREFS = "achikaps.user_levels_progress";
    private static UserLevelProgressManager instance;
    ArrayList<String> keys;


    /**
     * Created on the first call. The constructor reads preferences, so Gdx.app must already exist
     * by then.
     */
    public static UserLevelProgressManager getInstance() {
        if (instance == null) {
            instance = new UserLevelProgressManager();
        }
        return instance;
    }


    private UserLevelProgressManager() {
        keys = new ArrayList<>();

        load();
    }


    private void load() {
        // The tokenizer skips empty pieces, so a missing value gives an empty list.
        String rawString = getPreferences().getString("keys", "");
        StringTokenizer tokenizer = new StringTokenizer(rawString, " ");
        while (tokenizer.hasMoreTokens()) {
            keys.add(tokenizer.nextToken());
        }
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }


    /**
     * This is a linear search, and keys match by equals.
     */
    public boolean isLevelCompleted(String key) {
        return keys.contains(key);
    }


    /**
     * Repeat wins add nothing. A null or empty key, as when no user level was loaded, is ignored.
     */
    public void onLevelCompleted(String key) {
        if (key == null || key.length() == 0) return;
        if (isLevelCompleted(key)) return;

        keys.add(key);
        save();
    }


    /**
     * The whole list is rewritten and flushed on every new completion. The trailing space is
     * harmless because the tokenizer drops it on load.
     */
    private void save() {
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // Keys are joined by spaces, so a key containing a space would be split apart on the
            // next load.
            builder.append(key).append(" ");
        }

        Preferences preferences = getPreferences();
        preferences.putString("keys", builder.toString());
        preferences.flush();
    }
}
