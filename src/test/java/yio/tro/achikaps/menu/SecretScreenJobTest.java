/*
 * Drives the udav mini game, which is opened from the main menu by key C and found as the
 * UdavElement among the interface elements. Units are advanced by calling move() directly inside
 * run, so a test controls how many steps pass. Touches are sent to the game's input handler with y
 * flipped to screen coordinates as game.h minus y. The tests cover the back button, aiming an army
 * by dragging, fighting between armies, and placing a chosen building.
 */
package yio.tro.achikaps.menu;

import com.badlogic.gdx.Input;

import org.junit.Before;
import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.udav.UdavActionType;
import yio.tro.achikaps.menu.elements.udav.UdavBase;
import yio.tro.achikaps.menu.elements.udav.UdavButton;
import yio.tro.achikaps.menu.elements.udav.UdavColor;
import yio.tro.achikaps.menu.elements.udav.UdavElement;
import yio.tro.achikaps.menu.elements.udav.UdavModule;
import yio.tro.achikaps.menu.elements.udav.UdavUnit;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yio.tro.achikaps.RunningGame.call;
import static yio.tro.achikaps.RunningGame.waitUntilShown;
import static yio.tro.achikaps.RunningGame.tap;

/**
 * The secret screen with the udav mini game, opened by key C.
 */
public class SecretScreenJobTest {

    /**
     * Each test starts from a freshly built main menu, where key C is handled.
     */
    @Before
    public void startFromMainMenu() {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
    }


    @Test
    public void keyCOpensTheMiniGameAndItsBackButtonTakesATap() {
        openMiniGame();
        assertTrue(call(() -> udav().isVisible()));
        // The mini game starts with four bases and already has units.
        assertEquals(4, (int) call(() -> udav().baseList.size()));
        assertFalse(call(() -> udav().unitList.isEmpty()));

        // Taps the middle of the back button's rectangle.
        RectangleYio back = call(() -> RunningGame.get().menuControllerYio.getButtonById(123381231).position);
        tap(back.x + back.width / 2, back.y + back.height / 2);
        waitUntilShown(3);
    }


    @Test
    public void aDragAimsTheArmyThreeTimesAsFarAndArmiesThatMeetKillEachOther() {
        openMiniGame();
        // The bases spawn their units at a pace kept in time (RepeatYio), so the moves it takes
        // to fill the armies depend on the display's rate.
        RunningGame.run(() -> {
            // Stops at 10000 moves even when the armies never fill, so the assertion below reports
            // the failure.
            for (int i = 0; i < 10000 && !armiesAreFull(); i++) udav().move();
        });
        assertTrue("the armies did not fill up", call(SecretScreenJobTest::armiesAreFull));
        // From beside the red base to the right, still in the red quarter: aimed at the green base.
        UdavBase base = call(() -> udav().getBase(UdavColor.red));
        float w = call(() -> udav().playZone.width);
        RunningGame.run(() -> {
            YioGdxGame game = RunningGame.get();
            // Touch input counts y from the top, so the base's y is flipped with game.h.
            int y = game.h - (int) base.position.y;
            // The drag ends 0.25 play-zone widths right of the base, and the aim is expected three
            // times as far: 3 × 0.25w = 0.75w, within 0.02w.
            game.touchDown((int) (base.position.x + 0.05 * w), y, 0, 0);
            game.touchDragged((int) (base.position.x + 0.15 * w), y, 0);
            game.touchDragged((int) (base.position.x + 0.25 * w), y, 0);
            game.touchUp((int) (base.position.x + 0.25 * w), y, 0, 0);
        });
        // Gives the touch events time to update the drag detector's target.
        RunningGame.frames(40);
        PointYio aim = call(() -> udav().getDragDetector(UdavColor.red).targetPoint);
        assertEquals(base.position.x + 0.75 * w, aim.x, 0.02 * w);

        RunningGame.run(() -> {
            for (int i = 0; i < 600; i++) udav().move();
        });
        // After 600 moves, red and green have lost units to each other, while blue, which was not
        // sent, keeps its full army.
        assertTrue(call(() -> countUnits(UdavColor.red)) < UdavElement.UNITS_LIMIT);
        assertTrue(call(() -> countUnits(UdavColor.green)) < UdavElement.UNITS_LIMIT);
        assertEquals(UdavElement.UNITS_LIMIT, (int) call(() -> countUnits(UdavColor.blue)));
    }


    @Test
    public void aChosenBuildingIsPlacedBesideItsBaseAndATapOnItsButtonAgainDropsTheChoice() {
        openMiniGame();
        UdavButton farm = call(() -> button(UdavColor.red, UdavActionType.farm));
        // A button's position is its centre point, so the tap lands on it.
        tap(farm.position.x, farm.position.y);
        assertTrue(call(() -> farm.isSelected()));

        UdavBase base = call(() -> udav().getBase(UdavColor.red));
        // Taps three base radii to the right, beside the base; the 300 moves let the module settle
        // there.
        tap(base.position.x + 3 * base.radius, base.position.y);
        RunningGame.run(() -> {
            for (int i = 0; i < 300; i++) udav().move();
        });
        UdavModule module = call(() -> udav().modules.get(0));
        assertEquals(1, (int) call(() -> udav().modules.size()));
        assertEquals(UdavActionType.farm, module.actionType);
        assertFalse("not planted", module.inMagnetMode());
        double distance = call(() -> (double) module.position.distanceTo(base.position));
        // The distance must lie between 2 and 4 module radii plus the base radius, with 1 unit of
        // slack at each end.
        assertTrue("at " + distance, distance >= 2 * module.radius + base.radius - 1 && distance <= 4 * module.radius + base.radius + 1);

        // Without a choice, a tap sends the army instead of building.
        tap(farm.position.x, farm.position.y);
        assertFalse(call(() -> farm.isSelected()));
        tap(base.position.x + 3 * base.radius, base.position.y + base.radius);
        // The second tap sent the army, so no second module was built.
        assertEquals(1, (int) call(() -> udav().modules.size()));
    }


    private static void openMiniGame() {
        // Waits for both the element and its back button, because the tests tap either one right
        // after opening.
        RunningGame.run(() -> RunningGame.get().keyDown(Input.Keys.C));
        RunningGame.waitFor("the mini game to be shown", () -> {
            for (Object element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (element instanceof UdavElement && RunningGame.isShown((UdavElement) element)) return true;
            }
            return false;
        });
        RunningGame.waitUntilShown(123381231); // its back button
    }


    private static UdavElement udav() {
        // Returns the first UdavElement whether it is visible or not, and fails when there is
        // none.
        for (Object element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
            if (element instanceof UdavElement) return (UdavElement) element;
        }
        throw new AssertionError("no udav element");
    }


    private static UdavButton button(UdavColor color, UdavActionType actionType) {
        for (UdavButton button : udav().buttons) {
            if (button.color == color && button.actionType == actionType) return button;
        }
        // Fails when no button matches both the colour and the action type.
        throw new AssertionError();
    }


    private static boolean armiesAreFull() {
        // True only when every colour has UNITS_LIMIT living units.
        for (UdavColor color : UdavColor.values()) {
            if (countUnits(color) < UdavElement.UNITS_LIMIT) return false;
        }
        return true;
    }


    private static int countUnits(UdavColor color) {
        int count = 0;
        for (UdavUnit unit : udav().unitList) {
            // Counts only living units of the colour.
            if (unit.color == color && unit.isAlive()) count++;
        }
        return count;
    }


    private static double meanDistance(UdavColor color, PointYio point) {
        double sum = 0;
        int count = 0;
        for (UdavUnit unit : udav().unitList) {
            if (unit.color != color || !unit.isAlive()) continue;
            sum += unit.viewPosition.distanceTo(point);
            count++;
        }
        return sum / count;
    }
}
