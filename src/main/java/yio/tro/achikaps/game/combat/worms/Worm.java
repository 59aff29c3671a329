/*
 * Models a worm as a pooled game object. Its drawn radius grows from zero up to full size after
 * each reset, driven by an appear factor. Each move advances that factor while it still has to
 * move, scales the view radius by it, and copies the position into the view position. Restoring
 * from a save reads only the position.
 */
package yio.tro.achikaps.game.combat.worms;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class Worm extends GameObject implements ReusableYio, RestorableYio {

    WormsManager wormsManager;
    public FactorYio appearFactor;


    public Worm(WormsManager wormsManager) {
        this.wormsManager = wormsManager;

        // Full size is 3% of screen width; the view radius is this value scaled by the appear
        // factor, e.g. factor 0.5 gives 1.5% of width.
        radius = GraphicsYio.width * 0.03f;
        appearFactor = new FactorYio();
    }


    @Override
    public void reset() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
    }


    @Override
    public void move() {
        if (appearFactor.hasToMove()) {
            appearFactor.move();
            updateViewRadius();
        }

        updateViewPosition();
    }


    private void updateViewRadius() {
        viewRadius = appearFactor.get() * radius;
    }


    private void updateViewPosition() {
        viewPosition.setBy(position);
    }


    @Override
    public void loadFrom(NodeYio<String, String> savedNode) {
        position.loadFrom(savedNode.getChild("position"));
    }


    @Override
    public void updateReferences() {

    }

}
