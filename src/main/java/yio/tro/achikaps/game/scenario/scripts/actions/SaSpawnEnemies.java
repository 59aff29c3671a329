/*
 * Spawns a stored number of enemies through the enemies manager, all with the same peaceful flag.
 * The quantity and the flag are persisted as "quantity" and "peace".
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class SaSpawnEnemies extends ScriptAction {

    int quantity;
    boolean peaceful;


    public SaSpawnEnemies(int quantity, boolean peaceful) {
        this.quantity = quantity;
        this.peaceful = peaceful;
    }


    @Override
    public void execute() {
        // Each iteration makes one spawnEnemy call, so a quantity of 0 or less spawns nothing.
        for (int i = 0; i < quantity; i++) {
            gameController.enemiesManager.spawnEnemy(peaceful);
        }
    }


    @Override
    protected void initType() {
        type = TYPE_SPAWN_ENEMIES;
    }


    @Override
    public void saveTo(NodeYio<String, String> tree) {
        super.saveTo(tree);

        tree.addChild("quantity", quantity);
        tree.addChild("peace", peaceful);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tree) {
        super.loadFrom(tree);

        quantity = tree.getChild("quantity").getIntValue();
        peaceful = tree.getChild("peace").getBooleanValue();
    }
}
