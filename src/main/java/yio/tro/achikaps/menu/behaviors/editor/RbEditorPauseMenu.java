/*
 * Opens the editor pause menu and pauses the game.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbEditorPauseMenu extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorPauseMenu.create();
        // RbResumeEditor unpauses the game again.
        yioGdxGame.setGamePaused(true);
    }
}
