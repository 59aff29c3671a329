/*
 * Repeatedly asks the owning element to send an army of one colour toward a stored target point.
 * setTarget copies the point and turns sending on. From then on, each move call is forwarded to
 * the repeat helper, whose action calls sendArmy. While inactive, move does nothing.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class UdavArmySender {

    boolean active;
    PointYio target;
    UdavElement udavElement;
    UdavColor color;
    RepeatYio<UdavArmySender> repeatSend;


    public UdavArmySender(UdavElement udavElement) {
        this.udavElement = udavElement;
        active = false;
        target = new PointYio();
        color = null;

        // The helper gets this sender as its parent and a period of 30, so performAction reaches
        // sendArmy through parent.
        repeatSend = new RepeatYio<UdavArmySender>(this, 30) {
            @Override
            public void performAction() {
                parent.sendArmy();
            }
        };
    }


    public void setColor(UdavColor color) {
        this.color = color;
    }


    public void setActive(boolean active) {
        this.active = active;
    }


    public void setTarget(PointYio target) {
        this.target.setBy(target);
        active = true;
    }


    void sendArmy() {
        udavElement.sendArmy(color, target);
    }


    void move() {
        if (!active) return;

        repeatSend.move();
    }
}
