/*
 * Shows the progress-sync help topic through the shared info-menu layout; its back button returns
 * to the progress-sync screen rather than to settings.
 */
package yio.tro.achikaps.menu.scenes.options;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.info.AbstractInfoScene;

public class SceneProgressSyncHelp extends AbstractInfoScene {

    @Override
    public void create() {
        int i = 1530;
        int j = 1;
        int backButtonId = 16;
        Reaction rbBackButton = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.progressSync.create();
            }
        };
        // Key of the help text passed on to createInfoMenu.
        String content = "topic_progress_sync";
        createInfoMenu(content, rbBackButton, backButtonId, i, j);
    }

}
