package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.planets.Planet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The pause menu of a running sandbox: resume, restart and main menu, the last two after a
 * confirmation.
 */
public class PauseMenuTest {

    @Test
    public void pauseResumeRestartAndLeave() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        // This planet tells the restarted level from the old one, because a restart makes new
        // planets and the old one leaves the player's list.
        Planet oldPlanet = RunningGame.call(() -> gc.planetsManager.playerPlanets.get(0));
        // A restart has to keep the map size, which is checked through the bound width.
        float boundWidth = RunningGame.call(() -> gc.boundWidth);

        RunningGame.press(30);
        assertTrue(RunningGame.call(() -> game.gamePaused));
        RunningGame.press(60);
        RunningGame.waitFor("the game to resume", () -> !game.gamePaused);
        // The next step presses this element again, so the test waits until it is shown.
        RunningGame.waitUntilShown(30);

        // Restart: "no" goes back to the pause menu, "yes" builds a new level of the same size.
        RunningGame.press(30);
        RunningGame.press(62);
        RunningGame.press(75);
        RunningGame.waitUntilShown(62);
        // The level is unchanged after answering "no".
        assertTrue(RunningGame.call(() -> gc.planetsManager.playerPlanets.contains(oldPlanet)));
        RunningGame.press(62);
        RunningGame.press(73612321);
        RunningGame.waitFor("the restarted game to run", () -> !game.gamePaused);
        assertFalse(RunningGame.call(() -> gc.planetsManager.playerPlanets.contains(oldPlanet)));
        assertEquals(boundWidth, RunningGame.call(() -> gc.boundWidth), 0.01);
        assertEquals(0, (int) RunningGame.call(() -> gc.gameMode));

        // Main menu: "no" keeps the game, "yes" leaves it.
        RunningGame.press(30);
        RunningGame.press(64);
        RunningGame.press(78);
        RunningGame.waitUntilShown(64);
        RunningGame.press(64);
        RunningGame.press(77);
        // Leaving the game keeps it paused while the main menu is shown, which toMainMenu also
        // waits for.
        assertTrue(RunningGame.call(() -> game.gamePaused));
        RunningGame.waitUntilShown(3);
    }
}
