/*
 * Adds a stored number of minerals of a stored type to the player's walkable planets. Type and
 * quantity are saved after the base "type" entry and read back the same way.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class SaGiveMinerals extends ScriptAction{

    public int mineralType;
    public int quantity;


    public SaGiveMinerals(int mineralType, int quantity) {
        this.mineralType = mineralType;
        this.quantity = quantity;
    }


    @Override
    public void execute() {
        // A random walkable planet is drawn again for each mineral, so the minerals can spread
        // over several planets. A quantity of 0 or less creates nothing.
        for (int i = 0; i < quantity; i++) {
            Planet randomWalkablePlanet = gameController.planetsManager.getRandomWalkablePlanet();

            MineralFactory.createMineral(gameController, mineralType, randomWalkablePlanet);
        }
    }


    @Override
    protected void initType() {
        type = TYPE_GIVE_MINERALS;
    }


    @Override
    public void saveTo(NodeYio<String, String> tree) {
        // The base call writes "type" first, and ScriptActionFactory reads that key to choose
        // which subclass to rebuild.
        super.saveTo(tree);

        tree.addChild("mineral_type", mineralType);
        tree.addChild("quantity", quantity);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        super.loadFrom(tree);

        mineralType = tree.getChild("mineral_type").getIntValue();
        quantity = tree.getChild("quantity").getIntValue();
    }
}
