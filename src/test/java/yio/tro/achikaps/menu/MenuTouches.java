package yio.tro.achikaps.menu;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.InterfaceElement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Taps as the player's finger makes them, through the game's input, and checks of what the menu
 * shows. Points are in the game's coordinates (y up).
 */
final class MenuTouches {

    private MenuTouches() {
    }


    static void tap(double x, double y) {
        RunningGame.run(() -> {
            YioGdxGame game = RunningGame.get();
            game.touchDown((int) x, game.h - (int) y, 0, 0);
            game.touchUp((int) x, game.h - (int) y, 0, 0);
        });
        RunningGame.settle();
    }


    /**
     * The element is on screen and has not begun to leave it.
     */
    static void assertShown(int id) {
        RunningGame.run(() -> {
            InterfaceElement element = RunningGame.get().menuControllerYio.getElementById(id);
            assertNotNull("no element " + id, element);
            assertTrue("element " + id + " is not shown", element.isVisible() && element.getFactor().isInAppearState());
        });
    }
}
