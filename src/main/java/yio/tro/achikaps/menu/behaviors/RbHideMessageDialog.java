/*
 * Unpauses the game, then hides the message dialog scene.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHideMessageDialog extends Reaction{
    @Override
    public void reaction() {
        yioGdxGame.setGamePaused(false);
        Scenes.messageDialog.hide();
    }
}
