package yio.tro.achikaps.game;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.assertNotNull;

/**
 * Long presses and taps on list items as a finger makes them, through the game's input handler,
 * at game coordinates (y from the bottom), for the save, user level and editor job tests.
 */
final class Touches {

    static void longPress(double x, double y) {
        YioGdxGame game = RunningGame.get();
        // The press waits until touches reach the menu, or it could be lost.
        RunningGame.waitUntilTouchesReachTheMenu();
        RunningGame.run(() -> game.touchDown((int) x, game.h - (int) y, 0, 0));
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 1300) RunningGame.frames(1);
        RunningGame.run(() -> game.touchUp((int) x, game.h - (int) y, 0, 0));
        // Frames let the menu react to the release before the next step.
        RunningGame.frames(20);
    }


    /**
     * The list of the current menu, once it is shown.
     */
    static ScrollableListYio visibleList() {
        RunningGame.waitFor("a list to be shown", () -> shownList() != null);
        return RunningGame.call(Touches::shownList);
    }


    private static ScrollableListYio shownList() {
        for (InterfaceElement element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
            // The first shown list in element order is used.
            if (element instanceof ScrollableListYio && RunningGame.isShown(element)) return (ScrollableListYio) element;
        }
        return null;
    }


    static int indexOfKey(ScrollableListYio list, String key) {
        return RunningGame.call(() -> {
            for (int i = 0; i < list.getListItems().size(); i++) {
                if (key.equals(list.getListItem(i).getKey())) return i;
            }
            return -1;
        });
    }


    /**
     * Scrolls the item into the list's active area, then taps (or long-presses) its middle once it
     * rests.
     */
    static void tapListItem(ScrollableListYio list, int index, boolean longPress) {
        assertNotNull(list);
        ListItemYio item = RunningGame.call(() -> list.getListItem(index));
        // At most 30 wheel steps with 10 frames each. If the item is still outside after that, it
        // is tapped where it rests.
        for (int i = 0; i < 30 && !RunningGame.call(() -> isInside(item, list)); i++) {
            boolean below = RunningGame.call(() -> item.getViewPosition().y < list.getActiveArea().y);
            // An item below the active area is scrolled with 1, otherwise with -1.
            RunningGame.run(() -> list.onMouseWheelScrolled(below ? 1 : -1));
            RunningGame.frames(10);
        }
        // A scrolled list glides, so the tap waits until the item stops moving.
        RectangleYio r = RunningGame.waitUntilStill("list item " + index, item::getViewPosition);
        if (longPress) {
            longPress(r.x + r.width / 2, r.y + r.height / 2);
            RunningGame.waitFor("the list's edit mode", list::isInEditMode);
        } else {
            RunningGame.tap(r.x + r.width / 2, r.y + r.height / 2);
        }
    }


    /**
     * Deletes the items selected in the list's edit mode.
     */
    static void tapDeleteIcon(ScrollableListYio list) {
        RectangleYio r = RunningGame.call(() -> new RectangleYio().setBy(list.getDeleteIconPosition()));
        RunningGame.tap(r.x + r.width / 2, r.y + r.height / 2);
    }


    private static boolean isInside(ListItemYio item, ScrollableListYio list) {
        RectangleYio r = item.getViewPosition();
        RectangleYio area = list.getActiveArea();
        float cy = r.y + r.height / 2;
        // Inside means the center is more than half an item height from both edges, so the whole
        // item is in the area. With area y 100 and height 400 and an item 50 high, the center must
        // lie in (125, 475). Height 0 counts as outside.
        return r.height > 0 && cy > area.y + r.height / 2 && cy < area.y + area.height - r.height / 2;
    }
}
