package yio.tro.achikaps.menu;

import com.badlogic.gdx.Input;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SsScratchTest {

    static void startSandbox() {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.frames(40);
        RunningGame.press(3);
        RunningGame.press(82);
        RunningGame.run(() -> {
            Scenes.sandboxMenu.mapSizeSlider.setValueIndex(1);
            Scenes.sandboxMenu.startingResourcesSlider.setValueIndex(1);
            Scenes.sandboxMenu.chkEnemyBases.setChecked(false);
            Scenes.sandboxMenu.chkEnemies.setChecked(false);
        });
        RunningGame.press(83);
        RunningGame.frames(60);
        RunningGame.run(() -> RunningGame.get().gameController.speedManager.setPlayState(true));
    }

    static String wg() {
        GameController gc = RunningGame.get().gameController;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 5; i++) b.append(gc.unitsManager.countUnitsInWorkgroup(Workgroup.getWorkgroupByIndex(i))).append(' ');
        return b.toString() + " repeat=" + GameRules.repeatAutoBalance;
    }

    @Test
    public void scratch() throws Exception {
        for (boolean cheat : new boolean[]{false, true}) {
            GameRules.cheatAutoBalance = cheat;
            startSandbox();
            for (int k = 0; k < 6; k++) {
                RunningGame.run(() -> System.out.println("EL cheat=" + GameRules.cheatAutoBalance + " " + wg()));
                RunningGame.frames(60);
            }
        }
        GameRules.cheatAutoBalance = false;
    }
}
