/*
 * Copies the editor's level to the system clipboard as text and loads a level back from it. On
 * export, the saver's node tree becomes one "id|value" line per node. On import, the clipboard
 * text is split into lines and checked against a loose shape rule. The lines are then turned into
 * a key-to-value map and passed to the game loader. The loader is looked up from the save system
 * each time and kept in a field. importLines is shared between the validation step and the import
 * step, so updateImportLines must run before both.
 */
package yio.tro.achikaps_bug.game.editor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Clipboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.save.GameLoader;
import yio.tro.achikaps_bug.game.save.GameSaver;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeAction;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;

public class ExportImportManager {

    GameController gameController;
    private GameSaver gameSaver;
    private NodeYio<String, String> rootNode;
    private GameLoader gameLoader;
    ArrayList<String> importLines;


    public ExportImportManager(GameController gameController) {
        this.gameController = gameController;

        importLines = new ArrayList<>();
    }


    public void exportLevel() {
        // The saver is fetched before executeExport, which depends on this field.
        gameSaver = gameController.yioGdxGame.getSaveSystem().gameSaver;

        executeExport();

        Scenes.editorExported.create();
        Scenes.editorOptions.hide();
    }


    private void executeExport() {
        NodeYio<String, String> levelTree = gameSaver.prepareTree();

        final com.badlogic.gdx.utils.StringBuilder stringBuilder = new com.badlogic.gdx.utils.StringBuilder();
        // Nodes are written in the order horizontalLoop visits them. Each line pairs the node id
        // with the saver's string form of that node, separated by a single "|".
        levelTree.horizontalLoop(new NodeAction<String, String>() {
            @Override
            public void action(NodeYio<String, String> node) {
                String key = String.valueOf(node.id);
                String value = gameSaver.convertNodeToString(node);
                String line = key + "|" + value;
                stringBuilder.append(line).append("\n");
            }
        });

        Clipboard clipboard = Gdx.app.getClipboard();
        clipboard.setContents(stringBuilder.toString());
    }


    public void importLevel() {
        Clipboard clipboard = Gdx.app.getClipboard();
        String fromClipboard = clipboard.getContents();

        // An empty clipboard returns here without opening the invalid-import scene.
        if (fromClipboard == null) return;

        updateImportLines(fromClipboard);

        boolean solved = false;
        if (isLevelFromClipboardValid()) {
            if (executeImport()) solved = true;
        }

        // Both a failed shape check and a false result from the loader lead to the same
        // invalid-import scene.
        if (!solved) {
            Scenes.invalidImport.create();
        }
    }


    private void updateImportLines(String fromClipboard) {
        importLines.clear();
        // StringTokenizer merges runs of newlines and drops empty tokens, so "a|1\n\nb|2" gives
        // two lines.
        StringTokenizer stringTokenizer = new StringTokenizer(fromClipboard, "\n");
        while (stringTokenizer.hasMoreTokens()) {
            String token = stringTokenizer.nextToken();
            importLines.add(token);
        }
    }


    /**
     * Every non-empty line must already contain "|" because isLevelFromClipboardValid passed.
     * Otherwise indexOf returns -1 and substring would throw.
     */
    private boolean executeImport() {
        HashMap<String, String> hashMap = new HashMap<>();

        for (String line : importLines) {
            if (line.length() < 1) continue; // empty line

            int pos = line.indexOf("|");
            // The split is made at the first "|", so "5|a|b" maps key "5" to "a|b". A repeated key
            // keeps the value from its last line.
            String left = line.substring(0, pos);
            String right = line.substring(pos + 1);
            hashMap.put(left, right);
        }

        gameLoader = gameController.yioGdxGame.getSaveSystem().gameLoader;

        return gameLoader.loadGameFromHashMap(7, "", hashMap);
    }


    /**
     * A level passes only if it has at least 20 lines and every non-empty line has text on both
     * sides of its first "|". For example, "3|" and "|x" both fail. This is a shape check only;
     * whether the values make a loadable level is left to the loader.
     */
    boolean isLevelFromClipboardValid() {
        boolean solved = false;
        if (importLines.size() >= 20) solved = true;
        if (!solved) return false;

        for (String line : importLines) {
            if (line.length() < 1) continue; // empty line

            solved = false;
            while (true) { // false cycle
                if (!line.contains("|")) break;

                int pos = line.indexOf("|");
                String left = line.substring(0, pos);
                String right = line.substring(pos + 1);
                if (left.length() < 1 || right.length() < 1) break;

                solved = true;
                break;
            }

            if (!solved) return false;
        }

        return true;
    }
}
