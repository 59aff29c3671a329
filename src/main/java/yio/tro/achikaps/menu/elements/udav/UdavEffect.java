/*
 * A poolable expanding ring. setRadius stores the full radius and restarts the factor from zero.
 * Each move grows the drawn radius as radius times the factor. The effect reports it can be
 * removed once the factor equals 1.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class UdavEffect implements ReusableYio {

    public PointYio position;
    float radius;
    public float viewRadius;
    UdavElement udavElement;
    public FactorYio moveFactor;


    public UdavEffect(UdavElement udavElement) {
        this.udavElement = udavElement;
        position = new PointYio();
        moveFactor = new FactorYio();
    }


    @Override
    public void reset() {
        // This clears sizes and position for reuse but leaves the factor alone; setRadius is what
        // restarts it.
        viewRadius = 0;
        radius = 0;
        position.reset();
    }


    void move() {
        moveFactor.move();

        updateViewRadius();
    }


    private void updateViewRadius() {
        viewRadius = radius * moveFactor.get();
    }


    boolean isReadyToDie() {
        return moveFactor.get() == 1;
    }


    public void setRadius(float radius) {
        this.radius = radius;
        viewRadius = 0;
        moveFactor.setValues(0, 0);
        moveFactor.appear(3, 2);
    }
}
