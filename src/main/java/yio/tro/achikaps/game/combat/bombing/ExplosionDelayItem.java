/*
 * Pooled record of a pending explosion: the spot to blow up and the ticks left, with -1 marking an
 * unused or reset item.
 */
package yio.tro.achikaps.game.combat.bombing;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class ExplosionDelayItem implements ReusableYio {

    PointYio position;
    int countDown;


    public ExplosionDelayItem() {
        position = new PointYio();
        countDown = -1;
    }


    @Override
    public void reset() {
        countDown = -1;
        position.set(0, 0);
    }
}
