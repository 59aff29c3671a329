/*
 * A poolable connection between two modules, drawn with a thickness tied to screen width. reset
 * clears both ends before the link is reused.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class UdavLink implements ReusableYio {

    public UdavModule one, two;
    UdavElement udavElement;
    public float thickness;


    public UdavLink(UdavElement udavElement) {
        this.udavElement = udavElement;
        thickness = 0.004f * GraphicsYio.width;
    }


    /**
     * This compares by identity, so the link matches a module at either end.
     */
    boolean contains(UdavModule module) {
        return one == module || two == module;
    }


    @Override
    public void reset() {
        one = null;
        two = null;
    }


    public void setOne(UdavModule udavModule) {
        one = udavModule;
    }


    public void setTwo(UdavModule udavModule) {
        two = udavModule;
    }
}
