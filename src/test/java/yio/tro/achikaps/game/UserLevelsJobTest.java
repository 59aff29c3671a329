package yio.tro.achikaps.game;

import org.junit.Test;

import java.util.ArrayList;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;
import yio.tro.achikaps.game.loading.user_levels.UserLevelProgressManager;
import yio.tro.achikaps.game.loading.user_levels.levels.UlevHiddenManager;
import yio.tro.achikaps.game.loading.user_levels.levels.UserLevelFactory;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.scenes.Scenes;

import static org.junit.Assert.*;
import static yio.tro.achikaps.RunningGame.*;

/**
 * The user levels menu: it lists the levels of UserLevelFactory as its filters allow, a tap plays
 * one, a won level is marked completed, and a level deleted from the list is hidden.
 */
public class UserLevelsJobTest {

    @Test
    public void userLevelsAreListedPlayedCompletedAndHidden() {
        YioGdxGame game = RunningGame.get();
        // Starting from the main menu makes the test independent of the state earlier tests left
        // behind.
        run(() -> Reaction.rbMainMenu.perform(null));
        waitUntilShown(3);
        press(3);
        press(84);
        // leaving the list and opening it again adds no elements
        int count = call(() -> game.menuControllerYio.getInterfaceElements().size());
        press(184);
        press(84);
        assertEquals(count, (int) call(() -> game.menuControllerYio.getInterfaceElements().size()));
        // With both filters off, the list has to show every level that is not hidden, once each.
        setFilters(false, false);
        assertEquals(call(UserLevelsJobTest::expectedKeys), listedKeys());

        // play the first level not completed yet, and win it
        String key = call(() -> {
            for (String k : expectedKeys()) {
                if (!UserLevelProgressManager.getInstance().isLevelCompleted(k)) return k;
            }
            return null;
        });
        // Fails if every level is already completed.
        assertNotNull(key);
        ScrollableListYio list = Touches.visibleList();
        Touches.tapListItem(list, Touches.indexOfKey(list, key), false);
        waitFor("the user level to start", () -> game.gameController.gameMode == 5 && !game.gamePaused);
        run(() -> {
            // Marking all goals and forcing the check wins the level without playing it.
            game.gameController.scenario.markAllGoalsAsCompleted();
            game.gameController.scenario.forceFasterCompletionCheck();
        });
        // Completion is awaited while the messages of the win are closed.
        waitClosingMessages("the level completed", 20, () -> UserLevelProgressManager.getInstance().isLevelCompleted(key));
        assertTrue(call(() -> UserLevelProgressManager.getInstance().isLevelCompleted(key)));

        // the filter leaves completed levels out
        run(() -> Reaction.rbMainMenuFromPause.performWithoutButton(game.gameController));
        waitUntilShown(3);
        press(3);
        press(84);
        // Before the filter is set, the completed level is still listed.
        assertTrue(listedKeys().contains(key));
        setFilters(true, false);
        assertFalse(listedKeys().contains(key));
        assertEquals(call(UserLevelsJobTest::expectedKeys), listedKeys());

        // deleting a level in edit mode hides it; the other filter shows it again
        setFilters(false, false);
        ScrollableListYio levels = Touches.visibleList();
        // The key is read before the delete removes the item.
        String hiddenKey = call(() -> levels.getListItem(0).getKey());
        Touches.tapListItem(levels, 0, true);
        Touches.tapDeleteIcon(levels);
        assertTrue(call(() -> UlevHiddenManager.getInstance().isHidden(hiddenKey)));
        // The list is read again after passing through the filters screen.
        setFilters(false, false);
        assertFalse(listedKeys().contains(hiddenKey));
        setFilters(false, true);
        assertTrue(listedKeys().contains(hiddenKey));
        // Both filters are left off for later tests.
        setFilters(false, false);
    }


    /**
     * Opens the filters screen, sets both checks by tapping them and goes back to the list.
     */
    private static void setFilters(boolean hideCompleted, boolean showHidden) {
        press(182);
        // A press toggles a check, so each check is pressed only when it differs.
        if (call(() -> Scenes.ulFilters.chkHideCompleted.isChecked()) != hideCompleted) press(222);
        if (call(() -> Scenes.ulFilters.chkShowHidden.isChecked()) != showHidden) press(223);
        press(220);
    }


    /**
     * Keys of the factory's levels that the current filters let through, in the factory's order.
     */
    private static ArrayList<String> expectedKeys() {
        ArrayList<String> keys = new ArrayList<>();
        for (AbstractUserLevel level : UserLevelFactory.getInstance().levels) {
            String key = level.getMapKey();
            // A map key may appear more than once, and only its first occurrence is listed.
            if (keys.contains(key)) continue;
            if (Scenes.ulFilters.isCompletedHidden() && UserLevelProgressManager.getInstance().isLevelCompleted(key)) continue;
            if (!Scenes.ulFilters.isHiddenShown() && UlevHiddenManager.getInstance().isHidden(key)) continue;
            keys.add(key);
        }
        return keys;
    }


    private static ArrayList<String> listedKeys() {
        ScrollableListYio list = Touches.visibleList();
        assertNotNull(list);
        return call(() -> {
            ArrayList<String> keys = new ArrayList<>();
            for (int i = 0; i < list.getListItems().size(); i++) keys.add(list.getListItem(i).getKey());
            return keys;
        });
    }
}
