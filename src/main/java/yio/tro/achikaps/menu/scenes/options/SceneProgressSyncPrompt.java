/*
 * Modal prompt with one bottom button that opens the progress-sync screen. Creating it only adds
 * that button, and hiding it destroys the element with index 1540.
 */
package yio.tro.achikaps.menu.scenes.options;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.menu.scenes.gameplay.ModalSceneYio;

public class SceneProgressSyncPrompt extends ModalSceneYio {

    private ButtonYio button;


    @Override
    public void create() {
        // Bottom-centred: x 0.2 to 0.8 and y 0.03 to 0.09.
        button = buttonFactory.getButton(generateRectangle(0.2, 0.03, 0.6, 0.06), 1541, languagesManager.getString("progress_import"));
        button.setAnimation(7);
        button.setSolidOnTouch(true);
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
