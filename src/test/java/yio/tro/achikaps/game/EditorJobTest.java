package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.editor.Greeting;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.editor.EapButton;
import yio.tro.achikaps.menu.elements.gameplay.editor.EditorAddPanel;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.*;
import static yio.tro.achikaps.RunningGame.*;

/**
 * The level editor from the menus: a new level gets planets, links, minerals, a unit, a goal and a
 * greeting; it is saved to an editor slot and play-tested from there, its exported level code
 * imports back into the editor with the same content, and the slot is deleted from the save list.
 */
public class EditorJobTest {

    /**
     * A greeting is free text, so the saved tree must keep '|', '\' and line breaks in it.
     */
    static final String GREETING = "first|second\\third\nfourth";


    @Test
    public void editedLevelIsPlayedAndExportedAndImportedBack() {
        YioGdxGame game = RunningGame.get();
        run(() -> Reaction.rbMainMenu.perform(null));
        waitUntilShown(3);
        press(3);
        press(85);
        press(291);
        waitFor("the editor", () -> game.gameController.gameMode == 3 && !game.gamePaused);

        // a long press on a module makes the next taps build linked modules
        int w = game.w, h = game.h;
        // The taps below are fractions of the screen size, so they land on the same spots in any
        // window size.
        chooseInAddPanel(EapButton.ACTION_PLANET, 0, true);
        RunningGame.tap(w * 0.5, h * 0.5);
        RunningGame.tap(w * 0.6, h * 0.55);
        RunningGame.tap(w * 0.4, h * 0.55);
        chooseInAddPanel(EapButton.ACTION_PLANET, 7, true);
        RunningGame.tap(w * 0.5, h * 0.6);
        chooseInAddPanel(EapButton.ACTION_MINERAL, 0, false);
        // Two taps on one spot; minerals() keeps duplicate types, so the number of each type is
        // compared too.
        RunningGame.tap(w * 0.5, h * 0.5);
        RunningGame.tap(w * 0.5, h * 0.5);
        chooseInAddPanel(EapButton.ACTION_MINERAL, 6, false);
        RunningGame.tap(w * 0.5, h * 0.6);
        press(304);

        press(302);
        press(343);
        press(553);
        Touches.tapListItem(Touches.visibleList(), 0, false);
        press(551);
        // what the greetings screen does with the text typed on its keyboard
        run(() -> game.gameController.greetingsManager.addGreeting(GREETING));
        // goals do not run in the editor: the new goal, still at 0, is not complete
        frames(250);
        assertFalse(call(() -> game.gameController.scenario.getGoals().get(0).isComplete()));

        // Taken in the editor before saving and exporting; the saved and the imported level are
        // compared with this string.
        String edited = call(() -> describeLevel(game.gameController));
        assertTrue(edited, edited.contains("links 3") && edited.contains("units 1") && edited.contains("goal "));

        // export to the clipboard
        press(302);
        press(346);
        assertTrue(call(() -> Gdx.app.getClipboard().getContents()).startsWith("achikaps_level_code"));

        // save into a new editor slot
        ArrayList<String> keysBefore = call(() -> game.getSaveSystem().getSlotKeys(SaveSystem.EDITOR_SLOT_PREFS));
        press(300);
        press(313);
        Touches.tapListItem(Touches.visibleList(), 0, false);
        waitFor("a new editor slot", () -> game.getSaveSystem().getSlotKeys(SaveSystem.EDITOR_SLOT_PREFS).size() > keysBefore.size());
        ArrayList<String> keys = call(() -> game.getSaveSystem().getSlotKeys(SaveSystem.EDITOR_SLOT_PREFS));
        keys.removeAll(keysBefore);
        // Exactly one new key, so the later steps act on the slot this test made.
        assertEquals(1, keys.size());
        String key = keys.get(0);

        // The finally block deletes the slot even when a step fails, so no editor slot is left
        // behind.
        try {
            // play-test the saved level
            press(312);
            press(312);
            press(293);
            ScrollableListYio list = Touches.visibleList();
            // The row is found by its key, not by position, since older slots may share the list.
            Touches.tapListItem(list, Touches.indexOfKey(list, key), false);
            waitFor("the saved level to start", () -> game.gameController.gameMode == 4 && !game.gamePaused);
            assertEquals(edited, call(() -> describeLevel(game.gameController)));

            // import the exported code from the lobby
            run(() -> Reaction.rbMainMenu.perform(null));
            waitUntilShown(3);
            press(3);
            press(85);
            press(298);
            waitFor("the imported level in the editor", () -> game.gameController.gameMode == 3 && !game.gamePaused);
            assertEquals(edited, call(() -> describeLevel(game.gameController)));

            // delete the slot in the editor's save list, under its "new slot" row
            press(300);
            press(313);
            ScrollableListYio slots = Touches.visibleList();
            Touches.tapListItem(slots, Touches.indexOfKey(slots, key), true);
            Touches.tapDeleteIcon(slots);
            // Deleting restores the slot list exactly, order included.
            assertEquals(keysBefore, call(() -> game.getSaveSystem().getSlotKeys(SaveSystem.EDITOR_SLOT_PREFS)));
        } finally {
            run(() -> game.getSaveSystem().deleteSlot(game.getSaveSystem().getSlotInfo(key, SaveSystem.EDITOR_SLOT_PREFS), SaveSystem.EDITOR_SLOT_PREFS));
        }
    }


    /**
     * Opens the add panel and taps (or long-presses) one of its buttons.
     */
    private static void chooseInAddPanel(int actionType, int argument, boolean longPress) {
        // The button positions are read only once the panel is shown.
        press(303);
        waitFor("the add panel to be shown", () -> {
            for (InterfaceElement element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (element instanceof EditorAddPanel && isShown(element)) return true;
            }
            return false;
        });
        RectangleYio r = call(() -> {
            for (InterfaceElement element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (!(element instanceof EditorAddPanel)) continue;
                for (EapButton button : ((EditorAddPanel) element).eapButtons) {
                    // The first button matching both the action and its argument; none gives null
                    // and fails the assertion below.
                    if (button.actionType == actionType && button.actionArgument == argument) return button.position;
                }
            }
            return null;
        });
        assertNotNull(r);
        if (longPress) {
            Touches.longPress(r.x + r.width / 2, r.y + r.height / 2);
        } else {
            RunningGame.tap(r.x + r.width / 2, r.y + r.height / 2);
        }
    }


    /**
     * The level without ids, which the level code renumbers: planets with their minerals, links
     * by the positions of their ends, goals, greetings and the number of units.
     */
    static String describeLevel(GameController gc) {
        // Sorting the lines makes the text independent of list order, so a level renumbered by the
        // level code still compares equal.
        ArrayList<String> lines = new ArrayList<>();
        for (Planet p : gc.planetsManager.playerPlanets) {
            lines.add("planet " + p.getType() + " " + round(gc, p.position) + " " + minerals(p));
        }
        for (Planet p : gc.planetsManager.otherPlanets) {
            lines.add("other " + p.getType() + " " + round(gc, p.position) + " " + minerals(p));
        }
        for (Link l : gc.planetsManager.links) {
            String one = round(gc, l.getPlanetOne().position), two = round(gc, l.getPlanetTwo().position);
            // The two ends are put in text order, so a link from A to B and one from B to A give
            // the same line.
            lines.add("link " + (one.compareTo(two) < 0 ? one + " " + two : two + " " + one));
        }
        for (AbstractGoal g : gc.scenario.getGoals()) {
            lines.add("goal " + g.goalType + " " + Arrays.toString(g.getParameters()));
        }
        for (Greeting greeting : gc.greetingsManager.greetings) {
            lines.add("greeting " + greeting.value);
        }
        Collections.sort(lines);
        // Link and unit counts lead, as the first line of the text.
        return "links " + gc.planetsManager.links.size() + " units " + gc.unitsManager.units.size() + "\n" + String.join("\n", lines);
    }


    /**
     * In tenths of a percent of the level size, the precision of the level code.
     */
    private static String round(GameController gc, PointYio point) {
        // For example, with a bound width of 2000, x = 733 gives 1000 * 733 / 2000 = 366.5,
        // rounded to 367.
        return Math.round(1000 * point.x / gc.boundWidth) + "," + Math.round(1000 * point.y / gc.boundHeight);
    }


    private static String minerals(Planet planet) {
        ArrayList<Integer> types = new ArrayList<>();
        for (Mineral mineral : planet.getStoredMinerals()) types.add(mineral.getType());
        // Sorted so the storage order does not matter; a planet with no minerals gives "[]".
        Collections.sort(types);
        return types.toString();
    }
}
