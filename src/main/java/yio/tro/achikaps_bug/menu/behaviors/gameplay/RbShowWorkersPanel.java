/*
 * Reaction that toggles the workgroups panel scene, hiding it when it is visible and creating it
 * otherwise, but does nothing at all while GameRules.repeatAutoBalance is set.
 */
package yio.tro.achikaps_bug.menu.behaviors.gameplay;

import yio.tro.achikaps_bug.game.GameRules;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;

public class RbShowWorkersPanel extends Reaction{


    @Override
    public void reaction() {
        if (GameRules.repeatAutoBalance) return;

        if (Scenes.workgroupsPanel.isVisible()){
            Scenes.workgroupsPanel.hide();
        }else{
            Scenes.workgroupsPanel.create();
        }
    }
}
