package yio.tro.achikaps.menu;

import com.badlogic.gdx.Input;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.menu.scenes.Scenes;

public class SsScratchTest {

    @Test
    public void scratch() throws Exception {
        for (int id = 111; id <= 117; id++) {
            RunningGame.run(() -> Scenes.mainMenu.create());
            RunningGame.frames(40);
            RunningGame.run(() -> RunningGame.get().keyDown(Input.Keys.NUM_0));
            RunningGame.frames(40);
            RunningGame.press(id);
            RunningGame.frames(300);
            int fid = id;
            RunningGame.run(() -> System.out.println("EL " + fid + " mode=" + RunningGame.get().gameController.gameMode + " dc=" + RunningGame.get().gameController.debugController + " paused=" + RunningGame.get().gamePaused + " planets=" + RunningGame.get().gameController.planetsManager.playerPlanets.size() + " units=" + RunningGame.get().gameController.unitsManager.units.size()));
        }
    }
}
