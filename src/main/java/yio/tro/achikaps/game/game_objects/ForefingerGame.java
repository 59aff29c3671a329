package yio.tro.achikaps.game.game_objects;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

/**
 * Pointer shown in game space next to an object the player should tap, the in-game counterpart of
 * ForefingerMenu. While visible it takes taps: a tap near the target dismisses it and goes on to
 * the game, a tap elsewhere is swallowed.
 */
public class ForefingerGame extends GameObject {

    FactorYio appearFactor;
    boolean visible;
    float touchRadius;


    public ForefingerGame() {
        appearFactor = new FactorYio();
        visible = false;
        // With a radius of 0.05 of the screen width, the touch radius is 0.25 of the width.
        radius = 0.05f * GraphicsYio.width;
        // Taps within 5 radii of the target dismiss the pointer.
        touchRadius = 5 * radius;
    }


    @Override
    public void move() {
        // Once the fade-out reaches 0 the pointer hides itself and stops updating.
        if (!visible) return;

        if (appearFactor.move() && appearFactor.get() == 0) {
            visible = false;
        }
        // The pointer is drawn at the factor's share of its radius, e.g. 0.5 gives half.
        viewRadius = appearFactor.get() * radius;
    }


    /**
     * Returns true when the tap is swallowed by the pointer.
     */
    public boolean touchDown(int x, int y) {
        // A far tap is swallowed and leaves the pointer as it is.
        if (Yio.distance(position.x, position.y, x, y) > touchRadius) return true;

        appearFactor.setDy(0);
        appearFactor.destroy(1, 3);
        // False lets this tap reach the game as well.
        return false;
    }


    @Override
    public boolean isVisible() {
        return visible;
    }
}
