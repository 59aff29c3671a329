/*
 * Returns to play by showing the game view, rebuilding the in-game overlay scene, then unpausing.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.menu.scenes.Scenes;

public class RbResumeGame extends Reaction{
    @Override
    public void reaction() {
        yioGdxGame.gameView.appear();
        Scenes.gameOverlay.create();
        yioGdxGame.setGamePaused(false);
    }
}
