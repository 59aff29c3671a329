/*
 * Creates the shared campaignMenu scene from Scenes each time it runs, with no checks first.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the campaign level selection.
 */
public class RbCampaignMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.campaignMenu.create();
    }
}
