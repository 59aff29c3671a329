/*
 * Closes the enemy edit panel and clears the enemy selection without deleting anything.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHideEditEnemyPanel extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorEditEnemy.hide();
        gameController.enemiesManager.deselectEnemy();
    }
}
