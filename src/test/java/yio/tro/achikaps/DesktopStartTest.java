/*
 * Starts the real game on pc and checks that it opens paused, with main menu button 3 visible.
 */
package yio.tro.achikaps;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DesktopStartTest {

    @Test
    public void pcStartShowsTheMainMenu() {
        YioGdxGame game = RunningGame.get();

        assertEquals(PlatformType.pc, YioGdxGame.platformType);
        // Read on the render thread through call.
        assertTrue(RunningGame.call(() -> game.gamePaused));
        assertTrue(RunningGame.call(() -> game.menuControllerYio.getButtonById(3).isVisible()));
    }
}
