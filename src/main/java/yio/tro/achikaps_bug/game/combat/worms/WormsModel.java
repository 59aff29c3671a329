/*
 * Tracks the live worms: each spawn takes a worm from an object pool, places it and appends it to
 * `worms`, and removal or clearing hands worms back to the pool. `move` advances every worm once
 * per call. Saving writes one "worm" child per worm under a single "worms" node. Loading reads
 * that layout back, spawning each worm at `Yio.zeroPoint` before it reads its own saved state.
 */
package yio.tro.achikaps_bug.game.combat.worms;

import java.util.ArrayList;

import yio.tro.achikaps_bug.Yio;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.combat.sad_robot.EnemySadRobot;
import yio.tro.achikaps_bug.game.game_objects.RestorableYio;
import yio.tro.achikaps_bug.game.game_objects.SavableYio;
import yio.tro.achikaps_bug.stuff.PointYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;
import yio.tro.achikaps_bug.stuff.object_pool.ObjectPoolYio;

public class WormsModel implements SavableYio, RestorableYio{

    ObjectPoolYio<Worm> poolWorms;
    GameController gameController;
    public ArrayList<Worm> worms;


    public WormsModel(GameController gameController) {
        this.gameController = gameController;

        worms = new ArrayList<>();
        initPool();
    }


    private void initPool() {
        // The pool builds each new worm with a reference back to this model when it has no worm to
        // hand out.
        poolWorms = new ObjectPoolYio<Worm>() {
            @Override
            public Worm makeNewObject() {
                return new Worm(WormsModel.this);
            }
        };
    }


    public void move() {
        for (Worm worm : worms) {
            worm.move();
        }
    }


    public void onEndCreation() {

    }


    public void onSadRobotDied(EnemySadRobot sadRobot) {

    }


    /**
     * Returns the worm so callers such as `loadFrom` can set more of its state after it is already
     * in the list.
     */
    public Worm spawnWorm(PointYio position) {
        Worm worm = poolWorms.getNext();
        worm.setPosition(position);

        Yio.addToEndByIterator(worms, worm);

        return worm;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        NodeYio<String, String> childNode = node.addChild("worms");
        for (Worm worm : worms) {
            worm.saveTo(childNode.addChild("worm"));
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        NodeYio<String, String> childNode = node.getChild("worms");
        // Loaded worms are added to whatever is already in `worms`, because nothing here clears
        // the list first.
        for (NodeYio<String, String> child : childNode.getChildren()) {
            Worm worm = spawnWorm(Yio.zeroPoint);
            worm.loadFrom(child);
        }
    }


    @Override
    public void updateReferences() {

    }


    /**
     * Hands every worm back to the pool, then empties the list. Clearing after the loop keeps the
     * list unchanged while it is being iterated.
     */
    void clearWorms() {
        for (Worm worm : worms) {
            poolWorms.addWithCheck(worm);
        }
        worms.clear();
    }


    public void removeWorm(Worm worm) {
        poolWorms.addWithCheck(worm);
        Yio.removeByIterator(worms, worm);
    }
}
