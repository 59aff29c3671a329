/*
 * Base for debug modes that plug into a running game. Subclasses must supply a per-frame move and
 * a debug string, and may override the debug point and the debug actions, which do nothing here.
 * The constructor caches the game, the menu controller and a frame-rate tracker built with 20 for
 * subclasses to use.
 */
package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.stuff.PointYio;

public abstract class DebugController {

    /**
     * Integer ids that distinguish the debug modes.
     */
    public static final int DEBUG_TYPE_GENERATOR = 0;
    public static final int DEBUG_TYPE_TEST_REQUESTS = 1;
    public static final int DEBUG_TYPE_TEST_BUILD_AND_CANCEL = 2;
    public static final int DEBUG_TYPE_TEST_BUILD_QUEUE = 3;
    public static final int DEBUG_TYPE_INFO = 4;
    public static final int DEBUG_TYPE_MANY_UNITS = 5;
    public static final int DEBUG_TYPE_TEST_STORAGE = 6;
    GameController gameController;
    YioGdxGame yioGdxGame;
    MenuControllerYio menuControllerYio;
    MediumFPS mediumFPS;


    public DebugController(GameController gameController) {
        this.gameController = gameController;
        yioGdxGame = gameController.yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;
        mediumFPS = new MediumFPS(20);
    }


    public abstract void move();


    public PointYio getDebugPoint() {
        return null;
    }


    public abstract String getDebugString();


    public void debugActions() {
        // override me
    }
}
