/*
 * Imports a level pasted as text from the system clipboard. The text is split into the shared
 * importLines list, the lines are checked for a "key|value" shape, and each line becomes a map
 * entry that the save system's GameLoader loads. importLines must be filled before either the
 * check or the import reads it.
 */
package yio.tro.achikaps.game.editor;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.save.GameLoader;
import yio.tro.achikaps.menu.scenes.Scenes;

public class LegacyImportManager {

    GameController gameController;
    private GameLoader gameLoader;
    ArrayList<String> importLines;


    public LegacyImportManager(GameController gameController) {
        this.gameController = gameController;
        importLines = new ArrayList<>();
    }


    /**
     * A null clipboard ends the call silently. A failed check, or a false result from the loader,
     * opens the invalid-import scene. The loader runs only after the check passes.
     */
    public void importLevel() {
        String clipboard = Gdx.app.getClipboard().getContents();
        if (clipboard == null) return;

        updateImportLines(clipboard);
        boolean importResult = isLevelFromClipboardValid();
        if (importResult) {
            importResult = executeImport();
        }
        if (!importResult) {
            Scenes.invalidImport.create();
            return;
        }
        if (GameRules.completionTag) {
            Scenes.notification.show("completed");
        }
    }


    private void updateImportLines(String clipboardString) {
        importLines.clear();
        // StringTokenizer drops empty pieces, so consecutive newlines yield no blank entries and
        // don't count toward the line minimum.
        StringTokenizer stringTokenizer = new StringTokenizer(clipboardString, "\n");
        while (stringTokenizer.hasMoreTokens()) {
            String line = stringTokenizer.nextToken();
            importLines.add(line);
        }
    }


    private boolean executeImport() {
        HashMap<String, String> readHashMap = new HashMap<>();
        for (String line : importLines) {
            if (line.length() < 1) continue;
            // Splits at the first bar only, so "a|b|c" gives key "a" and value "b|c"; a repeated
            // key keeps the later line's value.
            int index = line.indexOf("|");
            String key = line.substring(0, index);
            String value = line.substring(index + 1);
            readHashMap.put(key, value);
        }
        gameLoader = gameController.yioGdxGame.getSaveSystem().gameLoader;
        return gameLoader.loadGameFromHashMap(7, "", readHashMap);
    }


    boolean isLevelFromClipboardValid() {
        // Fewer than 20 lines fails at once. Every other non-empty line needs text both before and
        // after its first bar, which lets executeImport split without further checks.
        if (importLines.size() < 20) return false;
        for (String line : importLines) {
            if (line.length() < 1) continue;
            if (!line.contains("|")) return false;
            int index = line.indexOf("|");
            String key = line.substring(0, index);
            String value = line.substring(index + 1);
            if (key.length() < 1) return false;
            if (value.length() < 1) return false;
        }
        return true;
    }
}
