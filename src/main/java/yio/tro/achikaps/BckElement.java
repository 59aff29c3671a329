/*
 * A background tile that appears at a grid cell and then fades: resurrect places it and starts its
 * alpha and size factors, and move advances both each step until alpha reads 0 and the tile hides
 * again.
 */
package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;

import java.util.Random;

import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class BckElement {

    /**
     * Computed when the class loads, so Gdx.graphics must already exist on first use; at a screen
     * width of 1000 this is 80.
     */
    public static final float size = Gdx.graphics.getWidth() * 0.08f;
    FactorYio alphaFactor, sizeFactor;
    RectangleYio position, viewPosition;
    public int viewIndex;
    boolean visible;


    public BckElement() {
        alphaFactor = new FactorYio();
        sizeFactor = new FactorYio();
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        // Picks a value from 0 to 3 inclusive.
        viewIndex = new Random().nextInt(4);

        visible = false;
    }


    public void resurrect(int i, int j) {
        visible = true;
        alphaFactor.setValues(1, 0);
        alphaFactor.destroy(1, 0.01);

        sizeFactor.setValues(0, 0);
        sizeFactor.appear(3, 1);

        // Cell (2, 3) at size 80 gives a square with its corner at (160, 240).
        position.x = size * i;
        position.y = size * j;
        position.width = size;
        position.height = size;

        updateViewPosition();
    }


    public void move() {
        if (!visible) return;

        alphaFactor.move();
        sizeFactor.move();

        if (alphaFactor.get() == 0) {
            visible = false;
        }

        updateViewPosition();
    }


    private void updateViewPosition() {
        viewPosition.setBy(position);
    }
}
