/*
 * Drives the panels of a running sandbox game through taps and button presses, and checks the game
 * state each one changes. Every test first calls start, which goes back to the main menu, sets the
 * sandbox options, starts the game and returns its GameController. Buildings are added near the
 * first player planet by place, which also moves the camera onto them so that taps at their
 * positions hit them. The game is shared by all tests through RunningGame, so each step waits for
 * an element to be shown or hidden before the next tap. Game objects are read inside
 * RunningGame.call or run.
 */
package yio.tro.achikaps.game;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.friendly.AbstractFriendlyPlanet;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.game.game_objects.planets.CarryPriority;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PowerStation;
import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.game.game_objects.planets.StoragePlanet;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMineralsHelp;
import yio.tro.achikaps.game.upgrades.Upgrade;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.BlessingListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.MiListItem;
import yio.tro.achikaps.menu.elements.customizable_list.PresentListItem;
import yio.tro.achikaps.menu.elements.customizable_list.PriorityListItem;
import yio.tro.achikaps.menu.elements.customizable_list.ScrollListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem;
import yio.tro.achikaps.menu.elements.customizable_list.TransmitType;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement;
import yio.tro.achikaps.menu.elements.gameplay.goals_board.GoalsBoard;
import yio.tro.achikaps.menu.elements.gameplay.how_to_make_mineral.HowToMakeMineralElement;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.SruRowItem;
import yio.tro.achikaps.menu.elements.gameplay.problem_notifier.PnBlock;
import yio.tro.achikaps.menu.elements.gameplay.upgrades_list.UpgradeListItem;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.SceneGameOverlay;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The panels that the gameplay overlay and the planets open in a running sandbox game: actions
 * panel (speed, info, force threat, goals board), units panel, storage, science center upgrades,
 * transmitter (trading, blessings, presents, peace), friendly base dialog, palace priorities,
 * minerals help, speed controls and the problem notifier. Buildings are put on the map the way the
 * editor places them; everything else goes through taps and the buttons' reactions.
 */
public class GamePanelsJobTest {

    /**
     * Copies of the three settings that some tests switch on, put back after each test so that no
     * test leaves them changed for the next.
     */
    private boolean showSpeedControls, pauseInUnitsPanel, problemNotifications;


    @Before
    public void keepSettings() {
        // Brings up the running game before the settings singleton is read.
        RunningGame.get();
        SettingsManager settings = SettingsManager.getInstance();
        showSpeedControls = settings.showSpeedControls;
        pauseInUnitsPanel = settings.pauseInUnitsPanel;
        problemNotifications = settings.problemNotifications;
    }


    @After
    public void restoreSettings() {
        // JUnit runs @After even when the test failed, so the settings come back in every case.
        SettingsManager settings = SettingsManager.getInstance();
        settings.showSpeedControls = showSpeedControls;
        settings.pauseInUnitsPanel = pauseInUnitsPanel;
        settings.problemNotifications = problemNotifications;
    }


    @Test
    public void actionsPanelDrivesSpeedInfoAndThreat() {
        GameController gc = start(false);
        tapElement(Scenes.gameOverlay.actionMenuButton);
        RunningGame.waitFor("the actions panel", () -> Scenes.actionsMenu.isVisible());

        // Button 163 toggles play and pause: the first press stops the game (speed 0) and the
        // second resumes it (speed 1). Button 164 toggles between fast forward and speed 1, and
        // the play/pause button stays in its playing state throughout.
        RunningGame.press(163);
        assertEquals(0, gc.speedManager.getSpeed());
        RunningGame.press(163);
        assertEquals(1, gc.speedManager.getSpeed());
        RunningGame.press(164);
        assertEquals(SpeedManager.FAST_FORWARD_SPEED, gc.speedManager.getSpeed());
        assertTrue(Scenes.actionsMenu.playPauseButton.state);
        RunningGame.press(164);
        assertEquals(1, gc.speedManager.getSpeed());

        // Button 165 opens the game info panel and hides the actions panel; button 650 closes the
        // info panel again.
        RunningGame.press(165);
        assertTrue(RunningGame.call(() -> Scenes.gameInfoPanel.gameInfoPanel.isVisible()));
        RunningGame.waitFor("the actions panel to be hidden", () -> !Scenes.actionsMenu.isVisible());
        RunningGame.press(650);
        RunningGame.waitUntilHidden("the game info panel", Scenes.gameInfoPanel.gameInfoPanel);

        tapElement(Scenes.gameOverlay.actionMenuButton);
        // The sandbox started with enemies unchecked, so any enemy found once the panel hides was
        // brought by button 161.
        RunningGame.press(161);
        RunningGame.waitFor("the actions panel to be hidden", () -> !Scenes.actionsMenu.isVisible());
        assertTrue(RunningGame.call(() -> gc.enemiesManager.enemies.size() > 0));
    }


    @Test
    public void goalsBoardGrowsWithGoalsAddedWhileOpen() {
        YioGdxGame game = RunningGame.get();
        GameController gc = start(false);
        tapElement(Scenes.gameOverlay.actionMenuButton);
        RunningGame.waitUntilShown(160);
        GoalsBoard board = visible(GoalsBoard.class);
        // Button 160 is the goals board; its height is read before any goal exists, to measure how
        // much it grows.
        float before = RunningGame.call(() -> game.menuControllerYio.getButtonById(160).position.height);

        // The sandbox tasks add a goal on their own timer.
        for (int i = 0; i < 30 && RunningGame.call(() -> activeGoals(gc)) == 0; i++) {
            // Calls the tasks' move 600 times per round instead of waiting for frames, and runs at
            // most 30 rounds. The loop stops as soon as a goal is active.
            RunningGame.run(() -> {
                for (int j = 0; j < 600; j++) gc.sandboxTasksManager.move();
            });
        }
        // The board is open while the goal arrives, so the wait asserts it grew by exactly one
        // goal's height, within a pixel.
        RunningGame.waitFor("the board to grow by a goal", () -> Math.abs(game.menuControllerYio.getButtonById(160).position.height
                - before - board.getSingleGoalHeight()) <= 1);

        // Exactly one goal is active and exactly one goal view is shown, so the growth came from
        // that single goal.
        assertEquals(1, (int) RunningGame.call(() -> activeGoals(gc)));
        assertEquals(1, (int) RunningGame.call(() -> board.getGoalViews().size()));
        float grown = RunningGame.call(() -> game.menuControllerYio.getButtonById(160).position.height);
        assertEquals(before + board.getSingleGoalHeight(), grown, 1);
    }


    @Test
    public void unitsPanelSliderMovesUnitsBetweenWorkgroups() {
        YioGdxGame game = RunningGame.get();
        GameController gc = start(false);
        // Counts the living units before the slider is moved. The build slider's element id is 862
        // plus the build workgroup's index.
        int units = RunningGame.call(() -> gc.unitsManager.numberOfUnitsAlive());
        RunningGame.press(SceneGameOverlay.UNITS_PANEL_BUTTON_ID);
        SliderYio build = (SliderYio) RunningGame.call(() -> game.menuControllerYio.getElementById(862 + Workgroup.INDEX_BUILD));
        assertTrue(units > 0);

        // At the full end all the units go to building and none stay idle; at 0 they all go back
        // to idle.
        tapSlider(build, 1);
        assertEquals(units, countIn(gc, Workgroup.workgroupBuild));
        assertEquals(0, countIn(gc, Workgroup.workgroupIdle));
        tapSlider(build, 0);
        assertEquals(0, countIn(gc, Workgroup.workgroupBuild));
        assertEquals(units, countIn(gc, Workgroup.workgroupIdle));

        // A second press of the same button closes the panel.
        RunningGame.press(SceneGameOverlay.UNITS_PANEL_BUTTON_ID);
        RunningGame.waitFor("the units panel to be hidden", () -> !Scenes.workgroupsPanel.isVisible());
    }


    @Test
    public void unitsPanelPausesTheGameAndRestoresItsSpeed() {
        // Set before start so that the panel pauses. Speed goes from fast forward to 0 while the
        // panel is open, and back to fast forward, not 1, when it closes.
        SettingsManager.getInstance().pauseInUnitsPanel = true;
        GameController gc = start(false);
        RunningGame.run(() -> gc.speedManager.onFastForwardButtonPressed());

        RunningGame.press(SceneGameOverlay.UNITS_PANEL_BUTTON_ID);
        assertEquals(0, gc.speedManager.getSpeed());
        RunningGame.press(SceneGameOverlay.UNITS_PANEL_BUTTON_ID);
        assertEquals(SpeedManager.FAST_FORWARD_SPEED, gc.speedManager.getSpeed());
    }


    @Test
    public void storagePanelSetsTheStorageRequestsWithinItsLimit() {
        GameController gc = start(false);
        StoragePlanet storage = (StoragePlanet) place(gc, 8);
        // Tapping the storage opens its request editor, which visible waits for.
        SandboxGame.tapLevel(gc, storage.position);
        EditRequestsUiElement requests = visible(EditRequestsUiElement.class);
        assertNotNull(requests);

        RunningGame.press(919); // burn all
        // The first slider is filled completely, then the second is set to half. The asserts below
        // show that the second takes back part of the first's share, so the two add up to
        // STORAGE_MINERALS_LIMIT.
        tapRequestSlider(requests, 0, 1);
        tapRequestSlider(requests, 1, 0.5);
        // Rows are read before button 911 closes the panel; their values must match the storage's
        // requests afterwards.
        SruRowItem first = requests.rowItems.get(0), second = requests.rowItems.get(1);
        RunningGame.press(911);

        RunningGame.waitFor("the storage panel to be hidden", () -> !Scenes.storageUI.isVisible());
        assertTrue(storage.isBurnAllEnabled());
        int firstRequest = storage.getRequestByType(first.mineralType), secondRequest = storage.getRequestByType(second.mineralType);
        assertTrue(secondRequest > 0);
        assertEquals(first.value, firstRequest);
        assertEquals(second.value, secondRequest);
        // The first slider was full; the second one took its share back from it.
        assertEquals(StoragePlanet.STORAGE_MINERALS_LIMIT, firstRequest + secondRequest);
    }


    @Test
    public void scienceCenterOrdersAnUpgradeAndListsItsUpgradesAgain() {
        GameController gc = start(false);
        ScienceCenter scienceCenter = (ScienceCenter) place(gc, 37);
        SandboxGame.tapLevel(gc, scienceCenter.position);
        RunningGame.waitFor("the upgrades list", () -> Scenes.upgradesUI.upgradesUiElement != null
                && RunningGame.isShown(Scenes.upgradesUI.upgradesUiElement));
        CustomizableListYio list = Scenes.upgradesUI.upgradesUiElement;

        // The first upgrade row; tapping it opens that upgrade's page, checked by comparing the
        // page's upgrade to the row's.
        UpgradeListItem item = (UpgradeListItem) item(list, UpgradeListItem.class, 0);
        Upgrade upgrade = item.upgrade;
        tapItem(list, item);
        RunningGame.waitFor("the page of the upgrade", () -> Scenes.aboutUpgrade.upgrade == upgrade);
        RunningGame.press(1463); // research

        assertTrue(upgrade.isInResearchState());
        // Adds up the science center's requests, which must equal the number of entries in the
        // upgrade's price.
        int requested = RunningGame.call(() -> {
            int sum = 0;
            for (int value : scienceCenter.getRequests()) sum += value;
            return sum;
        });
        assertEquals(upgrade.price.size(), requested);
        // The list is shown again, its rows laid out inside it.
        RunningGame.waitUntilShown("the upgrades list", list);
        AbstractCustomListItem firstRow = item(list, UpgradeListItem.class, 0);
        // Once the list is back, its first row must lie strictly inside the list's view, showing
        // that the rows were laid out again.
        RunningGame.waitFor("the rows laid out inside the list", () -> firstRow.viewPosition.y < list.viewPosition.y + list.viewPosition.height
                && firstRow.viewPosition.y > list.viewPosition.y);
    }


    @Test
    public void transmitterTradeOfferWithoutCoinsLeavesNothingBehind() {
        YioGdxGame game = RunningGame.get();
        GameController gc = start(false);
        Planet transmitter = place(gc, 40);
        openTransmitterRow(gc, transmitter, TransmitType.trading);
        RunningGame.waitFor("the trading panel", () -> Scenes.tradingUI.isVisible());

        // With no coins the offer is refused, and the notification's title is the localized "not
        // enough money" text.
        RunningGame.press(2333); // ok
        assertEquals(LanguagesManager.getInstance().getString("buyer_not_enough_money"),
                Scenes.notification.notificationElement.title.string);
        // Buttons 2330 to 2333 of the trading panel must be hidden or not exist at all, which is
        // why null also ends the wait.
        for (int id = 2330; id <= 2333; id++) {
            ButtonYio button = game.menuControllerYio.getButtonById(id);
            RunningGame.waitFor("button " + id + " to leave", () -> button == null || !button.isVisible());
        }
        // The map takes taps again.
        SandboxGame.tapLevel(gc, transmitter.position);
        // The transmitter list opens again after the tap, showing that nothing of the trading
        // panel still catches taps on the map.
        RunningGame.waitFor("the transmitter list", () -> Scenes.transmitterUI.customizableListYio != null
                && RunningGame.isShown(Scenes.transmitterUI.customizableListYio));
    }


    @Test
    public void transmitterListsTheBlessings() {
        GameController gc = start(false);
        Planet transmitter = place(gc, 40);
        openTransmitterRow(gc, transmitter, TransmitType.mysterious_entity);
        RunningGame.waitFor("the blessings list", () -> Scenes.blessingsUI.customizableListYio != null
                && RunningGame.isShown(Scenes.blessingsUI.customizableListYio));
        CustomizableListYio list = Scenes.blessingsUI.customizableListYio;

        // The list has one blessing row for each item of the blessings manager; button 2320 closes
        // it.
        assertEquals(gc.blessingsManager.items.size(), count(list, BlessingListItem.class));
        RunningGame.press(2320);
        RunningGame.waitUntilHidden("the blessings list", list);
    }


    @Test
    public void friendlyBaseShowsItsDialogAndTakesPresents() {
        GameController gc = start(false);
        // The first friendly planet among the other planets; the sandbox must contain one, as the
        // assert below checks.
        AbstractFriendlyPlanet friendlyPlanet = RunningGame.call(() -> {
            for (Planet planet : gc.planetsManager.otherPlanets) {
                if (planet instanceof AbstractFriendlyPlanet) return (AbstractFriendlyPlanet) planet;
            }
            return null;
        });
        assertNotNull(friendlyPlanet);
        // The camera goes to the planet first, so that the tap at its position lands on screen.
        focus(gc, friendlyPlanet.position);
        SandboxGame.tapLevel(gc, friendlyPlanet.position);
        RunningGame.waitFor("the friendly base's dialog", () -> Scenes.friendlyEntityDialog.dialog != null
                && RunningGame.isShown(Scenes.friendlyEntityDialog.dialog));
        FriendlyEntity entity = Scenes.friendlyEntityDialog.dialog.entity;
        // The dialog shows the friendly base manager's first entity.
        assertEquals(gc.friendlyBaseManager.getFirstEntity(), entity);
        // Taps 5 pixels in from one corner, away from the dialog's centre.
        RunningGame.tap(5, RunningGame.get().h - 5.0); // any tap closes it
        RunningGame.waitUntilHidden("the friendly base's dialog", Scenes.friendlyEntityDialog.dialog);

        Planet transmitter = place(gc, 40);
        openTransmitterRow(gc, transmitter, TransmitType.friendly_base);
        CustomizableListYio presents = visible(CustomizableListYio.class);
        PresentListItem present = (PresentListItem) item(presents, PresentListItem.class, 0);
        // The starting state of the present is read and the wait is for it to flip, so the test
        // holds whichever way it started.
        boolean wasPresent = entity.isPresentType(present.mineralType);
        tapItem(presents, present);
        RunningGame.waitFor("the present to change", () -> entity.isPresentType(present.mineralType) != wasPresent);
        RunningGame.press(1240);
        RunningGame.waitUntilHidden("the presents list", presents);
    }


    @Test
    public void transmitterMakesPeaceWithTheEnemyBaseOnceReady() {
        YioGdxGame game = RunningGame.get();
        GameController gc;
        // start(true) turns on enemy bases. The finally block unchecks the option and saves the
        // sandbox options even if start fails, so the stored options go back to no enemy bases.
        try {
            gc = start(true);
        } finally {
            RunningGame.run(() -> {
                Scenes.sandboxMenu.chkEnemyBases.setChecked(false);
                Scenes.sandboxMenu.saveSandboxOptions();
            });
        }
        assertTrue(gc.enemiesManager.enemyBaseManager.enemyPlanets.size() > 0);
        Planet transmitter = place(gc, 40);

        openTransmitterRow(gc, transmitter, TransmitType.enemy_base);
        // Before peace is possible, the enemy base row shows a message instead of the list; button
        // 201 closes that message.
        RunningGame.waitFor("a message", () -> Scenes.messageDialog.isCurrentlyVisible());
        assertFalse(RunningGame.call(() -> Scenes.transmitterUI.customizableListYio.isVisible()));
        RunningGame.press(201);

        // What the peace upgrade does once researched.
        RunningGame.run(() -> gc.enemiesManager.enemyBaseManager.setReadyToMakePeace(true));
        // With readiness set, the same row offers peace, and "yes" removes every enemy planet.
        openTransmitterRow(gc, transmitter, TransmitType.enemy_base);
        RunningGame.press(1223); // yes
        RunningGame.waitFor("peace with the enemy base", () -> gc.enemiesManager.enemyBaseManager.enemyPlanets.isEmpty());
        // Button 1221 is looked up after peace and must then be hidden, closing the enemy base's
        // dialog.
        ButtonYio closeButton = game.menuControllerYio.getButtonById(1221);
        RunningGame.waitUntilHidden("the enemy base's dialog", closeButton);
    }


    @Test
    public void palacePrioritiesChangeTheCarryPriority() {
        YioGdxGame game = RunningGame.get();
        GameController gc = start(false);
        Planet palace = place(gc, 13);
        SandboxGame.tapLevel(gc, palace.position);
        // Tapping the palace and then button 709 opens the list of carry priorities.
        RunningGame.press(709);
        CustomizableListYio list = visible(CustomizableListYio.class);
        PriorityListItem row = (PriorityListItem) item(list, PriorityListItem.class, 0);
        int type = row.planetType;
        // Keeps the default priority of the first row's type, to check the reset at the end.
        int defaultValue = CarryPriority.getInstance().getValue(type);

        tapItem(list, row);
        RunningGame.waitFor("the priority of the row to be edited", () -> Scenes.editSinglePriority.planetType == type);
        // The slider at its full end, confirmed by 1611, gives the value 11.
        tapSlider(Scenes.editSinglePriority.slider, 1);
        RunningGame.press(1611);
        assertEquals(11, CarryPriority.getInstance().getValue(type));
        ButtonYio closeButton = game.menuControllerYio.getButtonById(1611);
        RunningGame.waitUntilHidden("the close button", closeButton);
        RunningGame.waitUntilHidden("the priority slider", Scenes.editSinglePriority.slider);

        // The first scroll row resets the priorities, and the wait is for this type to return to
        // its default.
        tapItem(list, item(list, ScrollListItem.class, 0)); // reset
        RunningGame.waitFor("the default priority", () -> CarryPriority.getInstance().getValue(type) == defaultValue);
    }


    @Test
    public void mineralsHelpTellsHowToMakeAMineral() {
        GameController gc = start(false);
        // Level 1 shows it by this script action.
        RunningGame.run(() -> new SaShowMineralsHelp().execute());
        // Scans every row for the meat row; if there were several, the last one would be kept.
        CustomizableListYio list = visible(CustomizableListYio.class);
        MiListItem meat = null;
        for (AbstractCustomListItem item : list.items) {
            if (item instanceof MiListItem && ((MiListItem) item).mineralType == MineralType.MEAT) meat = (MiListItem) item;
        }
        assertNotNull(meat);

        // The tap opens the recipe element for meat. Button 1450 closes the recipe and button 440
        // closes the minerals help.
        tapItem(list, meat);
        HowToMakeMineralElement howTo = visible(HowToMakeMineralElement.class);
        assertNotNull(howTo);
        assertEquals(MineralType.MEAT, howTo.mineralType);
        RunningGame.press(1450);
        RunningGame.waitUntilHidden("the mineral's recipe", howTo);
        RunningGame.press(440);
        RunningGame.waitFor("the minerals help to be hidden", () -> !Scenes.mineralsHelpPanel.isCurrentlyVisible());
    }


    @Test
    public void speedControlsPauseAndFastForward() {
        // Set before start, because the test then waits for the speed controls to appear on the
        // overlay.
        SettingsManager.getInstance().showSpeedControls = true;
        GameController gc = start(false);
        RunningGame.waitUntilShown("the speed controls", Scenes.gameOverlay.speedControlsElement);
        // The position is copied inside call, so the taps use the values read on the game's side.
        RectangleYio r = RunningGame.call(() -> new RectangleYio(Scenes.gameOverlay.speedControlsElement.getPosition()));

        // Left quarter pauses. Right quarter goes to fast forward, and a second tap there returns
        // to speed 1.
        RunningGame.tap(r.x + r.width / 4, r.y + r.height / 2);
        RunningGame.waitFor("the game to stop", () -> gc.speedManager.getSpeed() == 0);
        RunningGame.tap(r.x + r.width * 3 / 4, r.y + r.height / 2);
        RunningGame.waitFor("fast forward", () -> gc.speedManager.getSpeed() == SpeedManager.FAST_FORWARD_SPEED);
        RunningGame.tap(r.x + r.width * 3 / 4, r.y + r.height / 2);
        RunningGame.waitFor("the normal speed", () -> gc.speedManager.getSpeed() == 1);
    }


    @Test
    public void problemNotifierShowsAnEmptyPowerStation() {
        YioGdxGame game = RunningGame.get();
        // Switched on before start so that the notifier checks for problems in this game.
        SettingsManager.getInstance().problemNotifications = true;
        GameController gc = start(false);
        // A power station without minerals; fuel is set to 0 below, so the wait is for it to
        // become inactive.
        PowerStation station = RunningGame.call(() -> {
            for (Planet planet : gc.planetsManager.playerPlanets) {
                if (planet instanceof PowerStation && !planet.hasMinerals()) return (PowerStation) planet;
            }
            return null;
        });
        assertNotNull(station);
        RunningGame.run(() -> station.setFuel(0)); // it burned its last fuel
        RunningGame.waitFor("the power station to stop", () -> !station.isActive());

        // The checks run every 15 seconds (in moves scaled by the screen's refresh rate), the
        // first time after 5 rounds.
        ArrayList<PnBlock> blocks = Scenes.gameOverlay.problemNotifierView.pnBlocks;
        // Each round calls move 15 × 60 = 900 times, 15 seconds of moves at 60 a second. There are
        // at most 40 rounds, stopping as soon as a block appears.
        for (int round = 0; round < 40 && RunningGame.call(() -> blocks.isEmpty()); round++) {
            RunningGame.run(() -> {
                for (int i = 0; i < 15 * 60; i++) gc.problemNotificationManager.move();
            });
        }
        RunningGame.waitFor("a problem block", () -> !blocks.isEmpty());

        // The expected first line of the localized message, compared with the first line on button
        // 200.
        ArrayList<String> expected = SceneYio.convertStringToArray(LanguagesManager.getInstance().getString("problem_empty_power_station"));
        // Other problems of the unpowered base may be listed too; a tapped block goes away.
        boolean shown = false;
        // Tries each block at most once and stops at the first one showing the power station
        // message. Each tapped block leaves, so the next round finds the next newest block still
        // in its appear state.
        for (int i = RunningGame.call(() -> blocks.size()); i > 0 && !shown; i--) {
            // Waits until the block's rectangle stops moving, so the tap hits where it rests.
            RectangleYio r = RunningGame.waitUntilStill("the newest block not tapped", () -> newestBlockNotTapped(blocks));
            RunningGame.tap(r.x + r.width / 2, r.y + r.height / 2);
            // Button 201 is waited for before the text of button 200 is read, and pressing 201
            // closes the message before the next try.
            RunningGame.waitUntilShown(201);
            shown = RunningGame.call(() -> game.menuControllerYio.getButtonById(200).getText().get(0).equals(expected.get(0)));
            RunningGame.press(201);
        }
        assertTrue(shown);
    }


    // --- helpers ---

    private static GameController start(boolean enemyBase) {
        YioGdxGame game = RunningGame.get();
        // Buttons 3 and then 82 open the sandbox menu from the main menu.
        SandboxGame.toMainMenu();
        RunningGame.press(3);
        RunningGame.press(82);
        RunningGame.run(() -> {
            // Value index 1 on both sliders and no wandering enemies. Tasks are on because the
            // goals test relies on them.
            Scenes.sandboxMenu.mapSizeSlider.setValueIndex(1);
            Scenes.sandboxMenu.startingResourcesSlider.setValueIndex(1);
            Scenes.sandboxMenu.chkEnemies.setChecked(false);
            Scenes.sandboxMenu.chkEnemyBases.setChecked(enemyBase);
            Scenes.sandboxMenu.chkTasks.setChecked(true);
        });
        // Button 83 starts the game; the wait ends once the game is no longer paused.
        RunningGame.press(83);
        RunningGame.waitFor("the sandbox to run", () -> !game.gamePaused);
        // Puts the game in play state from the start.
        RunningGame.run(() -> game.gameController.speedManager.setPlayState(true));
        return game.gameController;
    }


    /**
     * Puts a building of the type on a free spot near the base, as the editor does, and brings the
     * camera to it at normal zoom.
     */
    private static Planet place(GameController gc, int type) {
        // Tries rings 2 to 19 around the first player planet, radius ring × 40, at 12 angles 30°
        // apart. For example, ring 2 with k = 3 is 80 units along +y. The first point at least 50
        // inside the bounds and at least 70 from every planet gets the building; if there is none,
        // null fails the assert.
        Planet planet = RunningGame.call(() -> {
            Planet base = gc.planetsManager.playerPlanets.get(0);
            ArrayList<Planet> all = new ArrayList<>(gc.planetsManager.playerPlanets);
            // Other planets count too, so the building cannot land on a friendly or enemy planet.
            all.addAll(gc.planetsManager.otherPlanets);
            for (int ring = 2; ring < 20; ring++) {
                for (int k = 0; k < 12; k++) {
                    double angle = k * Math.PI / 6;
                    PointYio point = new PointYio(base.position.x + ring * 40 * Math.cos(angle),
                            base.position.y + ring * 40 * Math.sin(angle));
                    if (!gc.isPointInsideBounds(point, 50)) continue;
                    if (!isFree(all, point)) continue;
                    return gc.planetsManager.addPlanetByTouch(point, type);
                }
            }
            return null;
        });
        assertNotNull(planet);
        focus(gc, planet.position);
        return planet;
    }


    private static boolean isFree(ArrayList<Planet> planets, PointYio point) {
        for (Planet planet : planets) {
            // A point closer than 70 to any planet is taken.
            if (planet.position.distanceTo(point) < 70) return false;
        }
        return true;
    }


    private static void focus(GameController gc, PointYio point) {
        RunningGame.run(() -> {
            // The fixed comfortable zoom and the wait for the camera to settle make a tap at a
            // planet's position land on that planet.
            gc.cameraController.setTargetZoomLevel(CameraController.COMFORTABLE_ZOOM);
            gc.cameraController.focusOnPoint(point);
        });
        SandboxGame.waitForCamera(gc);
    }


    private static void openTransmitterRow(GameController gc, Planet transmitter, TransmitType type) {
        SandboxGame.tapLevel(gc, transmitter.position);
        RunningGame.waitFor("the transmitter list", () -> Scenes.transmitterUI.customizableListYio != null
                && RunningGame.isShown(Scenes.transmitterUI.customizableListYio));
        CustomizableListYio list = Scenes.transmitterUI.customizableListYio;
        // Taps the first row whose transmit type matches, then waits for the list to close. If no
        // row matches, nothing is tapped.
        for (AbstractCustomListItem item : list.items) {
            if (item instanceof TransmitListItem && ((TransmitListItem) item).transmitType == type) {
                tapItem(list, item);
                RunningGame.waitUntilHidden("the transmitter list", list);
                return;
            }
        }
    }


    private static void tapElement(InterfaceElement element) {
        RunningGame.waitUntilShown("the element", element);
        // Taps the centre of the element's position, copied once it is shown.
        RectangleYio r = RunningGame.call(() -> new RectangleYio(element.getPosition()));
        RunningGame.tap(r.x + r.width / 2, r.y + r.height / 2);
    }


    /**
     * Taps the slider's line at the fraction f of its length.
     */
    private static void tapSlider(SliderYio slider, double f) {
        RunningGame.waitUntilShown("the slider", slider);
        RectangleYio r = RunningGame.call(() -> new RectangleYio(slider.viewPosition));
        // Taps on the line at the slider's y. The fraction is capped at 0.99, so f = 1 stays just
        // inside the end: on a 200-wide line it taps at x + 198.
        RunningGame.tap(r.x + r.width * Math.min(f, 0.99), r.y);
    }


    private static void tapRequestSlider(EditRequestsUiElement element, int row, double f) {
        RectangleYio r = RunningGame.call(() -> {
            // The row's slider runs from its start point to its end point; the rectangle keeps
            // only that x span, with height 0.
            SruRowItem item = element.rowItems.get(row);
            return new RectangleYio(item.sliderStartPosition.x, item.sliderStartPosition.y,
                    item.sliderEndPosition.x - item.sliderStartPosition.x, 0);
        });
        RunningGame.tap(r.x + r.width * f, r.y);
    }


    /**
     * Scrolls the row into the list's view with the mouse wheel, then taps its middle once it
     * rests.
     */
    private static void tapItem(CustomizableListYio list, AbstractCustomListItem item) {
        RunningGame.waitUntilShown("the list", list);
        // At most 40 wheel steps, 10 frames apart. The direction is 1 while the row's middle is
        // within half a row of the mask's bottom edge, and −1 while it is within half a row of the
        // top edge. The loop stops when the middle is clear of both edges.
        for (int i = 0; i < 40; i++) {
            int direction = RunningGame.call(() -> {
                float middle = item.viewPosition.y + item.viewPosition.height / 2;
                if (middle < list.maskPosition.y + item.viewPosition.height / 2) return 1;
                if (middle > list.maskPosition.y + list.maskPosition.height - item.viewPosition.height / 2) return -1;
                return 0;
            });
            if (direction == 0) break;
            RunningGame.run(() -> RunningGame.get().scrolled(direction));
            RunningGame.frames(10);
        }
        // Waits until the row stops moving before tapping its middle.
        RectangleYio r = RunningGame.waitUntilStill("the row", () -> item.viewPosition);
        RunningGame.tap(r.x + r.width / 2, r.y + r.height / 2);
    }


    private static AbstractCustomListItem item(CustomizableListYio list, Class<?> type, int index) {
        return RunningGame.call(() -> {
            // k counts only the rows of the given type, so index picks the index-th row of that
            // type; the result is null when there are fewer rows.
            int k = 0;
            for (AbstractCustomListItem item : list.items) {
                if (!type.isInstance(item)) continue;
                if (k++ == index) return item;
            }
            return null;
        });
    }


    private static int count(CustomizableListYio list, Class<?> type) {
        return RunningGame.call(() -> {
            int k = 0;
            for (AbstractCustomListItem item : list.items) {
                if (type.isInstance(item)) k++;
            }
            return k;
        });
    }


    /**
     * The element of the type that is shown on top, once there is one.
     */
    private static <T extends InterfaceElement> T visible(Class<T> type) {
        // Keeps the last shown match in the element list, the one on top. visible waits until a
        // match exists, then queries again.
        Callable<T> shown = () -> {
            T result = null;
            for (InterfaceElement element : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (type.isInstance(element) && RunningGame.isShown(element)) result = type.cast(element);
            }
            return result;
        };
        RunningGame.waitFor("a " + type.getSimpleName() + " to be shown", () -> shown.call() != null);
        return RunningGame.call(shown);
    }


    /**
     * Where the newest block that was not tapped is: a tapped block leaves.
     */
    private static RectangleYio newestBlockNotTapped(ArrayList<PnBlock> blocks) {
        // Scans from the newest block back to the oldest and returns the first one still in its
        // appear state. A tapped block is no longer in that state.
        for (int i = blocks.size() - 1; i >= 0; i--) {
            if (blocks.get(i).appearFactor.isInAppearState()) return blocks.get(i).viewPosition;
        }
        return null;
    }


    private static int countIn(GameController gc, Workgroup workgroup) {
        return RunningGame.call(() -> gc.unitsManager.countUnitsInWorkgroup(workgroup));
    }


    private static int activeGoals(GameController gc) {
        // Counts only the goals that are active, not every goal in the scenario.
        int count = 0;
        for (AbstractGoal goal : gc.scenario.getGoals()) {
            if (goal.isActive()) count++;
        }
        return count;
    }
}
