/*
 * Shows the progress sync help text as an info scene whose back reaction reopens the progress sync
 * scene.
 */
package yio.tro.achikaps_bug.menu.scenes.options;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.menu.scenes.info.AbstractInfoScene;

public class SceneProgressSyncHelp extends AbstractInfoScene {


    @Override
    public void create() {
        // A new anonymous back reaction is created on every create call.
        createInfoMenu(
                "topic_progress_sync",
                new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.progressSync.create();
                    }
                },
                16,
                1530,
                1
        );
    }


}
