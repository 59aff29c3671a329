package yio.tro.achikaps.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import yio.tro.achikaps.PaidStatus;
import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.PointYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The campaign from the main menu: game mode, level selector, a locked level that does not start,
 * levels 0 and 1 played and won, their completion saved and the next level opened, nothing past
 * the free version's last level, and the cheat of the debug menu that unlocks levels.
 */
public class CampaignJobTest {

    private YioGdxGame game;
    private CampaignProgressManager progress;
    private boolean[] progressBefore;


    @Before
    public void startFromMainMenuWithNoProgress() {
        game = RunningGame.get();
        progress = RunningGame.call(CampaignProgressManager::getInstance);
        // The player's progress is copied before it is wiped, and @After puts it back.
        progressBefore = RunningGame.call(() -> Arrays.copyOf(progress.getProgress(), progress.getProgress().length));
        RunningGame.run(() -> {
            progress.markSomeLevelsAsNotCompleted(allIndexes());
            // With autoEndMatch, a won level ends by itself and the after-game menu (button 45)
            // comes.
            SettingsManager.getInstance().autoEndMatch = true;
            Scenes.mainMenu.create();
            // The main menu is kept paused, as it is after startup.
            game.setGamePaused(true);
        });
        RunningGame.waitUntilShown(3);
    }


    @After
    public void restoreProgress() {
        RunningGame.run(() -> {
            // Without this reset, later tests would find locked levels open.
            GameRules.cheatUnlockLevels = false;
            progress.markSomeLevelsAsNotCompleted(allIndexes());
            for (int i = 0; i < progressBefore.length; i++) {
                if (progressBefore[i]) progress.markLevelAsCompleted(i);
            }
            Scenes.mainMenu.create();
            game.setGamePaused(true);
        });
        RunningGame.waitUntilShown(3);
    }


    @Test
    public void winningLevelZeroFromTheMainMenuOpensLevelOne() {
        openCampaignMenu();

        // Level 1 is locked: a tap on it starts nothing.
        tapLevel(1);
        // A selector that is still visible shows that no level started.
        assertTrue(RunningGame.call(() -> Scenes.campaignMenu.levelSelector.isVisible()));

        tapLevel(0);
        assertPlaying(0);

        // The tutorial greets the player; skipping it completes the level's goals.
        RunningGame.press(203);
        RunningGame.waitFor("the after-game menu", () -> isVisible(45));
        assertEquals(LanguagesManager.getInstance().getString("next_level"), RunningGame.call(() -> game.menuControllerYio.getButtonById(45).getText().get(0)));
        assertTrue(RunningGame.call(() -> progress.isLevelComplete(0)));
        // Completed levels are saved as indexes, each followed by a space.
        assertEquals("0 ", Gdx.app.getPreferences(CampaignProgressManager.PROGRESS_PREFS).getString("completed_levels"));

        // Back in the level selector, level 1 is open now; it is won by producing what its goals
        // ask for, and the goals complete themselves.
        RunningGame.press(47);
        openCampaignMenu();
        tapLevel(1);
        assertPlaying(1);
        RunningGame.run(() -> {
            produceMinerals(3, 4);
            produceMinerals(4, 1);
            produceMinerals(5, 1);
        });
        RunningGame.waitClosingMessages("the after-game menu", 20, () -> isVisible(45));
        assertEquals("0 1 ", Gdx.app.getPreferences(CampaignProgressManager.PROGRESS_PREFS).getString("completed_levels"));
        assertFalse(RunningGame.call(() -> progress.isLevelLocked(2)));
    }


    @Test
    public void nothingPastTheFreeLimitIsPlayable() {
        // This test holds only for the free version.
        assertFalse(PaidStatus.PRO_VERSION);
        int last = YioGdxGame.getIndexOfLastLevel();
        assertEquals(YioGdxGame.INDEX_OF_LAST_LEVEL_FREE, last);

        // Even a progress code of the paid version's last level completes only this version's.
        RunningGame.run(() -> progress.markManyLevelsAsCompleted(YioGdxGame.INDEX_OF_LAST_LEVEL_PRO));
        assertEquals(last + 1, (int) RunningGame.call(progress::getNumberOfCompletedLevels));
        openCampaignMenu();
        // The level after the last one does not start.
        tapLevel(last + 1);
        assertTrue(RunningGame.call(() -> Scenes.campaignMenu.levelSelector.isVisible()));

        // The last level plays, and winning it leads to no further level.
        tapLevel(last);
        assertPlaying(last);
        RunningGame.run(() -> game.gameController.scenario.markAllGoalsAsCompleted());
        RunningGame.waitFor("the after-game menu", () -> isVisible(45));
        // Button 45 offers no next level after the last one.
        assertNotEquals(LanguagesManager.getInstance().getString("next_level"), RunningGame.call(() -> game.menuControllerYio.getButtonById(45).getText().get(0)));
    }


    @Test
    public void theUnlockLevelsCheatOfTheDebugMenuLetsALockedLevelLoad() {
        // key 0 opens the debug tests menu, whose cheats menu unlocks the levels
        RunningGame.run(() -> game.keyDown(Input.Keys.NUM_0));
        RunningGame.press(126);
        RunningGame.press(142);
        RunningGame.waitUntilShown("the level selector", Scenes.campaignMenu.levelSelector);

        // Level 3 is locked because @Before wiped all progress.
        tapLevel(3); // locked without the cheat
        assertPlaying(3);
    }


    /**
     * The tutorial's factory planned from the platform crowded with other minerals is built: junk
     * is carried off only where it can be dropped, so the builders stay free to bring the metal
     * that makes room for it.
     */
    @Test
    public void tutorialFactoryIsBuiltFromTheCrowdedPlatform() {
        openCampaignMenu();
        tapLevel(0);
        assertPlaying(0);
        GameController gc = game.gameController;
        Planet parent = RunningGame.call(() -> {
            for (Planet planet : gc.planetsManager.playerPlanets) {
                // This is the player's type 0 planet that holds no mineral of type 1.
                if (planet.getType() == 0 && GameplayTest.countMinerals(planet, 1) == 0) return planet;
            }
            return null;
        });
        PointYio spot = RunningGame.call(() -> GameplayTest.freeSpotNear(gc, parent, GameplayTest.closestPlatform(gc, parent)));
        RunningGame.run(() -> {
            // The game clock must run for the builders to move.
            gc.speedManager.setPlayState(true);
            gc.planetsManager.buildPlanet(spot, 1, parent);
        });
        // Each message wait gets up to 50 s. A message stops the game clock until it is closed.
        RunningGame.waitClosingMessages("the factory to be built", 50, () -> GameplayTest.firstPlanet(gc, 1) != null);
    }


    private void openCampaignMenu() {
        RunningGame.press(3);
        RunningGame.press(81);
        RunningGame.waitUntilShown("the level selector", Scenes.campaignMenu.levelSelector);
    }


    /**
     * Taps the level's icon in the selector, as a finger would.
     */
    private void tapLevel(int index) {
        // The selector hands out one shared point, so it is copied.
        PointYio point = RunningGame.call(() -> {
            PointYio position = Scenes.campaignMenu.levelSelector.getLevelPosition(index);
            return new PointYio(position.x, position.y);
        });
        RunningGame.tap(point.x, point.y);
        // Twenty frames let a level that is starting begin.
        RunningGame.frames(20);
    }


    private void assertPlaying(int index) {
        // A level has started once the selector is gone and the game is unpaused.
        RunningGame.waitFor("level " + index + " to start", () -> !Scenes.campaignMenu.levelSelector.isVisible() && !game.gamePaused);
        RunningGame.run(() -> {
            GameController gameController = game.gameController;
            assertEquals(1, gameController.gameMode);
            assertEquals(index, gameController.currentLevelIndex);
            assertFalse(gameController.planetsManager.playerPlanets.isEmpty());
            assertFalse(gameController.scenario.getGoals().isEmpty());
            assertFalse(gameController.scenario.isComplete());
        });
    }


    /**
     * Makes minerals on the player's planets the way production does, which the goals count.
     */
    private void produceMinerals(int type, int amount) {
        for (int i = 0; i < amount; i++) {
            for (Planet planet : game.gameController.planetsManager.playerPlanets) {
                // Only linked planets that accept the type and have room take a mineral, one per
                // round. If none fits, the mineral is skipped and the goals stay open until the
                // wait fails.
                if (!planet.isLinked() || !planet.acceptsMineral(type) || !planet.canFitMoreMinerals()) continue;
                MineralFactory.createMineral(game.gameController, type, planet);
                break;
            }
        }
    }


    private boolean isVisible(int buttonId) {
        ButtonYio button = game.menuControllerYio.getButtonById(buttonId);
        return button != null && button.isVisible();
    }



    private int[] allIndexes() {
        // Indexes run from 0 to the last level inclusive.
        int[] indexes = new int[YioGdxGame.getIndexOfLastLevel() + 1];
        for (int i = 0; i < indexes.length; i++) indexes[i] = i;
        return indexes;
    }
}
