/*
 * Keeps the live worms in a list and recycles Worm instances through an object pool; each new worm
 * gets a reference to this manager. Spawning takes a worm from the pool, sets its position and
 * appends it to the list. Removal returns the worm to the pool and drops it from the list. Saving
 * writes one "worm" child per live worm under a "worms" node. Loading spawns one worm per such
 * child and lets it read its own data.
 */
package yio.tro.achikaps.game.combat.worms;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.combat.sad_robot.EnemySadRobot;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class WormsManager implements SavableYio, RestorableYio {

    GameController gameController;
    ObjectPoolYio<Worm> poolWorms;
    public ArrayList<Worm> worms;


    public WormsManager(GameController gameController) {
        this.gameController = gameController;

        worms = new ArrayList<>();

        initPool();
    }


    private void initPool() {
        poolWorms = new ObjectPoolYio<Worm>() {
            @Override
            public Worm makeNewObject() {
                return new Worm(WormsManager.this);
            }
        };
    }


    public void move() {
        for (Worm worm : worms) {
            worm.move();
        }
    }


    public Worm spawnWorm(PointYio position) {
        Worm worm = poolWorms.getNext();
        worm.setPosition(position);
        Yio.addToEndByIterator(worms, worm);
        return worm;
    }


    @Override
    public void saveTo(NodeYio<String, String> savedNode) {
        NodeYio<String, String> childWormsNode = savedNode.addChild("worms");

        for (Worm worm : worms) {
            worm.saveTo(childWormsNode.addChild("worm"));
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> savedNode) {
        for (NodeYio<String, String> childNode : savedNode.getChild("worms").getListOfChildren()) {
            // The zero point is only a placeholder, because the saved position is applied on the
            // next line.
            Worm worm = spawnWorm(Yio.zeroPoint);
            worm.loadFrom(childNode);
        }
    }


    @Override
    public void updateReferences() {

    }


    /**
     * Every worm goes back to the pool inside the loop, and the list is cleared only after the
     * loop so the iteration isn't disturbed.
     */
    void clearWorms() {
        for (Worm worm : worms) {
            poolWorms.addWithCheck(worm);
        }
        worms.clear();
    }


    public void onSadRobotDied(EnemySadRobot sadRobot) {

    }


    public void onEndCreation() {

    }


    public void removeWorm(Worm worm) {
        poolWorms.addWithCheck(worm);
        Yio.removeByIterator(worms, worm);
    }
}
