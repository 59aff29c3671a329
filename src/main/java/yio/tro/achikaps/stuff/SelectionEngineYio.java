package yio.tro.achikaps.stuff;

import yio.tro.achikaps.stuff.factor_yio.FactorYio;

/**
 * Touch highlight of an item: select() lights it fully at once, then it fades out over the following
 * moves. getAlpha() is the alpha to draw the dark highlight with.
 */
public class SelectionEngineYio {

    static final float MAX_ALPHA = 0.4f;

    FactorYio selectionFactor;


    public SelectionEngineYio() {
        selectionFactor = new FactorYio();
    }


    public void select() {
        // The value jumps to 1 with dy 0, so a new touch restarts the fade even while one is
        // running.
        selectionFactor.setValues(1, 0);
        // Type 1 is gravity in FactorYio, so the fade starts slow and speeds up.
        selectionFactor.destroy(1, 3);
    }


    public void move() {
        selectionFactor.move();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public float getAlpha() {
        // Full selection draws at alpha 0.4, and halfway faded at 0.2.
        return MAX_ALPHA * selectionFactor.get();
    }
}
