/*
 * Walks the main menu's buttons into their scenes and back, and checks that visiting the settings
 * pages twice leaves the number of interface elements unchanged. Each step presses an element id
 * and waits until the next id is shown.
 */
package yio.tro.achikaps.menu;

import org.junit.Before;
import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.menu.scenes.Scenes;

import static org.junit.Assert.assertEquals;
import static yio.tro.achikaps.RunningGame.press;
import static yio.tro.achikaps.RunningGame.waitUntilShown;

public class MenuJobsTest {

    /**
     * Each test starts from a freshly built main menu.
     */
    @Before
    public void startFromMainMenu() {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.waitUntilShown(3);
    }


    @Test
    public void mainMenuButtonsOpenTheirScenesAndBackReturns() {
        press(3); // play
        waitUntilShown(82); // sandbox, in the choice of game mode
        press(80);
        waitUntilShown(3);

        press(5); // settings
        waitUntilShown(194);
        press(194); // more settings
        waitUntilShown(413);
        press(410);
        waitUntilShown(194);
        press(191); // about game
        waitUntilShown(14);
        press(15); // special thanks
        waitUntilShown(1701);
        press(16);
        waitUntilShown(14);
        press(16);
        waitUntilShown(194);
        press(190);
        waitUntilShown(3);

        press(6); // help
        waitUntilShown(1750);
        press(1750);
        waitUntilShown(3);
    }


    @Test
    public void visitingTheSettingsAgainAddsNoElements() {
        visitBothSettingsPages();
        // The count is taken after a first visit, so elements created on first use are already
        // included and only duplicates would change it.
        int count = RunningGame.call(() -> RunningGame.get().menuControllerYio.getInterfaceElements().size());

        visitBothSettingsPages();

        assertEquals(count, (int) RunningGame.call(() -> RunningGame.get().menuControllerYio.getInterfaceElements().size()));
    }


    /**
     * Visits both settings pages and returns to the main menu.
     */
    private void visitBothSettingsPages() {
        press(5);
        press(194);
        press(410);
        press(190);
    }
}
