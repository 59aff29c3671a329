package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.elements.ButtonYio;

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
        Planet oldPlanet = RunningGame.call(() -> gc.planetsManager.playerPlanets.get(0));
        float boundWidth = RunningGame.call(() -> gc.boundWidth);

        SandboxGame.press(30);
        assertTrue(RunningGame.call(() -> game.gamePaused));
        SandboxGame.press(60);
        assertFalse(RunningGame.call(() -> game.gamePaused));
        assertTrue(visible(30));

        // Restart: "no" goes back to the pause menu, "yes" builds a new level of the same size.
        SandboxGame.press(30);
        SandboxGame.press(62);
        SandboxGame.press(75);
        assertTrue(visible(62));
        assertTrue(RunningGame.call(() -> gc.planetsManager.playerPlanets.contains(oldPlanet)));
        SandboxGame.press(62);
        SandboxGame.press(73612321);
        RunningGame.frames(60);
        assertFalse(RunningGame.call(() -> game.gamePaused));
        assertFalse(RunningGame.call(() -> gc.planetsManager.playerPlanets.contains(oldPlanet)));
        assertEquals(boundWidth, RunningGame.call(() -> gc.boundWidth), 0.01);
        assertEquals(0, (int) RunningGame.call(() -> gc.gameMode));

        // Main menu: "no" keeps the game, "yes" leaves it.
        SandboxGame.press(30);
        SandboxGame.press(64);
        SandboxGame.press(78);
        assertTrue(visible(64));
        SandboxGame.press(64);
        SandboxGame.press(77);
        assertTrue(RunningGame.call(() -> game.gamePaused));
        assertTrue(visible(3));
    }


    private static boolean visible(int buttonId) {
        return RunningGame.call(() -> {
            ButtonYio button = RunningGame.get().menuControllerYio.getButtonById(buttonId);
            return button != null && button.isVisible();
        });
    }
}
