/*
 * Enables the small-price cheat by setting its rule flag and having the recipes manager apply it.
 * It then asks the construction dialog to update its tabs and notifies the player.
 */
package yio.tro.achikaps.menu.behaviors;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.menu.scenes.Scenes;

public class RbActivateSmallPriceCheat extends Reaction{
    @Override
    protected void reaction() {
        GameRules.cheatSmallPrice = true;
        gameController.sampleManager.recipesManager.activateSmallPriceCheat();
        Scenes.constructionDialog.dialog.updateAllTabs();
        Scenes.notification.show("Small price cheat activated", true);
    }
}
