package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.loading.SandboxLevelGenerator;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Sandbox from the program's start: main menu, game modes, the sandbox options, start.
 */
public class SandboxJobTest {

    /**
     * A tap at the left end of the map size slider and a tap on the enemies check change the
     * options; the game starts on a small map without enemies, with its units and minerals, and
     * the sandbox menu opens again with the chosen options.
     */
    @Test
    public void sandboxStartsWithTheChosenOptions() {
        YioGdxGame game = RunningGame.get();
        SandboxGame.toMainMenu();
        RunningGame.press(3);
        RunningGame.press(82);
        SliderYio mapSize = Scenes.sandboxMenu.mapSizeSlider;
        RunningGame.waitUntilShown("the map size slider", mapSize);
        // A tap at the slider's left edge, on its row, picks the first value, index 0.
        RunningGame.tap(RunningGame.call(() -> mapSize.getPosition().x), RunningGame.call(() -> mapSize.viewPosition.y));
        assertEquals(0, (int) RunningGame.call(mapSize::getValueIndex));
        // A press toggles the check. If it is unchecked, one press checks it, so the next press
        // always leaves it unchecked and the tap is exercised at least once.
        if (!RunningGame.call(() -> Scenes.sandboxMenu.chkEnemies.isChecked())) RunningGame.press(93);
        RunningGame.press(93);
        assertFalse(RunningGame.call(() -> Scenes.sandboxMenu.chkEnemies.isChecked()));

        RunningGame.press(83);
        RunningGame.waitFor("the sandbox to run", () -> !game.gamePaused);
        GameController gc = game.gameController;
        assertFalse(RunningGame.call(() -> game.gamePaused));
        assertEquals(0, (int) RunningGame.call(() -> gc.gameMode));
        // Map size index 0 gives a bound width of 2 * gc.w.
        assertEquals(2 * gc.w, RunningGame.call(() -> gc.boundWidth), 0.01);
        assertFalse(RunningGame.call(() -> GameRules.enemiesEnabled));
        assertEquals(SandboxLevelGenerator.DEFAULT_NUMBER_OF_UNITS, (int) RunningGame.call(() -> gc.unitsManager.numberOfUnitsAlive()));
        // At least one player planet has to be linked and hold minerals.
        assertTrue(RunningGame.call(() -> {
            for (Planet planet : gc.planetsManager.playerPlanets) {
                if (planet.isLinked() && planet.hasMinerals()) return true;
            }
            return false;
        }));

        SandboxGame.toMainMenu();
        RunningGame.press(3);
        RunningGame.press(82);
        // The menu opens again with the options chosen before, not with defaults.
        assertEquals(0, (int) RunningGame.call(mapSize::getValueIndex));
        assertFalse(RunningGame.call(() -> Scenes.sandboxMenu.chkEnemies.isChecked()));
    }
}
