/*
 * Closes the enemy edit panel, then deletes the selected enemy.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbDeleteSelectedEnemy extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorEditEnemy.hide();
        gameController.enemiesManager.deleteSelectedEnemy();
        // Clears the selection once the selected enemy has been removed.
        gameController.enemiesManager.deselectEnemy();
    }
}
