/*
 * Commits the chosen resource to the deposit, then hides that panel.
 */
package yio.tro.achikaps.menu.behaviors.editor;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbHideEditorDepositResourcePanel extends Reaction {
    @Override
    protected void reaction() {
        Scenes.editorDepositResourcePanel.applyResourceToDeposit();
        Scenes.editorDepositResourcePanel.hide();
    }
}
