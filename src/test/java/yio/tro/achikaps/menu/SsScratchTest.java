package yio.tro.achikaps.menu;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SsScratchTest {

    @Test
    public void scratch() throws Exception {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.frames(40);
        RunningGame.press(5);
        RunningGame.press(196);
        RunningGame.press(670);
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.frames(40);
        RunningGame.press(5);
        RunningGame.press(194);
        for (int k = 0; k < 5; k++) { long t = System.nanoTime(); RunningGame.frames(40); System.out.println("EL 40 frames ms " + (System.nanoTime() - t) / 1000000); }
        Runtime.getRuntime().exec(new String[]{"bash", "-c", "import -window root /tmp/ssdbg/a.png"}).waitFor();
    }

    static void dump() {
        RunningGame.run(() -> {
            for (Object o : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                yio.tro.achikaps.menu.elements.InterfaceElement e = (yio.tro.achikaps.menu.elements.InterfaceElement) o;
                if (e.isVisible()) System.out.println("EL " + e.getClass().getSimpleName() + " id=" + e.id + " vis=" + e.isVisible() + " f=" + e.getFactor().get());
            }
        });
    }
}
