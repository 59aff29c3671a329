package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.game.GameController;

/**
 * Debug mode that ticks the frame-rate tracker on each move and shows the current enemy wave
 * number, followed by a space, as its debug string.
 */
public class DebugControllerInfo extends DebugController {

    String infoString;


    public DebugControllerInfo(GameController gameController) {
        super(gameController);

        infoString = "";
    }


    @Override
    public void move() {
        mediumFPS.move();
        infoString = gameController.enemiesManager.getWaveNumber() + " ";
    }


    @Override
    public String getDebugString() {
        return infoString;
    }
}
