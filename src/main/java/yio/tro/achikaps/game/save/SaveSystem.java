package yio.tro.achikaps.game.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

import yio.tro.achikaps.OneTimeInfo;
import yio.tro.achikaps.PaidStatus;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Save slots. A slot list (for example "achikaps.slot_prefs" for games and
 * "achikaps.editor_slot_prefs" for editor levels) is a preferences file holding the slot keys in
 * order plus each slot's name and description; the game itself is stored in a preferences file
 * named by the slot key. Saving and loading run through the wait manager, so a label is shown
 * while the work is done.
 */
public class SaveSystem {

    public static final String SLOT_PREFS = "achikaps.slot_prefs";
    public static final String EDITOR_SLOT_PREFS = "achikaps.editor_slot_prefs";
    GameController gameController;
    public GameSaver gameSaver;
    public GameLoader gameLoader;


    public SaveSystem(GameController gameController) {
        this.gameController = gameController;
        gameSaver = new GameSaver(gameController);
        gameLoader = new GameLoader(gameController);
    }


    /**
     * Registers a new slot under a fresh key and writes that key into slotInfo. The key comes from
     * a counter kept in the list, so a deleted slot's key is never given out again.
     */
    public void addSlot(SaveSlotInfo slotInfo, String prefsName) {
        Preferences preferences = Gdx.app.getPreferences(prefsName);
        // "counter" is the next number to try. For example, counter 3 gives
        // "achikaps.slot_prefs.3" and stores 4.
        int counter = preferences.getInteger("counter", 0);
        ArrayList<String> keys = getSlotKeys(prefsName);
        String key;
        // Keys already in the list, for example ones added through editSlot, are skipped.
        do {
            key = prefsName + "." + counter;
            counter++;
        } while (keys.contains(key));
        // The counter is stored before the slot is added, so the key is used up even if adding the
        // slot stops halfway.
        preferences.putInteger("counter", counter);
        preferences.flush();

        editSlot(key, slotInfo, prefsName);
    }


    /**
     * Stores the name and description for the key, adding the key to the list when it is not
     * there yet (the autosave slot is kept this way).
     */
    public void editSlot(String key, SaveSlotInfo slotInfo, String prefsName) {
        slotInfo.key = key;
        Preferences preferences = Gdx.app.getPreferences(prefsName);

        ArrayList<String> keys = getSlotKeys(prefsName);
        // The check keeps a key from being listed twice when an existing slot is edited.
        if (!keys.contains(key)) {
            keys.add(key);
            putSlotKeys(preferences, keys);
        }

        preferences.putString(key + "_name", slotInfo.name);
        preferences.putString(key + "_description", slotInfo.description);
        preferences.flush();
    }


    public void renameSlot(String key, String name, String prefsName) {
        Preferences preferences = Gdx.app.getPreferences(prefsName);
        preferences.putString(key + "_name", name);
        preferences.flush();
    }


    /**
     * Removes the slot from the list and empties the preferences that held its game.
     */
    public void deleteSlot(SaveSlotInfo slotInfo, String prefsName) {
        String key = slotInfo.key;
        if (key == null) return;

        Preferences preferences = Gdx.app.getPreferences(prefsName);
        // The list is changed and flushed before the slot's game is emptied.
        ArrayList<String> keys = getSlotKeys(prefsName);
        keys.remove(key);
        putSlotKeys(preferences, keys);
        preferences.remove(key + "_name");
        preferences.remove(key + "_description");
        preferences.flush();

        Preferences slotPreferences = Gdx.app.getPreferences(key);
        slotPreferences.clear();
        slotPreferences.flush();
    }


    public SaveSlotInfo getSlotInfo(String key, String prefsName) {
        Preferences preferences = Gdx.app.getPreferences(prefsName);
        SaveSlotInfo slotInfo = new SaveSlotInfo();
        slotInfo.key = key;
        // Entries that were never written come back as "", just like a new SaveSlotInfo.
        slotInfo.name = preferences.getString(key + "_name", "");
        slotInfo.description = preferences.getString(key + "_description", "");
        return slotInfo;
    }


    /**
     * Keys in the order the slots were added.
     */
    public ArrayList<String> getSlotKeys(String prefsName) {
        ArrayList<String> keys = new ArrayList<>();
        String source = Gdx.app.getPreferences(prefsName).getString("keys", "");
        // Keys are kept space-separated, so a key must contain no space; empty tokens from the
        // trailing space are skipped.
        StringTokenizer tokenizer = new StringTokenizer(source, " ");
        while (tokenizer.hasMoreTokens()) {
            keys.add(tokenizer.nextToken());
        }
        return keys;
    }


    private void putSlotKeys(Preferences preferences, ArrayList<String> keys) {
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // Every key is followed by a space, including the last; getSlotKeys ignores the extra
            // space.
            builder.append(key).append(" ");
        }
        preferences.putString("keys", builder.toString());
    }


    /**
     * Writes the current game into the slot's preferences over the next frames.
     */
    public void saveGame(String key) {
        gameController.yioGdxGame.waitManager.startSavingSlot(key);
    }


    /**
     * Loads the slot's game as the given loading type (2 for a saved game, 5 to edit an editor
     * level, 6 to play one) over the next frames.
     */
    public void loadGame(int type, String key) {
        gameController.yioGdxGame.waitManager.startLoadingSlot(type, Gdx.app.getPreferences(key), key);
    }


    /**
     * Only the paid build takes over what was done in the free one: on its first launch it offers
     * the progress sync screen, where the free build's code can be typed in. This build is the
     * free one (PaidStatus.PRO_VERSION is false), so nothing happens here, and nothing in this
     * class changes what is paid for.
     */
    public void checkToSyncProAndFree() {
        if (!PaidStatus.PRO_VERSION) return;

        OneTimeInfo oneTimeInfo = OneTimeInfo.getInstance();
        if (oneTimeInfo.syncComplete) return;

        oneTimeInfo.syncComplete = true;
        oneTimeInfo.save();
        Scenes.progressSyncPrompt.create();
    }
}
