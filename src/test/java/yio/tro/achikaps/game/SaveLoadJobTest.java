/*
 * Drives one sandbox game through save, load, autosave and delete in a single test, so each step
 * starts where the previous one left the menus and the game. The slot key found in the save step
 * is reused by the load and delete steps. Game values are read with call and changed with run, and
 * list rows are tapped through Touches. describe turns the game into sorted text, so a saved game
 * and its loaded copy can be compared as two strings. Both settings the test changes are put back
 * in finally blocks, even when an assertion fails.
 */
package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetType;
import yio.tro.achikaps.game.save.AutoSaveController;
import yio.tro.achikaps.game.save.SaveSystem;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.SceneGameOverlay;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.game.workgroups.Workgroup;

import static org.junit.Assert.*;
import static yio.tro.achikaps.RunningGame.*;

/**
 * Saving a running sandbox game into a slot, loading it back from the main menu, the autosave
 * slot and deleting a slot, all through the menus.
 */
public class SaveLoadJobTest {

    @Test
    public void savedGameLoadsBackThroughTheMenus() throws Exception {
        YioGdxGame game = RunningGame.get();
        SaveSystem saveSystem = game.getSaveSystem();
        // Builds the main menu afresh, so the test does not depend on the scene an earlier test
        // left behind.
        run(() -> Scenes.mainMenu.create());
        waitUntilShown(3);
        press(3);
        press(82);
        // tasks give the sandbox its goals
        if (!call(() -> Scenes.sandboxMenu.chkTasks.isChecked())) press(99);
        // Holds whether the check was already on or was just tapped on.
        assertTrue(call(() -> Scenes.sandboxMenu.chkTasks.isChecked()));
        press(83);
        waitFor("the sandbox to run", () -> !game.gamePaused);
        // The sandbox game mode is 0; the load step compares this mode again through the first
        // line of describe.
        assertEquals(0, (int) call(() -> game.gameController.gameMode));

        // send units to carry minerals: the carry slider of the units panel, tapped at its end
        press(SceneGameOverlay.UNITS_PANEL_BUTTON_ID);
        // The workgroup sliders have ids offset from 862 by the workgroup's index, so adding
        // INDEX_CARRY picks the carry slider.
        SliderYio slider = (SliderYio) call(() -> game.menuControllerYio.getElementById(862 + Workgroup.INDEX_CARRY));
        waitUntilShown("the carry slider", slider);
        // Taps the slider's right end, its full width from the left edge.
        RunningGame.tap(call(() -> slider.getPosition().x + slider.getPosition().width), call(() -> slider.viewPosition.y));
        press(861);
        // The later saves should hold units that carry minerals, so at least one unit must be in
        // the carry workgroup.
        assertTrue(call(() -> game.gameController.unitsManager.countUnitsInWorkgroup(Workgroup.workgroupCarry)) > 0);
        // Lets the game run so that units pick up and move minerals before anything is saved.
        frames(300);
        // a road planned to a deposit
        assertNotNull(call(() -> game.gameController.planetsManager.buildLink(
                GameplayTest.fullestPlatform(game.gameController), firstDeposit(game.gameController), 0)));

        // save into a new slot from the pause menu
        pause();
        // The game is paused here, so nothing changes between this description and the save.
        String before = call(() -> describe(game.gameController));
        ArrayList<String> keysBefore = call(() -> saveSystem.getSlotKeys(SaveSystem.SLOT_PREFS));
        press(61);
        Touches.tapListItem(Touches.visibleList(), 0, false);
        // Polls until the save has added a slot key.
        waitFor("a new slot", () -> saveSystem.getSlotKeys(SaveSystem.SLOT_PREFS).size() > keysBefore.size());
        ArrayList<String> keysAfter = call(() -> saveSystem.getSlotKeys(SaveSystem.SLOT_PREFS));
        // Only the keys added by this save are left, and exactly one is expected.
        keysAfter.removeAll(keysBefore);
        assertEquals(1, keysAfter.size());
        String key = keysAfter.get(0);
        // Entry "0" holds the root node in the save's pre-order numbering, so its presence shows
        // the tree was written.
        assertTrue(call(() -> Gdx.app.getPreferences(key).contains("0")));

        // main menu, then load the slot
        press(64);
        press(77);
        press(3);
        press(86);
        // the "start paused" setting keeps the loaded units where the save left them
        boolean startPaused = call(() -> SettingsManager.getInstance().startPaused);
        try {
            run(() -> SettingsManager.getInstance().startPaused = true);
            // The strings must match exactly, including the header with link and plan counts.
            assertEquals(before, loadFromList(key));
        } finally {
            run(() -> SettingsManager.getInstance().startPaused = startPaused);
        }
        press(60);

        // autosave: a menu press during the game saves once the delay has passed
        boolean autoSave = call(() -> SettingsManager.getInstance().autoSaveEnabled);
        try {
            run(() -> SettingsManager.getInstance().autoSaveEnabled = true);
            // Setting lastSaveTime to 0 by reflection makes the autosave delay count as passed, so
            // the next menu press saves.
            Field lastSaveTime = AutoSaveController.class.getDeclaredField("lastSaveTime");
            lastSaveTime.setAccessible(true);
            // Clearing the autosave slot first means the later contains("0") proves that a new
            // save was written.
            run(() -> Gdx.app.getPreferences(AutoSaveController.AUTOSAVE_KEY).clear());
            lastSaveTime.setLong(game.gameController.autoSaveController, 0);
            press(SceneGameOverlay.UNITS_PANEL_BUTTON_ID);
        } finally {
            run(() -> SettingsManager.getInstance().autoSaveEnabled = autoSave);
        }
        assertTrue(call(() -> Gdx.app.getPreferences(AutoSaveController.AUTOSAVE_KEY).contains("0")));
        assertTrue(call(() -> saveSystem.getSlotKeys(SaveSystem.SLOT_PREFS).contains(AutoSaveController.AUTOSAVE_KEY)));
        // Only planet lines are compared with the loaded autosave, because the game runs on
        // between the autosave and this description.
        String autoSaved = call(() -> describe(game.gameController));
        pause();
        press(64);
        press(77);
        press(3);
        press(86);
        assertEquals(planetsOf(autoSaved), planetsOf(loadFromList(AutoSaveController.AUTOSAVE_KEY)));

        // delete the slot: long press selects it in edit mode, then the delete icon
        press(64);
        press(77);
        press(3);
        press(86);
        // leaving the list and opening it again adds no elements
        int count = call(() -> game.menuControllerYio.getInterfaceElements().size());
        press(79);
        press(86);
        assertEquals(count, (int) call(() -> game.menuControllerYio.getInterfaceElements().size()));
        ScrollableListYio list = Touches.visibleList();
        // The long press puts the list in edit mode with this slot selected, which tapDeleteIcon
        // needs.
        Touches.tapListItem(list, Touches.indexOfKey(list, key), true);
        Touches.tapDeleteIcon(list);
        assertEquals(-1, Touches.indexOfKey(list, key));
        assertFalse(call(() -> saveSystem.getSlotKeys(SaveSystem.SLOT_PREFS).contains(key)));
        // Deleting removes the slot's stored entries as well as its row and key.
        assertFalse(call(() -> Gdx.app.getPreferences(key).contains("0")));
    }


    /**
     * Taps the slot in the loading menu and describes the game as soon as it runs.
     */
    private String loadFromList(String key) {
        // Fails with the key in the message when the slot is not listed.
        YioGdxGame game = RunningGame.get();
        ScrollableListYio list = Touches.visibleList();
        int index = Touches.indexOfKey(list, key);
        assertTrue("no slot " + key + " in the list", index >= 0);
        Touches.tapListItem(list, index, false);
        // Describes as soon as the game runs, then pauses, so the caller goes on from the pause
        // menu as after a save.
        waitFor("the slot to load", () -> !game.gamePaused);
        String description = call(() -> describe(game.gameController));
        pause();
        return description;
    }


    private static void pause() {
        // Waits until the press has paused the game before returning.
        press(30);
        waitFor("the game to pause", () -> RunningGame.get().gamePaused);
    }


    private static Planet firstDeposit(GameController gc) {
        // Takes the first deposit in otherPlanets order, and returns null when there is none.
        for (Planet planet : gc.planetsManager.otherPlanets) {
            if (planet.getType() == PlanetType.DEPOSIT) return planet;
        }
        return null;
    }


    private static String planetsOf(String description) {
        // Keeps only the planet and other-planet lines and drops the header, unit and goal lines;
        // for example, "mode 0 …\nplanet X 1,2 []\nunit 3 …" becomes "planet X 1,2 []\n".
        StringBuilder builder = new StringBuilder();
        for (String line : description.split("\n")) {
            if (line.startsWith("planet") || line.startsWith("other")) builder.append(line).append('\n');
        }
        return builder.toString();
    }


    /**
     * Planets with their minerals, units with their homes and loads, goals with their state.
     */
    static String describe(GameController gc) {
        // A unit's line carries its id, rounded position, workgroup index and mineral type, or "-"
        // when it carries none.
        ArrayList<String> lines = new ArrayList<>();
        for (Planet p : gc.planetsManager.playerPlanets) {
            lines.add("planet " + p.getType() + " " + round(p.position) + " " + minerals(p.getStoredMinerals()));
        }
        for (Planet p : gc.planetsManager.otherPlanets) {
            lines.add("other " + p.getType() + " " + round(p.position));
        }
        for (Unit u : gc.unitsManager.units) {
            String mineral = u.hasMineral() ? "" + u.getStoredMineral().getType() : "-";
            lines.add("unit " + u.getId() + " " + round(u.position) + " " + u.getWorkgroup().getIndex() + " " + mineral);
        }
        for (AbstractGoal g : gc.scenario.getGoals()) {
            lines.add("goal " + g.goalType + " " + Arrays.toString(g.getParameters()) + " " + g.isComplete() + " " + g.isActive());
        }
        // Sorting makes the text independent of list order, so a loaded game that rebuilds its
        // lists in another order still matches.
        Collections.sort(lines);
        return "mode " + gc.gameMode + " level " + gc.currentLevelIndex + " links " + gc.planetsManager.links.size()
                + " link plans " + gc.planetsManager.linkPlans.size()
                + "\n" + String.join("\n", lines);
    }


    private static String round(PointYio point) {
        // Rounds to whole numbers, so small float differences after loading still match; for
        // example, (10.4, 7.6) gives "10,8".
        return Math.round(point.x) + "," + Math.round(point.y);
    }


    private static String minerals(ArrayList<Mineral> minerals) {
        // Sorted types make the text independent of storage order; types 3 and 1 give "[1, 3]".
        ArrayList<Integer> types = new ArrayList<>();
        for (Mineral mineral : minerals) types.add(mineral.getType());
        Collections.sort(types);
        return types.toString();
    }
}
