package yio.tro.achikaps.game;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.scrollable_list.ListItemYio;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.assertNotNull;

/**
 * Taps as a finger would, through the game's input handler, at game coordinates (y from the
 * bottom), for the save, user level and editor job tests.
 */
final class Touches {

    static void tap(double x, double y) {
        YioGdxGame game = RunningGame.get();
        RunningGame.run(() -> {
            game.touchDown((int) x, game.h - (int) y, 0, 0);
            game.touchUp((int) x, game.h - (int) y, 0, 0);
        });
        RunningGame.settle();
    }


    static void longPress(double x, double y) {
        YioGdxGame game = RunningGame.get();
        RunningGame.run(() -> game.touchDown((int) x, game.h - (int) y, 0, 0));
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 1300) RunningGame.frames(1);
        RunningGame.run(() -> game.touchUp((int) x, game.h - (int) y, 0, 0));
        RunningGame.frames(20);
    }


    static ScrollableListYio visibleList() {
        return RunningGame.call(() -> {
            for (InterfaceElement element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (element instanceof ScrollableListYio && element.isVisible()) return (ScrollableListYio) element;
            }
            return null;
        });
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
     * Scrolls the item into the list's active area, then taps (or long-presses) its middle.
     */
    static void tapListItem(ScrollableListYio list, int index, boolean longPress) {
        assertNotNull(list);
        ListItemYio item = RunningGame.call(() -> list.getListItem(index));
        for (int i = 0; i < 30 && !RunningGame.call(() -> isInside(item, list)); i++) {
            boolean below = RunningGame.call(() -> item.getViewPosition().y < list.getActiveArea().y);
            RunningGame.run(() -> list.onMouseWheelScrolled(below ? 1 : -1));
            RunningGame.frames(10);
        }
        RectangleYio r = RunningGame.call(() -> item.getViewPosition());
        if (longPress) {
            longPress(r.x + r.width / 2, r.y + r.height / 2);
        } else {
            tap(r.x + r.width / 2, r.y + r.height / 2);
        }
    }


    /**
     * Deletes the items selected in the list's edit mode.
     */
    static void tapDeleteIcon(ScrollableListYio list) {
        RectangleYio r = RunningGame.call(() -> new RectangleYio().setBy(list.getDeleteIconPosition()));
        tap(r.x + r.width / 2, r.y + r.height / 2);
    }


    private static boolean isInside(ListItemYio item, ScrollableListYio list) {
        RectangleYio r = item.getViewPosition();
        RectangleYio area = list.getActiveArea();
        float cy = r.y + r.height / 2;
        return r.height > 0 && cy > area.y + r.height / 2 && cy < area.y + area.height - r.height / 2;
    }
}
