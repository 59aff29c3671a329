/*
 * Restarts the current game by wrapping the game controller in a new RestartController and calling
 * restart.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.game.RestartController;

public class RbRestartGame extends Reaction{
    @Override
    public void reaction() {
        RestartController restartController = new RestartController(gameController);
        restartController.restart();
    }
}
