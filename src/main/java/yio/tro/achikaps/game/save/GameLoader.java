package yio.tro.achikaps.game.save;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.loading.LoadingParameters;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Rebuilds the tree that GameSaver wrote from its entries (node number to text) and starts the
 * level from it through the loading manager.
 */
public class GameLoader {

    GameController gameController;


    public GameLoader(GameController gameController) {
        this.gameController = gameController;
    }


    /**
     * Adds the child numbers named by one stored entry to needToLoad; an empty or broken entry
     * names none.
     */
    public static void parseValue(ArrayList<String> needToLoad, String value) {
        if (value == null) return;
        // The limit -1 keeps trailing empty parts, so a childless entry such as "id|=5|" still
        // splits into 3 parts; without it the split gives 2 and the entry counts as broken.
        String[] parts = value.split("\\|", -1);
        if (parts.length != 3) return;

        for (String childId : parts[2].split(" ")) {
            // A childless entry leaves "" here, which split(" ") turns into one empty token, so it
            // must not become a child number.
            if (childId.length() == 0) continue;
            needToLoad.add(childId);
        }
    }


    /**
     * Returns false, and loads nothing, when the entries do not form a whole tree from the root
     * or lack the general info every loading type reads first. prefsName becomes the slot key of
     * the loaded level.
     */
    public boolean loadGameFromHashMap(int type, String prefsName, HashMap<String, String> hashMap) {
        // usedIds is shared by the whole walk, so a number reached twice anywhere in the tree
        // fails the load.
        NodeYio<String, String> rootNode = buildNode(GameSaver.ROOT_KEY, hashMap, new HashSet<String>());
        if (rootNode == null) return false;
        // Both checks run before any loading parameters are made, so a false return leaves the
        // loading manager untouched.
        if (!isTreeValid(rootNode)) return false;

        LoadingParameters parameters = new LoadingParameters();
        parameters.addParameter("tree", rootNode);
        parameters.addParameter("slot_key", prefsName);
        gameController.yioGdxGame.loadingManager.startLoading(type, parameters);
        return true;
    }


    private boolean isTreeValid(NodeYio<String, String> rootNode) {
        NodeYio<String, String> generalInfo = rootNode.getChild("general_info");
        if (generalInfo == null) return false;
        if (!generalInfo.hasChild("level_size")) return false;
        if (!generalInfo.hasChild("game_mode")) return false;
        return true;
    }


    /**
     * Returns null when the entry is missing or broken, or when a number comes up twice, which a
     * tree never does.
     */
    private NodeYio<String, String> buildNode(String id, HashMap<String, String> hashMap, HashSet<String> usedIds) {
        // The id is marked before the children are read, so an entry that lists itself or an
        // ancestor stops here instead of recursing without end.
        if (usedIds.contains(id)) return null;
        usedIds.add(id);

        String entry = hashMap.get(id);
        if (entry == null) return null;
        String[] parts = entry.split("\\|", -1);
        if (parts.length != 3) return null;

        String key = unescape(parts[0]);
        String value = null;
        // Only a leading "=" gives a value, so "k||" loads as a null value while "k|=|" loads as
        // an empty string.
        if (parts[1].startsWith("=")) {
            value = unescape(parts[1].substring(1));
        }
        NodeYio<String, String> node = new NodeYio<>(key, value);

        ArrayList<String> childIds = new ArrayList<>();
        // The whole entry is passed, since parseValue does its own split and reads the third part.
        parseValue(childIds, entry);
        for (String childId : childIds) {
            NodeYio<String, String> child = buildNode(childId, hashMap, usedIds);
            // One missing or broken descendant fails the whole tree rather than leaving a part of
            // it out.
            if (child == null) return null;
            node.getListOfChildren().add(child);
        }

        return node;
    }


    /**
     * Reverses GameSaver.escape.
     */
    static String unescape(String source) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // A backslash as the last character has nothing after it, so it is kept as it is.
            if (c != '\\' || i == source.length() - 1) {
                builder.append(c);
                continue;
            }

            i++;
            char next = source.charAt(i);
            switch (next) {
                // Any other escaped character stands for itself, which turns "\\\\" back into one
                // backslash.
                default:
                    builder.append(next);
                    break;
                // escape writes '|' as backslash and '/', so a plain '/' in the text is never
                // preceded by a backslash and passes through unchanged.
                case '/':
                    builder.append('|');
                    break;
                case 'n':
                    builder.append('\n');
                    break;
                case 'r':
                    builder.append('\r');
                    break;
            }
        }
        return builder.toString();
    }
}
