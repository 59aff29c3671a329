package yio.tro.achikaps.game.save;

import com.badlogic.gdx.Preferences;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.MatchStatistics;
import yio.tro.achikaps.game.combat.AbstractEnemy;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.game_objects.planets.PlanetsManager;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Writes the current game as a tree with the nodes that LevelGeneratorFromTree reads back, and
 * stores that tree in preferences: one entry per node, keyed by the node's number, the root being
 * "0". Each entry holds the node's key, its value and the numbers of its children (see
 * convertNodeToString), so a loader can follow the tree from the root.
 */
public class GameSaver {

    public static final String ROOT_KEY = "0";
    GameController gameController;
    private int nextNodeId;


    public GameSaver(GameController gameController) {
        this.gameController = gameController;
    }


    /**
     * Old entries are cleared first, so nothing of an earlier, bigger save is left in the slot.
     */
    public void saveGame(Preferences preferences) {
        // The tree is built before the slot is cleared, so if building fails the old save stays
        // intact.
        NodeYio<String, String> rootNode = prepareTree();

        preferences.clear();
        // The counter restarts so the root gets "0", which is ROOT_KEY and where the loader
        // starts.
        nextNodeId = 0;
        writeNode(preferences, rootNode);
        preferences.flush();
    }


    /**
     * Numbers are given in pre-order, so the root gets 0 and children come after their parent.
     */
    private String writeNode(Preferences preferences, NodeYio<String, String> node) {
        // The number is taken before the children are written. For example, a root with two
        // childless children gets 0, the children get 1 and 2, and the root's entry is "root||1
        // 2".
        String id = String.valueOf(nextNodeId);
        nextNodeId++;

        ArrayList<String> childIds = new ArrayList<>();
        for (NodeYio<String, String> child : node.getListOfChildren()) {
            childIds.add(writeNode(preferences, child));
        }

        // The entry is written after the children are, because it needs their numbers.
        preferences.putString(id, convertNodeToString(node, childIds));
        return id;
    }


    /**
     * Format: escaped key, "|", "=" and the escaped value (nothing at all for a node without
     * value), "|", child numbers separated by spaces. For example a node "id" with value 5 and no
     * children gives "id|=5|". Backslash, '|' and line breaks are escaped, so the two '|' are the
     * only ones in the text and the entry fits on one line.
     */
    public static String convertNodeToString(NodeYio<String, String> node, ArrayList<String> childIds) {
        StringBuilder builder = new StringBuilder();
        // A null key is written as an empty string, so it loads back as "" and not as null.
        builder.append(escape(node.getKey()));
        builder.append("|");
        if (node.getValue() != null) {
            builder.append("=").append(escape(node.getValue()));
        }
        builder.append("|");
        // Child numbers are plain digits, so they need no escaping and a single space can separate
        // them.
        for (int i = 0; i < childIds.size(); i++) {
            if (i > 0) builder.append(" ");
            builder.append(childIds.get(i));
        }
        return builder.toString();
    }


    static String escape(String source) {
        // Both keys and values go through here. For example "a|b" becomes "a\/b", so the separator
        // '|' never shows up inside a part.
        if (source == null) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            switch (c) {
                default:
                    builder.append(c);
                    break;
                // Backslashes are doubled, so text already holding a backslash and '/' is not read
                // back as '|'.
                case '\\':
                    builder.append("\\\\");
                    break;
                case '|':
                    builder.append("\\/");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
            }
        }
        return builder.toString();
    }


    /**
     * Node names and their order follow LevelGeneratorFromTree, which looks each one up by name.
     */
    NodeYio<String, String> prepareTree() {
        NodeYio<String, String> root = new NodeYio<>("root", null);

        new GameRules().saveTo(root.addChild("game_rules"));
        new MatchStatistics().saveTo(root.addChild("statistics"));
        saveGeneralInfo(root.addChild("general_info"));
        gameController.productionRecipesManager.saveTo(root.addChild("production_recipes"));

        savePlanets(root);
        saveLinks(root.addChild("links"));
        saveUnits(root.addChild("units"));
        saveMinerals(root.addChild("minerals"));

        gameController.enemiesManager.saveTo(root.addChild("enemies_model"));
        saveEnemies(root.addChild("enemies"));
        gameController.bombingManager.saveTo(root.addChild("bombing_model"));
        gameController.wormsManager.saveTo(root.addChild("worms_model"));
        gameController.cargoDronesManager.saveTo(root.addChild("cargo_drones_model"));
        savePlans(root);
        saveGoals(root.addChild("goals"));
        saveScripts(root.addChild("scripts"));

        gameController.friendlyBaseManager.saveTo(root.addChild("friendly_base_manager"));
        gameController.mosquitoesManager.saveTo(root.addChild("mosquitoes"));
        root.addChild("strict_mode_enabled", GameRules.completionTag);
        gameController.sampleManager.recipesManager.saveTo(root.addChild("recipes"));
        gameController.upgradesManager.saveTo(root.addChild("upgrades"));
        gameController.blessingsManager.saveTo(root.addChild("blessings"));
        gameController.greetingsManager.saveTo(root.addChild("greetings"));
        CarryPriority.getInstance().saveTo(root.addChild("carry_priorities"));

        return root;
    }


    private void saveGeneralInfo(NodeYio<String, String> node) {
        node.addChild("current_level_index", gameController.currentLevelIndex);
        node.addChild("level_size", gameController.initialLevelSize);
        node.addChild("game_mode", gameController.gameMode);
        gameController.cameraController.saveTo(node.addChild("camera"));
    }


    /**
     * Plans are kept apart: they go to "planet_plans" and are rebuilt as new build orders.
     */
    private void savePlanets(NodeYio<String, String> root) {
        PlanetsManager planetsManager = gameController.planetsManager;

        NodeYio<String, String> otherNode = root.addChild("other_planets");
        for (Planet planet : planetsManager.otherPlanets) {
            planet.saveTo(otherNode.addChild("planet"));
        }

        NodeYio<String, String> playerNode = root.addChild("planets");
        for (Planet planet : planetsManager.playerPlanets) {
            if (planet instanceof PlanetPlan) continue;
            planet.saveTo(playerNode.addChild("planet"));
        }
    }


    /**
     * A collapsing link already points at a temporary planet, so it is not saved.
     */
    private void saveLinks(NodeYio<String, String> node) {
        for (Link link : gameController.planetsManager.links) {
            if (link instanceof LinkPlan) continue;
            if (link.isCollapsing()) continue;
            link.saveTo(node.addChild("link"));
        }
    }


    private void saveUnits(NodeYio<String, String> node) {
        for (Unit unit : gameController.unitsManager.units) {
            if (!unit.isAlive()) continue;
            unit.saveTo(node.addChild("unit"));
        }
    }


    /**
     * Only minerals the loader can put back are saved: those lying on built player planets and
     * those carried by living units.
     */
    private void saveMinerals(NodeYio<String, String> node) {
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            if (planet instanceof PlanetPlan) continue;
            for (Mineral mineral : planet.getStoredMinerals()) {
                mineral.saveTo(node.addChild("mineral"));
            }
        }

        for (Unit unit : gameController.unitsManager.units) {
            if (!unit.isAlive()) continue;
            if (!unit.hasMineral()) continue;
            unit.getStoredMineral().saveTo(node.addChild("mineral"));
        }
    }


    /**
     * The loader reads "peaceful" for every enemy before it looks at the type, so enemies that do
     * not write it get false.
     */
    private void saveEnemies(NodeYio<String, String> node) {
        for (AbstractEnemy enemy : gameController.enemiesManager.getEnemies()) {
            NodeYio<String, String> enemyNode = node.addChild("enemy");
            enemy.saveTo(enemyNode);
            // The enemy writes its own node first, so "peaceful" is only added when the enemy did
            // not write it.
            if (!enemyNode.hasChild("peaceful")) {
                enemyNode.addChild("peaceful", false);
            }
        }
    }


    /**
     * A plan is rebuilt from its parent's id, which the loader finds only among built planets, so
     * plans whose parent is itself a plan are left out; so are link plans that touch a plan.
     */
    private void savePlans(NodeYio<String, String> root) {
        NodeYio<String, String> planetPlansNode = root.addChild("planet_plans");
        for (PlanetPlan planetPlan : gameController.planetsManager.planetPlans) {
            Planet parent = planetPlan.getParentPlanet();
            // Plans without a parent planet are left out as well.
            if (parent == null || parent instanceof PlanetPlan) continue;
            planetPlan.saveTo(planetPlansNode.addChild("plan"));
        }

        NodeYio<String, String> linkPlansNode = root.addChild("link_plans");
        for (LinkPlan linkPlan : gameController.planetsManager.linkPlans) {
            if (!linkPlan.canBeSaved()) continue;
            linkPlan.saveTo(linkPlansNode.addChild("plan"));
        }
    }


    private void saveGoals(NodeYio<String, String> node) {
        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            goal.saveTo(node.addChild("goal"));
        }
    }


    private void saveScripts(NodeYio<String, String> node) {
        for (ScriptYio scriptYio : gameController.scenario.getScripts()) {
            scriptYio.saveTo(node.addChild("script"));
        }
    }
}
