/*
 * Reaction that forwards a trigger to the game overlay scene's play/pause button handler and does
 * nothing else.
 */
package yio.tro.achikaps_bug.menu.behaviors.gameplay;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbPlayPauseModule extends Reaction {


    @Override
    protected void reaction() {
        Scenes.gameOverlay.playPauseButtonPressed();
    }
}
