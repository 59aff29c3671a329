package yio.tro.achikaps.game;

import java.util.ArrayList;

import yio.tro.achikaps.stuff.RectangleYio;

/**
 * Four black rectangles around the level that cover everything outside its bounds, so the camera
 * never shows what lies beyond the edge. They are thick enough to fill the screen at any zoom the
 * camera allows.
 */
public class BorderManager {

    GameController gameController;
    public ArrayList<RectangleYio> borders;
    RectangleYio left, right, bottom, top;


    public BorderManager(GameController gameController) {
        this.gameController = gameController;
        borders = new ArrayList<>();
        left = new RectangleYio();
        right = new RectangleYio();
        bottom = new RectangleYio();
        top = new RectangleYio();
        // The order in borders is left, right, bottom, top.
        borders.add(left);
        borders.add(right);
        borders.add(bottom);
        borders.add(top);
    }


    /**
     * Rebuilt for every level, since its size is only known once it is created. The side borders
     * run the full height including the corners; the bottom and top ones fill the gap between them.
     */
    public void onEndCreation() {
        float width = gameController.boundWidth;
        float height = gameController.boundHeight;
        float thickness = getThickness();

        // For example, a 1000 by 2000 level on a 405 by 720 screen gives thickness 2720. The left
        // border then spans x from -2720 to 0 and y from -2720 to 4720.
        left.set(-thickness, -thickness, thickness, height + 2 * thickness);
        right.set(width, -thickness, thickness, height + 2 * thickness);
        // Only as wide as the level; the side borders already cover the corners.
        bottom.set(0, -thickness, width, thickness);
        top.set(0, height, width, thickness);
    }


    /**
     * At the widest zoom the screen shows the whole level, so a border as big as the level's
     * larger side, plus a screen, is never seen ending.
     */
    private float getThickness() {
        // Grows with both the level and the screen, so a larger level gets thicker borders.
        return Math.max(gameController.boundWidth, gameController.boundHeight) + Math.max(gameController.w, gameController.h);
    }


    public boolean isBorderVisible(RectangleYio border) {
        RectangleYio frame = gameController.cameraController.frame;
        // Uses strict comparisons, so a border that exactly touches the frame counts as visible.
        if (border.x > frame.x + frame.width) return false;
        if (border.x + border.width < frame.x) return false;
        if (border.y > frame.y + frame.height) return false;
        if (border.y + border.height < frame.y) return false;
        return true;
    }
}
