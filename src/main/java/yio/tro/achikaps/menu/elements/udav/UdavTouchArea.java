/*
 * One cell of a two-by-two split of the play zone, reacting to touches for one colour. setPosition
 * takes the column i and row j: for example, i=1 and j=0 gives a half-width, half-height rectangle
 * starting at the zone's horizontal middle.
 */
package yio.tro.achikaps.menu.elements.udav;

import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class UdavTouchArea {

    UdavElement udavElement;
    public RectangleYio position;
    public UdavColor color;


    public UdavTouchArea(UdavElement udavElement) {
        this.udavElement = udavElement;

        position = new RectangleYio();
    }


    public void setColor(UdavColor color) {
        this.color = color;
    }


    public boolean isTouched(PointYio touchPoint) {
        // Edges count as inside, since only points strictly beyond a side are rejected.
        if (touchPoint.x < position.x) return false;
        if (touchPoint.x > position.x + position.width) return false;
        if (touchPoint.y < position.y) return false;
        if (touchPoint.y > position.y + position.height) return false;

        return true;
    }


    public void setPosition(int i, int j) {
        position.width = udavElement.playZone.width / 2;
        position.height = udavElement.playZone.height / 2;
        position.x = udavElement.playZone.x + position.width * i;
        position.y = udavElement.playZone.y + position.height * j;
    }

}
