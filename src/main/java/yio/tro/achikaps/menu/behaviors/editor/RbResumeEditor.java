/*
 * Returns from the pause menu to the editor by showing the game view and overlay, then unpausing.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbResumeEditor extends Reaction {
    @Override
    protected void reaction() {
        yioGdxGame.gameView.appear();
        Scenes.editorOverlay.create();
        // Unpausing happens last, after the view and overlay are back.
        yioGdxGame.setGamePaused(false);
    }
}
