/*
 * A pooled marker with a position and a radius whose drawn radius grows in from zero: reset clears
 * it for reuse, appear restarts its factor, and each move call scales the radius by that factor.
 */
package yio.tro.achikaps.game.combat.bombing;

import yio.tro.achikaps.game.game_objects.planets.Airport;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class BmTag implements ReusableYio{

    public PointYio position;
    public float radius;
    public float viewRadius;
    public FactorYio appearFactor;
    Airport airport; // optional (can be null)


    public BmTag() {
        position = new PointYio();
        appearFactor = new FactorYio();
    }


    @Override
    public void reset() {
        airport = null;
        radius = 0;
        viewRadius = 0;
    }


    void move() {
        // viewRadius is recomputed only on steps where the factor reports a change, so it keeps
        // its last value once the factor settles.
        if (appearFactor.move()) {
            viewRadius = radius * appearFactor.get();
        }
    }


    void appear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
    }

}
