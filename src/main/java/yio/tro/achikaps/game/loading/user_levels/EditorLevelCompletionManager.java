/*
 * Keeps completed level keys in a list and mirrors them into libGDX preferences as one
 * space-separated string. The string is read once when the singleton is built and rewritten in
 * full on each new completion.
 */
package yio.tro.achikaps.game.loading.user_levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

public class EditorLevelCompletionManager {

    private static String PREFS = "achikaps.editor_completion";
    ArrayList<String> keys;
    public static EditorLevelCompletionManager instance;


    public static EditorLevelCompletionManager getInstance() {
        if (instance == null){
            instance = new EditorLevelCompletionManager();
        }
        return instance;
    }


    public EditorLevelCompletionManager() {
        keys = new ArrayList<String>();

        load();
    }


    private void load() {
        String rawString = getPreferences().getString("keys");
        // A space is the only separator, so a key holding one, like "a b", would come back as two
        // keys.
        String[] split = rawString.split(" ");
        keys.addAll(Arrays.asList(split));
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }


    public boolean isLevelCompleted(String key){
        return containsKey(key);
    }


    boolean containsKey(String key) {
        for (String subkey : keys) {
            if (subkey.equals(key)){
                return true;
            }
        }

        return false;
    }


    public void onLevelCompleted(String key) {
        // Duplicates stop here, so each key is stored at most once and a save happens only for a
        // new key.
        if (containsKey(key)) return;

        keys.add(key);
        save();
    }

    private void save() {
        Preferences preferences = getPreferences();

        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            builder.append(key);
            // Each key is followed by a space, giving "k1 k2 "; split in load drops the trailing
            // empty piece.
            builder.append(" ");
        }

        preferences.putString("keys", builder.toString());
        preferences.flush();
    }
}
