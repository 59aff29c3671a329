/*
 * Holds the game speed as an int: 0 is paused, 1 is normal, and FAST_FORWARD_SPEED is fast. The
 * play/pause and fast-forward buttons toggle between these values. Every change goes through
 * setSpeed, which also keeps the normal flag in step.
 */
package yio.tro.achikaps.game;

import yio.tro.achikaps.menu.scenes.Scenes;

public class SpeedManager {


    /**
     * Static and not final, so any code can change the fast speed for every instance.
     */
    public static int FAST_FORWARD_SPEED = 4;
    int speed;
    boolean normal;
    GameController gameController;


    public SpeedManager(GameController gameController) {
        this.gameController = gameController;
    }


    public void setSpeed(int newSpeed) {
        // In editor mode a request for 0 is dropped, so every way of pausing leaves the speed
        // unchanged there.
        if (gameController.gameMode == GameMode.EDITOR && newSpeed == 0) return;
        speed = newSpeed;
        normal = newSpeed == 1;
    }


    public void defaultValues() {
        resetSpeed();
    }


    public void setPlayState(boolean play) {
        if (play) {
            resetSpeed();
        } else {
            applyTacticalPause();
        }
    }


    private void applyTacticalPause() {
        setSpeed(0);
    }


    private void resetSpeed() {
        setSpeed(1);
    }


    public void onPlayPauseButtonPressed() {
        // Any non-zero speed, including fast forward, pauses on this button.
        if (speed == 0) {
            resetSpeed();
        } else {
            applyTacticalPause();
        }
    }


    public boolean isSpeedNormal() {
        return normal;
    }


    public void onFastForwardButtonPressed() {
        if (speed == FAST_FORWARD_SPEED) {
            resetSpeed();
        } else {
            setSpeed(FAST_FORWARD_SPEED);
        }
        // Fast forward can take the game out of pause, so the play/pause button is synced after
        // each press.
        Scenes.actionsMenu.syncPlayPauseButtonWithSpeed();
    }


    public int getSpeed() {
        return speed;
    }
}
