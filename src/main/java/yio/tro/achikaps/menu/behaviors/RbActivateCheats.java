/*
 * Turns on the global cheats flag in GameRules and shows a notification; nothing else is refreshed
 * here.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbActivateCheats extends Reaction{
    @Override
    protected void reaction() {
        GameRules.cheatsEnabled = true;
        Scenes.notification.show("Cheats activated", true);
    }
}
