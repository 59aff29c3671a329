/*
 * Closes the options panel and opens the enemies parameter panel.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbShowEnemiesParams extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorOptions.hide();
        Scenes.editorEnemiesParams.create();
    }
}
