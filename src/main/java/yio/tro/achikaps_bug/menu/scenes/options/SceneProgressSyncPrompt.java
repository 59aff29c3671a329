/*
 * Modal prompt whose create places one button, 0.6 wide and centred horizontally at y 0.03, whose
 * reaction opens the progress sync scene; hide calls destroyByIndex with 1540.
 */
package yio.tro.achikaps_bug.menu.scenes.options;

import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.menu.scenes.gameplay.ModalSceneYio;

public class SceneProgressSyncPrompt extends ModalSceneYio{

    private ButtonYio button;


    @Override
    public void create() {
        button = buttonFactory.getButton(
                generateRectangle(0.2, 0.03, 0.6, 0.06),
                1541,
                languagesManager.getString("progress_import")
        );
        button.setAnimation(7);
        button.setSolidOnTouch(true);
        // A fresh reaction is attached on each create; the button field is the only thing kept
        // between showings.
        button.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.progressSync.create();
            }
        });
    }


    @Override
    public void hide() {
        destroyByIndex(1540);
    }
}
