/*
 * Drives one of a Softener's orbiting decorations: each move() step lowers flyAngle by 0.005 times
 * game speed and places viewPosition half the softener's view radius from its center along that
 * angle.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.stuff.CircleYio;

public class SftFlyer {

    Softener softener;
    public CircleYio viewPosition;
    double flyAngle;
    public int viewIndex;


    public SftFlyer(Softener softener) {
        this.softener = softener;
        viewPosition = new CircleYio();
        flyAngle = 0;
        // The flyer's size is fixed at 0.4 of the softener's default radius.
        viewPosition.setRadius(0.4 * softener.getDefaultRadius());
    }


    void move() {
        flyAngle -= 0.005 * softener.getGameSpeed();
        updateViewPosition();
    }


    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }


    private void updateViewPosition() {
        viewPosition.center.setBy(softener.viewPosition);
        viewPosition.center.relocateRadial(softener.viewRadius * 0.5, flyAngle);
    }
}
