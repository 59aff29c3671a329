/*
 * Keeps hidden user-level keys in a lazily created singleton and persists them in libGDX
 * Preferences as one space-separated string under "keys". The constructor loads that string,
 * addKey appends a new key and saves at once, and isHidden checks membership.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

public class UlevHiddenManager {

    public static final String PREFS = "yio.tro.achikaps.hidden_user_levels";
    ArrayList<String> keys;
    private static UlevHiddenManager instance;


    public UlevHiddenManager() {
        keys = new ArrayList<>();
        loadValues();
    }


    public static void initialize() {
        // Dropping the cached instance makes the next getInstance build a new one, which re-reads
        // the keys from preferences.
        instance = null;
    }


    public static UlevHiddenManager getInstance() {
        if (instance == null) {
            instance = new UlevHiddenManager();
        }
        return instance;
    }


    public void addKey(String key) {
        if (isHidden(key)) return;
        keys.add(key);
        saveValues();
    }


    private void saveValues() {
        StringBuilder sb = new StringBuilder();
        for (String s : keys) {
            // Each key is followed by a space, so keys a and b are stored as "a b "; String.split
            // drops the trailing empty piece on load.
            sb.append(s).append(" ");
        }
        Preferences prefs = getPreferences();
        prefs.putString("keys", sb.toString());
        prefs.flush();
    }


    public boolean isHidden(String key) {
        return keys.contains(key);
    }


    private void loadValues() {
        String s = getPreferences().getString("keys");
        String[] arr = s.split(" ");
        keys.clear();
        keys.addAll(Arrays.asList(arr));
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }

}
