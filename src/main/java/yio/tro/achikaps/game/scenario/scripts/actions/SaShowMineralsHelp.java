/*
 * Opens the minerals help panel; it stores no data beyond its type.
 */
package yio.tro.achikaps.game.scenario.scripts.actions;

import yio.tro.achikaps.menu.scenes.Scenes;

public class SaShowMineralsHelp extends ScriptAction{

    @Override
    public void execute() {
        Scenes.mineralsHelpPanel.create();
    }

    @Override
    protected void initType() {
        type = TYPE_SHOW_MINERALS_HELP;
    }

}
