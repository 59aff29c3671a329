package yio.tro.achikaps.menu;

import org.junit.Before;
import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.menu.scenes.Scenes;

import static org.junit.Assert.assertEquals;
import static yio.tro.achikaps.RunningGame.press;
import static yio.tro.achikaps.menu.MenuTouches.assertShown;

public class MenuJobsTest {

    @Before
    public void startFromMainMenu() {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.frames(40);
    }


    @Test
    public void mainMenuButtonsOpenTheirScenesAndBackReturns() {
        press(3); // play
        assertShown(82); // sandbox, in the choice of game mode
        press(80);
        assertShown(3);

        press(5); // settings
        assertShown(194);
        press(194); // more settings
        assertShown(413);
        press(410);
        assertShown(194);
        press(191); // about game
        assertShown(14);
        press(15); // special thanks
        assertShown(1701);
        press(16);
        assertShown(14);
        press(16);
        assertShown(194);
        press(190);
        assertShown(3);

        press(6); // help
        assertShown(1750);
        press(1750);
        assertShown(3);
    }


    @Test
    public void visitingTheSettingsAgainAddsNoElements() {
        visitBothSettingsPages();
        int count = RunningGame.call(() -> RunningGame.get().menuControllerYio.getInterfaceElements().size());

        visitBothSettingsPages();

        assertEquals(count, (int) RunningGame.call(() -> RunningGame.get().menuControllerYio.getInterfaceElements().size()));
    }


    private void visitBothSettingsPages() {
        press(5);
        press(194);
        press(410);
        press(190);
    }
}
