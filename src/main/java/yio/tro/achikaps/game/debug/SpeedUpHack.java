package yio.tro.achikaps.game.debug;

import yio.tro.achikaps.game.GameController;

public class SpeedUpHack {

    private GameController gameController;
    private int rate;
    private boolean blockFlag;

    /**
     * The normal frame already moves the game once, so speedMultiplier - 1 extra moves give
     * speedMultiplier times speed; setRate takes the extra count directly.
     */
    public SpeedUpHack(GameController gameController, int speedMultiplier) {
        this.gameController = gameController;
        this.rate = speedMultiplier - 1;
        this.blockFlag = false;
    }


    public void move() {
        // Guards against re-entry if a move ends up calling this again.
        if (blockFlag) return;
        blockFlag = true;
        for (int i = 0; i < rate; i++) {
            gameController.move();
        }
        blockFlag = false;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
