/*
 * Creates a stored number of units on the player's walkable planets. Only the quantity is
 * persisted, next to the base type.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class SaGiveUnits extends ScriptAction{

    public int quantity;

    public SaGiveUnits(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void execute() {
        // Each unit goes to its own randomly drawn walkable planet. A quantity of 0 or less
        // creates no units.
        for (int i = 0; i < quantity; i++) {
            Planet randomWalkablePlanet = gameController.planetsManager.getRandomWalkablePlanet();

            UnitFactory.createUnit(gameController, randomWalkablePlanet);
        }
    }

    @Override
    protected void initType() {
        type = TYPE_GIVE_UNITS;
    }

    @Override
    public void saveTo(NodeYio<String, String> tree) {
        super.saveTo(tree);

        tree.addChild("quantity", quantity);
    }

    /**
     * The base loadFrom restores the type first, then this fills in the quantity.
     */
    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        super.loadFrom(tree);

        quantity = tree.getChild("quantity").getIntValue();
    }
}
