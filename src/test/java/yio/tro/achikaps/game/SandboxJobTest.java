package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.behaviors.Reaction;

import static org.junit.Assert.assertFalse;

public class SandboxJobTest {

    @Test
    public void sandboxStartsFromTheMainMenu() {
        YioGdxGame game = RunningGame.get();
        RunningGame.run(() -> Reaction.rbMainMenu.perform(null));
        RunningGame.frames(40);
        RunningGame.press(3);
        RunningGame.press(82);
        RunningGame.press(83);
        RunningGame.frames(200);
        assertFalse(RunningGame.call(() -> game.gamePaused));
    }
}
