/*
 * Calls create on the shared globalStatistics scene in Scenes; no statistics are read or saved
 * here.
 */
package yio.tro.achikaps.menu.behaviors.menu_creation;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Opens the global statistics page.
 */
public class RbGlobalStatistics extends Reaction {

    @Override
    protected void reaction() {
        Scenes.globalStatistics.create();
    }
}
