package yio.tro.achikaps.game.save;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The stored form of a saved game, without the game: a save that lacks an entry, or whose entry
 * is broken, is refused by GameLoader before anything is loaded. (That a whole tree comes back is
 * checked through the game by EditorJobTest, whose greeting holds '|', '\' and a line break.)
 */
public class SaveFormatTest {

    @Test
    public void saveMissingAnEntryLoadsAsAFailure() {
        NodeYio<String, String> root = new NodeYio<>("root", null);
        NodeYio<String, String> generalInfo = root.addChild("general_info");
        generalInfo.addChild("level_size", 1);
        generalInfo.addChild("game_mode", 0);
        // The greeting holds '|', '\' and a line break, which the stored form must not keep raw.
        root.addChild("greetings").addChild("code", "a|b\\c\nd");
        HashMap<String, String> entries = new HashMap<>();
        write(root, entries);

        // numbered in pre-order: 0 root, 1 general_info, 2 level_size, 3 game_mode, 4 greetings, 5 code
        assertTrue(entries.get("5").startsWith("code|") && entries.get("5").indexOf('\n') < 0);
        // The loader gets no game, so the refusal has to come before the game is used.
        GameLoader gameLoader = new GameLoader(null);

        entries.remove("5");
        assertFalse(gameLoader.loadGameFromHashMap(2, "slot", entries));

        // what preferences give for a key they do not hold
        entries.put("5", "");
        assertFalse(gameLoader.loadGameFromHashMap(2, "slot", entries));
    }


    /**
     * Numbers the nodes as GameSaver does, root first and children after their parent.
     */
    private static String write(NodeYio<String, String> node, HashMap<String, String> entries) {
        // A node's id is the number of entries so far. Reserving it before the children gives
        // pre-order numbers.
        String id = String.valueOf(entries.size());
        entries.put(id, null);
        ArrayList<String> childIds = new ArrayList<>();
        for (NodeYio<String, String> child : node.getListOfChildren()) {
            childIds.add(write(child, entries));
        }
        // The node's string is written after its children, because it needs their ids.
        entries.put(id, GameSaver.convertNodeToString(node, childIds));
        return id;
    }
}
