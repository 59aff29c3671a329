/*
 * Tests the help menu from the main menu and from the pause menu. Topics are found as
 * ScrollListItem rows of the visible CustomizableListYio. tapTopic scrolls with the mouse wheel
 * until a row lies wholly inside the list's mask, waits for the row to stop moving, then taps its
 * middle. Each page is checked by waiting for one of its elements, then leaving by its back button
 * until list element 1750 shows again.
 */
package yio.tro.achikaps.menu;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.ScrollListItem;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static yio.tro.achikaps.RunningGame.call;
import static yio.tro.achikaps.RunningGame.press;
import static yio.tro.achikaps.RunningGame.waitUntilShown;
import static yio.tro.achikaps.RunningGame.tap;

public class HelpJobTest {

    /**
     * Every test starts from a freshly built main menu.
     */
    @Before
    public void startFromMainMenu() {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
    }


    @Test
    public void helpListsItsTopicsAndEachOpensAndGoesBack() {
        // topic key -> an element of its page, and the page's back button
        Map<String, int[]> pages = new LinkedHashMap<>();
        pages.put("production", new int[]{1720, 16});
        pages.put("defense", new int[]{1721, 16});
        pages.put("units", new int[]{1723, 16});
        // For this topic, the same element is both the one waited for and the one pressed to go
        // back.
        pages.put("minerals", new int[]{1730, 1730});
        pages.put("player_modules", new int[]{1741, 1740});
        pages.put("palace", new int[]{1722, 16});
        pages.put("monument", new int[]{1725, 16});
        pages.put("friendly_bases", new int[]{1726, 16});
        pages.put("faq", new int[]{1724, 16});
        pages.put("my_games", new int[]{1711, 16});
        pages.put("privacy_policy", new int[]{1710, 16});

        press(6);
        RunningGame.waitFor("the help list to be shown", () -> helpList() != null && RunningGame.isShown(helpList()));
        // LinkedHashMap keeps insertion order, so the list must show exactly these topics in this
        // order.
        assertEquals(pages.keySet().toString(), call(() -> topicKeys().toString()));

        for (Map.Entry<String, int[]> page : pages.entrySet()) {
            tapTopic(page.getKey());
            waitUntilShown(page.getValue()[0]);
            press(page.getValue()[1]);
            // Returning to the list after each page shows that its back button leads to the list
            // and not elsewhere.
            waitUntilShown(1750);
        }
        press(1750);
        waitUntilShown(3);
    }


    @Test
    public void helpGoesBackWhereItWasOpenedFromEvenAfterATopic() {
        // Opens the pause menu directly through its reaction, without pressing a button.
        RunningGame.run(() -> Reaction.rbPauseMenu.performWithoutButton(RunningGame.get().gameController));
        press(63); // help of the pause menu
        tapTopic("faq");
        press(16);
        press(1750);
        // Help opened from the pause menu must go back there, even after a topic page was visited.
        waitUntilShown(60); // resume, in the pause menu

        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
        press(6);
        tapTopic("units");
        press(16);
        press(1750);
        waitUntilShown(3);
    }


    private static CustomizableListYio helpList() {
        // Searches anew on each call, and returns null while no customizable list is visible.
        for (InterfaceElement element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
            if (element instanceof CustomizableListYio && element.isVisible()) return (CustomizableListYio) element;
        }
        return null;
    }


    private static List<String> topicKeys() {
        List<String> keys = new ArrayList<>();
        // Only ScrollListItem rows carry topic keys; items of other kinds are skipped.
        for (AbstractCustomListItem item : helpList().items) {
            if (item instanceof ScrollListItem) keys.add(((ScrollListItem) item).key);
        }
        return keys;
    }


    /**
     * Scrolls the list with the mouse wheel until the topic's row is inside it, then taps it once
     * it rests.
     */
    private static void tapTopic(String key) {
        RunningGame.waitFor("the help list to be shown", () -> helpList() != null && RunningGame.isShown(helpList()));
        // At most 30 wheel steps of 10 frames each, stopping as soon as the row is wholly inside
        // the list.
        for (int i = 0; i < 30 && call(() -> topicRow(key)) == null; i++) {
            RunningGame.run(() -> RunningGame.get().scrolled(1));
            RunningGame.frames(10);
        }
        // Waits until the row's rectangle stops moving, so the tap lands where the row will stay.
        RectangleYio row = RunningGame.waitUntilStill("the row of topic " + key + " inside the list", () -> topicRow(key));
        tap(row.x + row.width / 2, row.y + row.height / 2);
    }


    /**
     * The topic's row, or null while it is not wholly inside the list.
     */
    private static RectangleYio topicRow(String key) {
        for (AbstractCustomListItem item : helpList().items) {
            if (!(item instanceof ScrollListItem) || !((ScrollListItem) item).key.equals(key)) continue;
            RectangleYio mask = helpList().maskPosition;
            // Returns null for a row that is partly outside the mask vertically, so tapTopic keeps
            // scrolling.
            if (item.viewPosition.y < mask.y || item.viewPosition.y + item.viewPosition.height > mask.y + mask.height) return null;
            return item.viewPosition;
        }
        // Reached only when no topic row has this key.
        throw new AssertionError("no topic " + key);
    }
}
