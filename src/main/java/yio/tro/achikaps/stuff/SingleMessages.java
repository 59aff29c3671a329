package yio.tro.achikaps.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashSet;

/**
 * Remembers which messages (by language key) have already been shown, for messages that must appear only
 * once. The keys are kept in the achikaps.singleMessages preferences, separated by spaces.
 */
public class SingleMessages {

    private static final String PREFS_NAME = "achikaps.singleMessages";
    private static final String KEY_SHOWN = "shown";
    private static final HashSet<String> shownKeys = new HashSet<>();


    public static void load() {
        // Cleared first, so a second load reflects only the stored value.
        shownKeys.clear();
        String source = getPreferences().getString(KEY_SHOWN, "");
        // Trimmed first, so a leading space does not produce an empty first key. The regex treats
        // a run of spaces as one separator.
        for (String key : source.trim().split(" +")) {
            // Skips the empty piece that split returns when the stored value holds no key.
            if (key.length() == 0) continue;
            shownKeys.add(key);
        }
    }


    private static Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS_NAME);
    }
}
