/*
 * Holds one entry of the build queue strip: a layout rectangle set by BuildQueue, a drawing
 * rectangle that trails it, a touch highlight factor, a camera focus point, and the quest and
 * planet the entry stands for. BuildQueue calls move each frame to ease the drawing rectangle
 * toward the layout one.
 */
package yio.tro.achikaps.menu.elements.gameplay.build_queue;

import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.quests.Quest;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class BQItem {

    public RectangleYio position;
    public RectangleYio viewPosition;
    /**
     * itemType takes one of these values; the blank type marks the empty slot shown while an entry
     * is dragged.
     */
    public static final int ITEM_TYPE_PLANET = 0;
    public static final int ITEM_TYPE_LINK = 1;
    public static final int ITEM_TYPE_BLANK = 2;
    public int buildType;
    public int itemType;
    Planet planet;
    FactorYio touchFactor;
    PointYio focusPos;
    Quest quest;


    public BQItem() {
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        planet = null;
        buildType = -1;
        itemType = -1;
        touchFactor = new FactorYio();
        focusPos = new PointYio();
        quest = null;
    }


    /**
     * Only x is smoothed: each call closes a tenth of the gap, so view x 0 and layout x 100 give
     * 10, then 19. y and size snap at once.
     */
    public void move() {
        viewPosition.y = position.y;
        viewPosition.x += 0.1 * (position.x - viewPosition.x);
        viewPosition.width = position.width;
        viewPosition.height = position.height;
    }


    public void moveTouchFactor() {
        touchFactor.move();
    }


    public void visualTouchReaction() {
        touchFactor.setValues(1, 0);
        touchFactor.destroy(1, 3);
    }


    public FactorYio getTouchFactor() {
        return touchFactor;
    }


    public void setFocusPos(double x, double y) {
        focusPos.set(x, y);
    }


    public PointYio getFocusPos() {
        return focusPos;
    }


    public void setViewPositionByRealPosition() {
        viewPosition.setBy(position);
    }


    @Override
    public String toString() {
        if (planet == null) return "{BQItem: null]";
        return "{BQItem: " + planet.getName() + "]";
    }
}
