/*
 * Shows the friendly entity dialog, which is built on the first create and kept afterwards. create
 * makes the dialog appear; setEntity and updateRequestItems pass straight through to it and do
 * nothing until it exists, so the entity must be set after create. hide destroys the dialog if it
 * has been built.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.game.friendly.FriendlyEntity;
import yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FriendlyEntityDialog;

public class SceneFriendlyEntityDialog extends ModalSceneYio{

    public FriendlyEntityDialog dialog;


    public SceneFriendlyEntityDialog() {
        dialog = null;
    }


    @Override
    public void create() {
        if (dialog == null) {
            initFriendlyEntityDialog();
        }
        dialog.appear();
    }


    public void setEntity(FriendlyEntity entity) {
        // A null entity is ignored, and the dialog keeps the entity it had before.
        if (entity == null) return;
        if (dialog == null) return;
        dialog.setEntity(entity);
    }


    public void updateRequestItems() {
        if (dialog == null) return;
        dialog.updateRequestItems();
    }


    private void initFriendlyEntityDialog() {
        dialog = new FriendlyEntityDialog(menuControllerYio);
        dialog.setPosition(generateRectangle(0.1, 0.1, 0.8, 0.55));
        menuControllerYio.addElementToScene(dialog);
    }


    @Override
    public void hide() {
        if (dialog == null) return;
        dialog.destroy();
    }

}
