/*
 * Rebuilds a ScriptAction from a saved tree node. It reads the "type" child, creates the matching
 * subclass with placeholder arguments (0, false or null), then lets that object's loadFrom replace
 * them with the saved values.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class ScriptActionFactory {

    /**
     * The returned action has no GameController yet; it needs setGameController before it can
     * execute. Types that persist nothing beyond "type", such as the debug planet, minerals help
     * and tutorial invitation actions, take no constructor arguments.
     */
    public static ScriptAction createActionFromNode(NodeYio<String, String> tree) {
        ScriptAction result = null;

        int type = tree.getChild("type").getIntValue();
        switch (type) {
            case ScriptAction.TYPE_SHOW_MESSAGE:
                result = new SaShowMessage(null);
                break;
            case ScriptAction.TYPE_SPAWN_ALTAR:
                result = new SaSpawnAltar(0);
                break;
            case ScriptAction.TYPE_BUILD_DEBUG_PLANET:
                result = new SaBuildDebugPlanet();
                break;
            case ScriptAction.TYPE_SPAWN_ENEMIES:
                result = new SaSpawnEnemies(0, false);
                break;
            case ScriptAction.TYPE_GIVE_MINERALS:
                result = new SaGiveMinerals(0, 0);
                break;
            case ScriptAction.TYPE_GIVE_UNITS:
                result = new SaGiveUnits(0);
                break;
            case ScriptAction.TYPE_SHOW_MINERALS_HELP:
                result = new SaShowMineralsHelp();
                break;
            case ScriptAction.TYPE_TUTORIAL_INVITATION:
                result = new SaTutorialInvitation();
                break;
            case ScriptAction.TYPE_SHOW_PLANET_DESCRIPTION:
                result = new SaShowPlanetDescription(0);
                break;
        }

        result.loadFrom(tree);

        return result;
    }

}
