/*
 * Sets the unlock-levels cheat flag, rebuilds the campaign menu so it reflects the flag, then
 * shows a confirming notification.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbActivateCheatUnlockLevels extends Reaction{
    @Override
    protected void reaction() {
        GameRules.cheatUnlockLevels = true;
        Scenes.campaignMenu.create();
        Scenes.notification.show("Cheat unlock levels activated", true);
    }
}
