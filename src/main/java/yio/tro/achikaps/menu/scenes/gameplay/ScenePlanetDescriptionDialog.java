/*
 * Modal scene showing one PlanetDescriptionDialog with id 721, built on the first create and
 * reused afterwards; hide destroys the whole block 720 to 729.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import yio.tro.achikaps.menu.elements.gameplay.PlanetDescriptionDialog;

public class ScenePlanetDescriptionDialog extends ModalSceneYio {

    public PlanetDescriptionDialog dialog;


    @Override
    protected void initialization() {
        super.initialization();

        dialog = null;
    }


    private void checkToInitDialog() {
        if (dialog != null) return;

        dialog = new PlanetDescriptionDialog(menuControllerYio, 721);
        menuControllerYio.addElementToScene(dialog);
    }


    public boolean isCurrentlyVisible() {
        if (dialog == null) return false;
        // Any nonzero factor, including while animating out, counts as visible.
        return dialog.getFactor().get() != 0;
    }


    @Override
    public void create() {
        checkToInitDialog();
        dialog.appear();
    }


    @Override
    public void hide() {
        destroyByIndex(720, 729);
    }
}
